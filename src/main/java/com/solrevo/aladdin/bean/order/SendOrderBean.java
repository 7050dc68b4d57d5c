package com.solrevo.aladdin.bean.order;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

/**
 * The answer to an order: its status (0 sent) and, for a sent order, its serials: sn, the
 * dispatch's, and clientSn.
 */
public class SendOrderBean extends StandardReturnBean {
    private String sn;
    private String clientSn;

    public String getSn() {
        return sn;
    }

    public String getClientSn() {
        return clientSn;
    }
}
