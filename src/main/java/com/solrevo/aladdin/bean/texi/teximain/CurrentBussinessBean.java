package com.solrevo.aladdin.bean.texi.teximain;

import com.solrevo.aladdin.bean.common.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's orders, newest first, with the status of the answer (-10011: the session expired).
 */
public class CurrentBussinessBean {
    private int status;
    private List<OrderDetailBean> list = new ArrayList<>();

    public int getStatus() {
        return status;
    }

    public List<OrderDetailBean> getList() {
        return list;
    }
}
