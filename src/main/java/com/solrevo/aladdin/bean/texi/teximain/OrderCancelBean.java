package com.solrevo.aladdin.bean.texi.teximain;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

/**
 * The answer to a cancel, a status with its description: 30, 31, 32, 33, 37, 41 mean cancelled.
 */
public class OrderCancelBean extends StandardReturnBean {
}
