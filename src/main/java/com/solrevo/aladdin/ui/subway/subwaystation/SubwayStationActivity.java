/*
 * Shows a station picker whose two-button segmented control switches between two fragments stacked
 * in one FrameLayout. Switching uses show and hide, so both fragments stay attached. On a fresh
 * start both fragments are created new. After recreation they are looked up in the saved state
 * under the same tags that onSaveInstanceState writes and initData adds them with. The contract's
 * view callbacks are implemented with empty bodies.
 */
package com.solrevo.aladdin.ui.subway.subwaystation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;

import info.hoang8f.android.segmented.SegmentedGroup;

public class SubwayStationActivity extends BaseFrameActivity<SubwayStationPresenter, SubwayStationModel> implements RadioGroup.OnCheckedChangeListener, SubwayStationContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radioButtonOne)
    RadioButton radioButtonOne;
    @BindView(R.id.radioButtonTwo)
    RadioButton radioButtonTwo;
    @BindView(R.id.mSegmentedGroup)
    SegmentedGroup mSegmentedGroup;
    @BindView(R.id.stationLayout)
    FrameLayout stationLayout;
    private LineOneFragment lineOneFragment;
    private LineTwoFragment lineTwoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subwaystation);
        ButterKnife.bind(this);
        // A null bundle means a first start. Otherwise the fragment manager has already restored
        // both fragments, and getFragment fetches those same attached instances by key rather than
        // building duplicates.
        if (savedInstanceState == null) {
            //第一次创建
            lineOneFragment = new LineOneFragment();
            lineTwoFragment = new LineTwoFragment();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            lineOneFragment = (LineOneFragment) fragmentManager.getFragment(savedInstanceState, "LineOneFragment");
            lineTwoFragment = (LineTwoFragment) fragmentManager.getFragment(savedInstanceState, "LineTwoFragment");
        }
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("站点选择");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // The button is checked before the listener is attached, so this default selection does
        // not reach onCheckedChanged; initData shows line one itself.
        radioButtonOne.setChecked(true);
        mSegmentedGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Fragments restored with the activity are already added, and adding a fragment twice
        // throws, so each add is guarded. Both go into the same container under tags matching the
        // saved-state keys.
        if (!lineOneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.stationLayout, lineOneFragment, "LineOneFragment").commit();
        }
        if (!lineTwoFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.stationLayout, lineTwoFragment, "LineTwoFragment").commit();
        }
        // Added fragments are all visible, so line one is shown and line two hidden to match the
        // button checked by default.
        showLineOne();
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two button IDs are handled; any other ID leaves the visible fragment as it is.
        switch (checkedId) {
            case R.id.radioButtonOne:
                showLineOne();
                break;
            case R.id.radioButtonTwo:
                showLineTwo();
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones read back in onCreate. putFragment needs each fragment to
        // be currently held by this fragment manager.
        super.onSaveInstanceState(outState);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.putFragment(outState, "LineOneFragment", lineOneFragment);
        fragmentManager.putFragment(outState, "LineTwoFragment", lineTwoFragment);
    }

    /**
     * Hiding instead of replacing keeps the other fragment and its views alive, so switching back
     * does not recreate it.
     */
    private void showLineOne() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(lineOneFragment);
        transaction.hide(lineTwoFragment);
        transaction.commit();
    }

    private void showLineTwo() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(lineTwoFragment);
        transaction.hide(lineOneFragment);
        transaction.commit();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void showStation(SubwayStationBean station) {

    }

    @Override
    public void showError(String error) {

    }
}
