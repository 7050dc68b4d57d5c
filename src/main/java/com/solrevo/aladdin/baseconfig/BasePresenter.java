/*
 * Holds the model and view that attach sets right after the presenter is built.
 */
package com.solrevo.aladdin.baseconfig;

/**
 * A screen's presenter: it reaches the server through mModel, reports to mView, and keeps its
 * subscriptions in mRxManager, which is cleared when the screen ends.
 */
public abstract class BasePresenter<M, V> {
    public M mModel;
    public V mView;
    public RxManager mRxManager = new RxManager();

    public void attach(M model, V view) {
        mModel = model;
        mView = view;
    }

    /**
     * Cancels every pending request first, so none of them reports to the screen once mView is
     * null; mModel is kept.
     */
    public void detach() {
        mRxManager.clear();
        mView = null;
    }
}
