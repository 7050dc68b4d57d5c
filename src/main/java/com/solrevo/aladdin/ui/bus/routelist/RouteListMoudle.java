package com.solrevo.aladdin.ui.bus.routelist;

/**
 * 功能：公交线路List模型类
 */

public class RouteListMoudle implements RouteListContract.Moudle {
}
