/*
 * Shows three radio buttons of cancel reasons and sends the chosen one to the presenter when the
 * cancel button is pressed. onCheckedChanged keeps the checked button's label in reason. onClick
 * reads the dispatchsn and clientsn extras from the launching intent and passes them to the
 * presenter along with reason. The presenter calls onRequestStart and onRequestEnd around the
 * request, and calls onCancelSuccess when the cancel succeeds. Both ways out return RESULT_OK with
 * a boolean finish extra: the toolbar back arrow sends false, and a successful cancel sends true.
 */
package com.solrevo.aladdin.ui.texi.texicancel;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;

public class TexiCancelOrderActivity extends BaseFrameActivity<TexiCancelOrderPresenter, TexiCancelOrderMoudle>
        implements TexiCancelOrderContract.View, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_texi_cancelorder_rb1)
    RadioButton cancel_rb1;
    @BindView(R.id.activity_texi_cancelorder_rb2)
    RadioButton cancel_rb2;
    @BindView(R.id.activity_texi_cancelorder_rb3)
    RadioButton cancel_rb3;
    @BindView(R.id.activity_texi_cancelorder_radiogroup)
    RadioGroup cancel_rg;
    /**
     * Label of the checked radio button. It stays null until the user picks one, and the presenter
     * then sends nothing.
     */
    private String reason;
    /**
     * Set in onRequestStart and dismissed in onRequestEnd, so onRequestStart must run before
     * onRequestEnd.
     */
    private MaterialDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the annotated fields are looked
        // up in it.
        setContentView(R.layout.activity_texi_cancelorder);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("取消订单");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        // Each button gets its own drawable loaded from the same selector, so each can show its
        // own checked state. Bounds are set by hand because setCompoundDrawables draws nothing
        // without them.
        Drawable drawable1 = getResources().getDrawable(R.drawable.activity_texi_cancelorder_selector);
        Drawable drawable2 = getResources().getDrawable(R.drawable.activity_texi_cancelorder_selector);
        Drawable drawable3 = getResources().getDrawable(R.drawable.activity_texi_cancelorder_selector);
        // Each drawable is 40 by 40 pixels and is placed left of the button text.
        drawable1.setBounds(0, 0, 40, 40);
        drawable2.setBounds(0, 0, 40, 40);
        drawable3.setBounds(0, 0, 40, 40);
        cancel_rb1.setCompoundDrawables(drawable1, null, null, null);
        cancel_rb2.setCompoundDrawables(drawable2, null, null, null);
        cancel_rb3.setCompoundDrawables(drawable3, null, null, null);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this path and onCancelSuccess use RESULT_OK, so the caller can tell them
                // apart only by the finish extra, which is false here.
                Intent intent = new Intent();
                intent.putExtra("finish", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Keeps reason in step with whichever button is checked.
        cancel_rg.setOnCheckedChangeListener(this);
    }

    @Override
    @OnClick(R.id.activity_texi_cancelorder_bt)
    public void onClick(View view) {
        // The cancel button reaches this method through the @OnClick binding.
        if (view.getId() == R.id.activity_texi_cancelorder_bt) {
            // Set before the presenter call, because that call is what leads to onRequestStart.
            getDialogHelper().setLoadingText("正在取消订单...");
            // reason may still be null here; the presenter then shows a prompt and makes no
            // request. The action argument is always the fixed string "2".
            presenter.cancelOrder(getIntent().getStringExtra("dispatchsn"),
                    getIntent().getStringExtra("clientsn"), "2", reason);
        }
    }

    @Override
    public void onRequestStart() {
        // Called when the presenter's request is subscribed. Making the dialog non-cancelable
        // keeps it open until onRequestEnd.
        progressDialog = getDialogHelper().createLoadingDialog();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onRequestEnd() {
        // The presenter calls this on both the result path and the error path.
        progressDialog.dismiss();
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onCancelSuccess() {
        // finish=true tells the caller the cancel went through.
        Intent intent = new Intent();
        intent.putExtra("finish", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // checkedId is the id of the checked button. Its visible label becomes the reason text sent
        // with the request.
        reason = ((RadioButton) findViewById(checkedId)).getText().toString();
    }


}
