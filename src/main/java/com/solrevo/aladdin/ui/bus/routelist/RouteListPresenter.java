/*
 * Answers route list requests by rebuilding routeData and reporting the result to the view, first
 * the loading outcome and then the list.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import com.solrevo.aladdin.bean.bus.RouteListBean;

import java.util.ArrayList;
import java.util.List;

public class RouteListPresenter extends RouteListContract.Presenter {

    /**
     * Kept across calls; each load overwrites its fields.
     */
    private RouteListBean routeData = new RouteListBean();

    /**
     * Replaces routeData's list with five equal entries, each with three further arrival times,
     * and sets status 0, a count of 100 and "ok".
     */
    private void loadMockData() {
        List<RouteListBean.ListBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ArrayList<Integer> listTmp = new ArrayList<>();
            for (int j = 0; j < 3; j++) {
                listTmp.add(634);
            }
            RouteListBean.ListBean bean = new RouteListBean.ListBean();
            bean.setRouteNumber("14");
            bean.setArriveTime(5000);
            bean.setToStation("轨道宝幢");
            bean.setStartTime("08:00");
            bean.setEndTime("16:30");
            bean.setFromStation("公交麦德龙");
            bean.setNextStation("海港新村");
            bean.setPrice(2);
            bean.setOtherArriveTime(listTmp);
            list.add(bean);
        }
        routeData.setStatus(0);
        routeData.setCount(100);
        routeData.setStatusDesc("ok");
        routeData.setList(list);
    }

    public void loadRouteList(String stationName, boolean isLoadMore) {
        loadMockData();
        // These five status values count as success and any other fails; loadMockData always sets
        // 0, so the failure branch is not reached here.
        if (routeData.getStatus() == 0 || routeData.getStatus() == 1 || routeData.getStatus() == -10007 || routeData.getStatus() == -10008 ||
                routeData.getStatus() == -10010) {
            // finishLoading runs before showRouteList so that an empty list's Empty status is not
            // overwritten by Success.
            mView.finishLoading(isLoadMore);
            mView.showRouteList(routeData.getList());
        } else {
            mView.showLoadFailed(isLoadMore);
        }
    }
}
