/*
 * Generic base of the bus answers; each subclass fixes T to its own row class. count can be set
 * but has no getter here.
 */
package com.solrevo.aladdin.bean.bus;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

import java.util.List;

/**
 * A bus answer: its status, how many rows there are in all (count) and the rows it carries.
 */
public class BusListBean<T> extends StandardReturnBean {
    private int count;
    private List<T> list;

    public void setCount(int count) {
        this.count = count;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
