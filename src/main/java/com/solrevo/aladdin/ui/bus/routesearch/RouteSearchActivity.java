/*
 * Lets the user search bus lines by name in one fixed city through the AMap bus line search, and
 * opens a detail screen for a tapped line. The first search text comes from the intent. Each later
 * edit of the search box schedules a search one second later. searchRoutes keeps the latest query,
 * and onBusLineSearched drops answers to older queries before moving the LoadingLayout between
 * loading, success, empty and error and giving the found lines to the adapter. Tapping a row packs
 * the line's number, end stations, first and last times and price into a bundle for the detail
 * screen, and the reload view repeats the search for the last text.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.ui.bus.routedetail.RouteDetailActivity;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class RouteSearchActivity extends BaseFrameActivity<RouteSearchPresenter, RouteSearchMoudle> implements TextWatcher
        , BusLineSearch.OnBusLineSearchListener, BaseQuickAdapter.OnItemClickListener, RouteSearchContract.View, LoadingLayout.OnReloadListener {


    /**
     * Log tag for the debug messages written with LogUtils.
     */
    private static final String TAG = "dbg";

    @BindView(R.id.searchTextView)
    EditText searchTextView;
    @BindView(R.id.action_empty_btn)
    ImageButton actionEmptyBtn;
    @BindView(R.id.route_list_rv)
    RecyclerView routeListRv;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    private RouteSearchAdapter adapter;

    /**
     * Initial list handed to the adapter; the empty-text branch of onBusLineSearched clears it and
     * sets it back on the adapter.
     */
    private List<BusLineItem> routeItems = new ArrayList<>();

    /**
     * The query sent most recently; onBusLineSearched compares each answer's query with it to drop
     * stale results.
     */
    private BusLineQuery query;
    private BusLineSearch search;
    /**
     * Text of the most recent search, reused by onReload.
     */
    private String poiName = "";
    /**
     * Every query searches this one fixed city.
     */
    private String city = "ningbo";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        PreferenceHelper.init("userdata", this);

    }

    @Override
    public void initData() {
        super.initData();
        // The adapter has to exist before initListener runs, because initListener registers the
        // item click listener on it.
        initRecyclerView();
        // The "PoiName" extra supplies both the shown text and the first search, and the loading
        // status is set before that search starts.
        poiName = getIntent().getStringExtra("PoiName");
        searchTextView.setText(poiName);
        loadingLayout.setStatus(LoadingLayout.Loading);
        searchRoutes(poiName);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        routeListRv.setLayoutManager(layoutManager);
        adapter = new RouteSearchAdapter(routeItems);
        routeListRv.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(this);
        loadingLayout.setOnReloadListener(this);
        searchTextView.addTextChangedListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from the adapter field, so position indexes the list set last by setNewData.
        BusLineItem item = this.adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The detail adds "路" to the number, so the name gives the part before it: "155路" gives 155.
        bundle.putString("routeNumber", item.getBusLineName().split("\u8def")[0]);
        bundle.putString("fromStation", item.getOriginatingStation());
        bundle.putString("toStation", item.getTerminalStation());
        // Hours and minutes of the first departure are joined by a colon, so 6 and 30 give "6:30";
        // the last departure on the next line is built the same way.
        bundle.putString("startTime", item.getFirstBusTime().getHours() + ":" + item.getFirstBusTime().getMinutes());
        bundle.putString("endTime", item.getLastBusTime().getHours() + ":" + item.getLastBusTime().getMinutes());
        // The basic price gets a fixed suffix appended before it is passed on.
        bundle.putString("ticketPrice", item.getBasicPrice() + "\u5143");
        openActivity(RouteDetailActivity.class, bundle);
    }

    @Override
    public void onReload(View v) {
        searchRoutes(poiName);
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        // The error status shows the reload view, and tapping it runs onReload.
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @OnClick({R.id.action_empty_btn, R.id.action_up_btn})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.action_empty_btn:
                // Emptying the box runs onTextChanged, which hides the results area and this
                // button.
                searchTextView.setText("");
                break;
            case R.id.action_up_btn:
                this.finish();
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only non-blank text starts a search; blank text hides the results area and the clear
        // button instead.
        if (!TextUtils.isEmpty(searchTextView.getText().toString().trim())) {
            // search again one second after the text changed
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadingLayout.setStatus(LoadingLayout.Loading);
                    loadingLayout.setVisibility(View.VISIBLE);
                    actionEmptyBtn.setVisibility(View.VISIBLE);
                    // The text is read when the message fires, not when the change happened, and
                    // is stored so reload repeats it.
                    poiName = searchTextView.getText().toString().trim();
                    LogUtils.log(TAG, "routeNumber" + poiName);
                    searchRoutes(poiName);
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            loadingLayout.setVisibility(View.GONE);
            actionEmptyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    private void searchRoutes(String routeNumber) {

        // The new query replaces the field, so an answer that is still pending for an earlier
        // query fails the check in onBusLineSearched.
        query = new BusLineQuery(routeNumber, BusLineQuery.SearchType.BY_LINE_NAME, city);
        search = new BusLineSearch(this, query);

        search.setOnBusLineSearchListener(RouteSearchActivity.this);
        // The call returns at once; the answer arrives later in onBusLineSearched on this
        // activity.
        search.searchBusLineAsyn();

    }

    @Override
    public void onBusLineSearched(BusLineResult result, int rcode) {
        // A late answer to an earlier text than the one searched last is dropped.
        if (result != null && result.getQuery() != null && !result.getQuery().equals(query)) {
            return;
        }
        if (rcode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索出结果
                // A result counts as found only with at least one page and at least one line;
                // otherwise the empty status shows a fixed message.
                if (result.getPageCount() > 0
                        && result.getBusLines() != null
                        && result.getBusLines().size() > 0) {
                    // The lines are copied into a new list, which setNewData then shows.
                    ArrayList<BusLineItem> routeItems = new ArrayList<BusLineItem>();
                    routeItems.addAll(result.getBusLines());
                    loadingLayout.setStatus(LoadingLayout.Success);
                    LogUtils.log(TAG, "getBusLineName" + result.getBusLines().get(0).getBusLineName());
                    adapter.setNewData(routeItems);
                } else {// 搜索不到结果
                    loadingLayout.setEmptyText("\u65e0\u76f8\u5173\u7ad9\u70b9");
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }

            } else {// 搜索不到结果
                LogUtils.log(TAG + "+rcode--", "" + rcode);
                loadingLayout.setStatus(LoadingLayout.Error);
            }

        } else {
            LogUtils.log(TAG + "+2rcode--", "" + rcode);
            loadingLayout.setStatus(LoadingLayout.Error);
        }
        // If the box was emptied while the search ran, the outcome above is overridden: the status
        // goes to Success and the list is emptied.
        if (TextUtils.isEmpty(searchTextView.getText())) {
            loadingLayout.setStatus(LoadingLayout.Success);
            routeItems.clear();
            adapter.setNewData(routeItems);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
