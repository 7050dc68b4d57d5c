/*
 * Does for the home screen's tabs what BaseFrameActivity does for screens: Presenters builds the
 * presenter and the model from the type arguments, and onDestroy detaches the presenter, which
 * cancels its requests. It has no view hooks and no dialog helper.
 */
package com.solrevo.aladdin.baseconfig.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.LogUtils;

/**
 * Base of the home screen's tabs: the presenter P with its model M is ready before
 * onCreateView, where each tab inflates and binds its views.
 */
public abstract class BaseFrameFragment<P extends BasePresenter, M extends BaseMoudle> extends Fragment
        implements BaseView {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The class that directly extends BaseFrameFragment must name concrete classes for P and
        // M, or Presenters cannot build them.
        presenter = Presenters.create(this, BaseFrameFragment.class);
    }

    @Override
    public void onDestroy() {
        presenter.detach();
        super.onDestroy();
    }

    public void openActivity(Class<?> target, Bundle extras) {
        // Needs the fragment to be attached, because getActivity() gives the context for the
        // Intent.
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Started from the fragment, so that the result comes back to its onActivityResult. */
    public void openActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // Toasts through the host activity, so this also needs the fragment to be attached.
        AppUtils.showToast(getActivity(), msg);
    }

    @Override
    public void onInternetError() {
        // Only logs, as BaseFrameActivity does.
        LogUtils.log(getClass().getSimpleName(), "network error");
    }

    @Override
    public void onOutDue() {
        showToast("会话过期，请重新登录");
    }

    @Override
    public void onShowMsg(String msg) {
        showToast(msg);
    }
}
