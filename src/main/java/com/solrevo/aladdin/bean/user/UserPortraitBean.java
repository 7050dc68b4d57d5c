package com.solrevo.aladdin.bean.user;

import com.solrevo.aladdin.bean.common.StandardReturnBean;

/**
 * Answer to a portrait upload: the address of the stored picture.
 */
public class UserPortraitBean extends StandardReturnBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
