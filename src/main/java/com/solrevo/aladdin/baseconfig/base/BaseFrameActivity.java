/*
 * Gives every screen its presenter, its dialog helper and shared handlers for the presenter's
 * callbacks. Presenters builds the presenter from the class's type arguments, and onDestroy
 * detaches it, which cancels its requests. Subclasses override only the hooks they need; the
 * defaults do nothing.
 */
package com.solrevo.aladdin.baseconfig.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.solrevo.aladdin.baseconfig.BaseMoudle;
import com.solrevo.aladdin.baseconfig.BasePresenter;
import com.solrevo.aladdin.baseconfig.BaseView;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.LogUtils;

/**
 * Base of every screen. It creates the presenter P with its model M before the subclass's
 * onCreate goes on; the subclass sets its layout and binds its views there, and once that is
 * done the hooks run in the order views, data, listeners.
 */
public abstract class BaseFrameActivity<P extends BasePresenter, M extends BaseMoudle> extends AppCompatActivity
        implements BaseView {

    public P presenter;
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when a subclass's onCreate calls super, so the presenter already exists when that
        // onCreate goes on. The class that directly extends this one must name concrete classes
        // for P and M.
        presenter = Presenters.create(this, BaseFrameActivity.class);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate and onStart have finished, so the views bound in
        // onCreate exist before initView is called.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Cancels the presenter's requests and drops its view, so no answer reaches this screen
        // after it ends.
        presenter.detach();
        super.onDestroy();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    public void onClick(View v) {
    }

    public void openActivity(Class<?> target, Bundle extras) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void openActivityForResult(Class<?> target, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        AppUtils.showToast(this, msg);
    }

    public DialogHelper getDialogHelper() {
        // Built on first use, one per screen, so a text set with setLoadingText stays in effect
        // for later dialogs.
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        return dialogHelper;
    }

    @Override
    public void onInternetError() {
        // Only logs; a screen that must tell the user about the failure overrides this.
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
