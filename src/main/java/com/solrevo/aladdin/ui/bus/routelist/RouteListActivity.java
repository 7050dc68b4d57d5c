/*
 * Shows the bus routes that serve one station. The station name comes from the "stationName"
 * intent extra and becomes the toolbar title. The presenter is asked for the list on first open,
 * on pull-to-refresh and on the loading layout's retry action. It answers through finishLoading,
 * showRouteList or showLoadFailed, which switch the LoadingLayout status and stop the refresh
 * spinner. Tapping a row opens RouteDetailActivity with the route's fields as strings. Tapping its
 * arrival time opens RouteTimeDetailActivity with the whole route and the station name.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.RouteListBean;
import com.solrevo.aladdin.ui.bus.routedetail.RouteDetailActivity;
import com.solrevo.aladdin.ui.bus.routetimedetail.RouteTimeDetailActivity;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RouteListActivity extends BaseFrameActivity<RouteListPresenter, RouteListMoudle> implements SwipeRefreshLayout
        .OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, RouteListContract.View,LoadingLayout.OnReloadListener {

    @BindView(R.id.route_list_rv)
    RecyclerView routeListRv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Only the adapter's first list; once showRouteList calls setNewData, the adapter draws from
     * the presenter's list instead.
     */
    private List<RouteListBean.ListBean> routeList = new ArrayList<>();
    private RouteListAdapter adapter;
    private String stationName;//站点名字
    /**
     * Passed to the presenter as its isLoadMore argument; it starts false and only showRouteList
     * assigns it, again to false.
     */
    private boolean requesting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routelist);
        // Fills the @BindView fields from the layout just set; they stay null until this runs, so
        // it must follow setContentView.
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
        PreferenceHelper.init("userdata", this);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));//设置标题颜色
        //设置navigation icon
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null when the extra is absent, and that null is then used for
        // both the title and the request.
        stationName = getIntent().getStringExtra("stationName");
        //初始化RecyclerView
        initRecyclerView();
        toolbar.setTitle(stationName);
        //第一次打开加载站点路线信息
        loadingLayout.setStatus(LoadingLayout.Loading);  //显示加载中界面
        // The same call serves first load, refresh and reload; the presenter answers synchronously
        // by calling back into this view.
        presenter.loadRouteList(stationName,requesting);

    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //初始化刷新控件
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        routeListRv.setLayoutManager(manager);
        adapter = new RouteListAdapter(routeList,this);
        routeListRv.setAdapter(adapter);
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
        refreshLayout.setOnRefreshListener(this);
        // adapter is created in initRecyclerView, called from initData, so that must have run
        // first or this line throws a NullPointerException.
        adapter.setOnItemClickListener(this);
        // Child clicks reach onItemChildClick only for views the adapter registers, here the
        // arrival-time text of each row.
        adapter.setOnItemChildClickListener(this);
        //设置重新加载监听
        loadingLayout.setOnReloadListener(this);
    }


    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }


    @Override
    public void onRefresh() {
        // Because requesting is false, the presenter's callbacks take the branch that stops this
        // swipe's spinner.
        presenter.loadRouteList(stationName,requesting);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter rather than the parameter; position indexes the list most recently set
        // by showRouteList.
        RouteListBean.ListBean item= this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("routeNumber", item.getRouteNumber());//路线名字
        bundle.putString("fromStation", item.getFromStation());//出发站
        bundle.putString("toStation", item.getToStation());//目的站
        bundle.putString("startTime", item.getStartTime());//开始运营时间
        bundle.putString("endTime", item.getEndTime());//结束运营时间
        bundle.putString("ticketPrice", item.getPrice()+ "元");//票价

        openActivity(RouteDetailActivity.class, bundle);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The arrival times of the route at this station.
        Bundle bundle = new Bundle();
        // The route goes in whole, which putSerializable only accepts because ListBean is
        // Serializable.
        bundle.putSerializable("route", this.adapter.getData().get(position));
        bundle.putString("stationName", stationName);
        openActivity(RouteTimeDetailActivity.class, bundle);
    }

    @Override
    public void showRouteList(List<RouteListBean.ListBean> routes) {
        // A null list would throw here, so the presenter must pass an empty list rather than null.
        if (routes.size() == 0) {
            loadingLayout.setEmptyText("暂无数据"); //更换暂无数据界面文字
            // This overrides the Success status that finishLoading set just before, since the
            // presenter calls finishLoading first; in the other order the empty view would be
            // hidden.
            loadingLayout.setStatus(LoadingLayout.Empty);  //显示暂无数据界面
        }
        // The data is set even when empty, so rows from an earlier load are cleared.
        adapter.setNewData(routes);
        requesting = false;
    }

    @Override
    public void showLoadFailed(boolean isLoadMore) {
        // Both branches end in the Error status; only the branch for isLoadMore false stops the
        // refresh spinner.
        if (isLoadMore) {
            loadingLayout.setStatus(LoadingLayout.Error);  //显示加载失败界面
        } else {
            // Posted to the view's message queue, so the spinner stops after the current call
            // returns rather than immediately.
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
            loadingLayout.setStatus(LoadingLayout.Error);  //显示加载失败界面
        }
    }

    @Override
    public void finishLoading(boolean isLoadMore) {
        // Mirrors showLoadFailed but ends in Success, which hides the loading or error view.
        if (isLoadMore) {
            loadingLayout.setStatus(LoadingLayout.Success); //隐藏加载中或加载失败界面
        } else {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.setRefreshing(false);
                }
            });
            loadingLayout.setStatus(LoadingLayout.Success); //隐藏加载中或加载失败界面
        }
    }


    @Override
    public void onReload(View v) {
        // Retries with the same arguments as the first load and a refresh.
        presenter.loadRouteList(stationName,requesting);
    }

}
