/*
 * The callbacks a presenter makes on its screen; BaseFrameActivity and BaseFrameFragment give
 * default handling for the error and message ones.
 */
package com.solrevo.aladdin.baseconfig;

/**
 * What every presenter may tell its screen: a request starts or ends, the network failed, the
 * session has expired (status -10011), or the server sent a message to show.
 */
public interface BaseView {
    void onRequestStart();

    void onRequestEnd();

    void onInternetError();

    void onOutDue();

    void onShowMsg(String msg);
}
