package com.solrevo.aladdin.bean.common;

/**
 * The newest release: its version name, what it brings, and where its file is.
 */
public class CheckVersionBean {
    private String version;
    private String description;
    private String url_download;

    public String getVersion() {
        return version;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl_download() {
        return url_download;
    }
}
