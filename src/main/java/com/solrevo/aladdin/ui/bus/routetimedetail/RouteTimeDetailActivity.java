/*
 * Shows the buses coming on one route toward one stop, as a list under a header that names the
 * route's two end stations and the stop. initData reads the route from the intent, builds the list
 * and asks the presenter for times. The presenter answers either with hideLoading followed by
 * showTimeList, or with showError. Pull-to-refresh and the loading layout's reload button rerun
 * that same load, and tapping a row opens BusDetailActivity for that bus.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.RouteListBean;
import com.solrevo.aladdin.bean.bus.RouteTimeDetailBean;
import com.solrevo.aladdin.ui.bus.busdetail.BusDetailActivity;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一路公交在某一站的到站时间详情页
 */

public class RouteTimeDetailActivity extends BaseFrameActivity<RouteTimeDetailPresenter, RouteTimeDetailMoudle> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, RouteTimeDetailContract.View, LoadingLayout.OnReloadListener{

    /**
     * These four views are set by ButterKnife.bind in onCreate through
     * RouteTimeDetailActivity_ViewBinding, which throws if an id is missing from the layout.
     */
    @BindView(R.id.bus_list_rv)
    RecyclerView busListRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Handed to the adapter as its first, empty data; showTimeList later gives the adapter the
     * presenter's list in its place.
     */
    private List<RouteTimeDetailBean.ListBean> timeList = new ArrayList<>();
    private RouteTimeDetailAdapter adapter;
    /**
     * Sent to the presenter as its isRequest flag; the only value this class ever gives it is
     * false, set again after each list arrives.
     */
    private boolean refreshing;
    private String routeNumber;//路线
    /**
     * Read from the "route" intent extra in initData; its end stations fill the header and the
     * extras sent to BusDetailActivity.
     */
    private RouteListBean.ListBean route;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routetimedetail);
        // Binding must follow setContentView, since it looks the views up in the layout just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        PreferenceHelper.init("userdata", this);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initData() {
        super.initData();
        // The activity must be started with a RouteListBean.ListBean under "route"; without it
        // route is null and the next line throws.
        route = (RouteListBean.ListBean) getIntent().getSerializableExtra("route");
        routeNumber = route.getRouteNumber();
        // The adapter must exist before the load below, because the presenter calls showTimeList
        // at once and that uses adapter; the header also reads route, so this runs after the extra
        // is read.
        initRecyclerView();
        // For a route number of 12 the title reads 12路.
        toolbar.setTitle(routeNumber + "路");
        presenter.loadRouteTimes(routeNumber, refreshing);
    }

    private void initRecyclerView() {
        //设置刷新控件
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        //设置RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        busListRv.setLayoutManager(manager);
        adapter = new RouteTimeDetailAdapter(timeList, this);
        busListRv.setAdapter(adapter);
        // Index 0 puts the header above the bus rows; header views are kept apart from getData(),
        // which holds only the buses.
        adapter.addHeaderView(createHeaderView(), 0);
    }

    private View createHeaderView() {
        // The RecyclerView's parent is passed so the header's layout params resolve, with
        // attachToRoot false because the adapter adds the view itself.
        View headView = getLayoutInflater().inflate(R.layout.activity_routetimedetail_headview, (ViewGroup) busListRv.getParent(), false);
        TextView fromStationTv = (TextView) headView.findViewById(R.id.from_station_tv);
        TextView toStationTv = (TextView) headView.findViewById(R.id.to_station_tv);
        TextView nextStationTv = (TextView) headView.findViewById(R.id.next_station_tv);
        fromStationTv.setText(route.getFromStation());
        toStationTv.setText(route.getToStation());
        // The stop name comes from the "stationName" extra.
        nextStationTv.setText(getIntent().getStringExtra("stationName"));
        return headView;
    }

    /**
     * adapter is created in initData, so that must have run before this method, or
     * setOnItemClickListener below meets a null adapter.
     */
    @Override
    public void initListener() {
        super.initListener();
        //返回键
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this);
        //点击列表项的监听
        adapter.setOnItemClickListener(this);
        //设置loadingLayout的监听
        loadingLayout.setOnReloadListener(RouteTimeDetailActivity.this);
    }

    @Override
    public void showTimeList(List<RouteTimeDetailBean.ListBean> timeList) {
        // The parameter hides the field of the same name. An empty list turns the loading layout
        // to Empty; because the presenter calls hideLoading first, this Empty replaces its Success
        // status.
        if(timeList.size() == 0){
            loadingLayout.setEmptyText("暂无数据");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
        // Runs for an empty list too, so old rows are cleared.
        adapter.setNewData(timeList);
        refreshing = false;
    }

    @Override
    public void hideLoading(boolean isRequest) {
        // true only sets the Success status; false also stops the swipe spinner that a
        // pull-to-refresh leaves running.
        if (isRequest) {
            loadingLayout.setStatus(LoadingLayout.Success);
        } else {
            // post queues the call on the view's message queue, so the spinner stops after the
            // current UI work.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
            loadingLayout.setStatus(LoadingLayout.Success);
        }
    }

    @Override
    public void showError(boolean isRequest) {
        // Same split as hideLoading: false also stops the swipe spinner before the Error status is
        // shown.
        if (isRequest) {
            loadingLayout.setStatus(LoadingLayout.Error);
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    /**
     * Neither hook is called by RouteTimeDetailPresenter, so both stay empty.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRefresh() {
        //下拉刷新
        presenter.loadRouteTimes(routeNumber, refreshing);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The listener was set on this.adapter, so the parameter is the same adapter; position
        // indexes the bus rows in getData().
        RouteTimeDetailBean.ListBean listBean = this.adapter.getData().get(position);
        // BusDetailActivity receives four string extras: the route's end stations, its number and
        // the clicked bus's licence.
        Bundle bundle = new Bundle();
        bundle.putString("fromStation", route.getFromStation());
        bundle.putString("toStation", route.getToStation());
        bundle.putString("routeNumber", routeNumber);
        bundle.putString("license", listBean.getLicense());
        openActivity(BusDetailActivity.class, bundle);
    }

    //LoadingLayout相关方法
    @Override
    public void onReload(View v) {
        // Reload rebuilds the list with the same call as pull-to-refresh.
        presenter.loadRouteTimes(routeNumber, refreshing);
    }
}
