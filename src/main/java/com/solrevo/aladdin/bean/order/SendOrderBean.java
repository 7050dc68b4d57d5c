package com.solrevo.aladdin.bean.order;

/**
 * The answer to an order: its status (0 sent) and, for a sent order, its serials: sn, the
 * dispatch's, and clientSn.
 */
public class SendOrderBean {
    private int status;
    private String statusDesc;
    private String sn;
    private String clientSn;

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getSn() {
        return sn;
    }

    public String getClientSn() {
        return clientSn;
    }
}
