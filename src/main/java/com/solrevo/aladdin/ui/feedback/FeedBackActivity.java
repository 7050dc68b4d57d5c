package com.solrevo.aladdin.ui.feedback;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;

/**
 * The feedback screen: a field to write in. The server has no feedback request, so nothing is
 * sent.
 */
public class FeedBackActivity extends BaseFrameActivity<FeedBackPresenter, FeedBackMoudle> implements FeedBackContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.feedback_et)
    EditText mEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle(R.string.nav_feedback);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestEnd() {
    }
}
