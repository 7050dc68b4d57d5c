package com.solrevo.aladdin.bean.common;

/**
 * The status that every server answer carries: 0 ok, -10011 session expired, others with a
 * description to show.
 */
public class StandardReturnBean {
    private int status;
    private String statusDesc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
