/*
 * Shows one bus route's stations as an expandable list, with a header built from intent extras,
 * pull-to-refresh and a loading layout that switches between loading, success, empty and error
 * states. Startup reads the route number and license from the intent, builds the list and asks the
 * presenter for details. Swipe refresh and the loading layout's reload both repeat that same
 * request. The presenter answers through showSuccess or showError and then showStations. Those
 * callbacks stop the spinner, set the loading status and swap in a new adapter.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.BusDetailBean;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View and as the refresh and reload listener, so all three entry points
 * lead into presenter.loadDetail with the same arguments.
 */
public class BusDetailActivity extends BaseFrameActivity<BusDetailPresenter, BusDetailMoudle>
        implements SwipeRefreshLayout.OnRefreshListener, BusDetailContract.View, LoadingLayout.OnReloadListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.station_list_ev)
    ExpandableListView stationListEv;

    /**
     * Replaced by a new instance on each showStations call; the group-expand listener reads
     * whichever instance is current when a group expands.
     */
    private BusDetailAdapter adapter;
    /**
     * Starts empty and is handed to the first adapter, so the list can be shown before any data
     * arrives; later data goes to new adapters, not into this list.
     */
    private List<BusDetailBean.ListBean> stationList = new ArrayList<>();
    private String license;
    private String routeNumber;
    /**
     * Passed to loadDetail as its fromSwipe flag; it starts false and showStations sets it back to
     * false.
     */
    private boolean needRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busdetail);
        // Binding has to follow setContentView because it looks the views up in the inflated
        // layout; every other method here uses these bound fields.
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
        routeNumber = getIntent().getStringExtra("routeNumber");
        license = getIntent().getStringExtra("license");

        // license is read before setupList because createHeaderView copies it into the header at
        // build time.
        setupList();

        toolbar.setTitle(routeNumber + "路");


        // Shows the loading state until the presenter reports success or error.
        loadingLayout.setStatus(LoadingLayout.Loading);

        presenter.loadDetail(license, needRefresh);

    }

    private void setupList() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        adapter = new BusDetailAdapter(this, stationList);
        stationListEv.setAdapter(adapter);
        // The header is added once, here; ListView keeps header views across setAdapter calls, so
        // the adapter swaps in showStations leave it in place.
        stationListEv.addHeaderView(createHeaderView());
    }

    private View createHeaderView() {
        // Inflating against the list's parent supplies layout params without attaching the view;
        // the list attaches it when it is added as a header.
        View headerView = getLayoutInflater().inflate(R.layout.activity_busdetail_headview, (ViewGroup) stationListEv.getParent(), false);
        TextView fromStationTv = (TextView) headerView.findViewById(R.id.from_station_tv);
        TextView toStationTv = (TextView) headerView.findViewById(R.id.to_station_tv);
        TextView licenseTv = (TextView) headerView.findViewById(R.id.license_tv);

        fromStationTv.setText(getIntent().getStringExtra("fromStation"));
        toStationTv.setText(getIntent().getStringExtra("toStation"));
        licenseTv.setText(license);
        return headerView;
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
        loadingLayout.setOnReloadListener(this);
        // Collapses every other group when one expands, so at most one station's details are open;
        // expanding group 2 of 5 collapses groups 0, 1, 3 and 4.
        stationListEv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        stationListEv.collapseGroup(i);
                    }
                }
            }
        });
        // Pull-to-refresh is allowed only while the list sits at its very top. This is checked
        // each time the scroll state changes: the first visible position must be 0 and the first
        // child's top must be at or below the padding. Anywhere else the spinner is stopped and
        // the gesture is disabled, so a downward scroll inside the list is not taken as a refresh.
        stationListEv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // enabling or disabling the refresh layout
                if (refreshLayout != null && absListView.getChildCount() > 0
                        // check if the first item of the list is visible
                        && absListView.getFirstVisiblePosition() == 0
                        // check if the top of the first item is visible
                        && absListView.getChildAt(0).getTop() >= absListView.getPaddingTop()) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void showStations(List<BusDetailBean.ListBean> stations) {
        // With an empty list the layout shows the empty text. The presenter calls showSuccess
        // before showStations, so this Empty status replaces the Success status set just before
        // it.
        if (stations.size() == 0) {
            loadingLayout.setEmptyText("暂无数据");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
        // A fresh adapter is built on the given list instead of updating the old one, so the
        // stationList field is left unchanged.
        adapter = new BusDetailAdapter(this, stations);
        stationListEv.setAdapter(adapter);
        needRefresh = false;
    }

    @Override
    public void showSuccess(boolean fromSwipe) {
        // With fromSwipe true only the status is set; with false the spinner is also stopped. The
        // stop is posted to the refresh layout, so it runs later on the UI thread instead of
        // immediately.
        if (fromSwipe) {
            loadingLayout.setStatus(LoadingLayout.Success);
        } else {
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
    public void showError(boolean fromSwipe) {
        // Same pattern as showSuccess, but the loading layout switches to its error state.
        if (fromSwipe) {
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

    @Override
    public void onRefresh() {
        // Swipe refresh reissues the startup request; the presenter's reply stops the spinner
        // through showSuccess or showError.
        presenter.loadDetail(license, needRefresh);
    }

    @Override
    public void onReload(View v) {
        // Called by the loading layout's reload listener; it repeats the same request.
        presenter.loadDetail(license, needRefresh);
    }

    @Override
    public void onInternetError() {
        // After the base handling, the spinner is stopped so a failed request does not leave it
        // running.
        super.onInternetError();
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Progress is shown through the loadingLayout status instead, so nothing is done here.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

}
