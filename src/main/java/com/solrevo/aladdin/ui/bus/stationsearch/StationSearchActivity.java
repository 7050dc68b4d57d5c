/*
 * Lets the user look up bus stations by name and open the route list for a chosen one. Text in the
 * search field, seeded from the PoiName intent extra, schedules an asynchronous AMap station
 * search one second after each change. The result callback fills the adapter and moves the
 * LoadingLayout to Loading, Success, Empty or Error. poiName is shared state: it holds the last
 * searched text, so a reload after an error repeats the same query. A tap on a row passes that
 * station's name to RouteListActivity.
 */
package com.solrevo.aladdin.ui.bus.stationsearch;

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

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.ui.bus.routelist.RouteListActivity;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own text watcher, search listener, row click listener and reload listener, so every
 * callback works on the same fields.
 */
public class StationSearchActivity extends BaseFrameActivity<StationSearchPresenter, StationSearchMoudle> implements TextWatcher, BusStationSearch.OnBusStationSearchListener, BaseQuickAdapter.OnItemClickListener, StationSearchContract.View, LoadingLayout.OnReloadListener {
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.searchTextView)
    EditText searchTextView;
    @BindView(R.id.action_empty_btn)
    ImageButton actionEmptyBtn;
    @BindView(R.id.station_list_rv)
    RecyclerView stationListRv;
    /**
     * Initial backing list given to the adapter; each successful result replaces the adapter's
     * data with a new list rather than adding to this one.
     */
    private List<BusStationItem> stationItems = new ArrayList<BusStationItem>();
    private StationSearchAdapter adapter;
    private BusStationQuery stationQuery;
    private BusStationSearch stationSearch;
    /**
     * City sent with every station query, so matches are limited to it.
     */
    private String cityName = "ningbo";
    /**
     * Last text sent to a search; onReload repeats it.
     */
    private String poiName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_search);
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
        initRecyclerView();
        poiName = getIntent().getStringExtra("PoiName");
        searchTextView.setText(poiName);
        // As typing the name would: its search starts, and with none the page waits for typing.
        onTextChanged(poiName, 0, 0, 0);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        stationListRv.setLayoutManager(layoutManager);
        // The adapter is created here, so it must exist before initListener sets its click
        // listener.
        adapter = new StationSearchAdapter(stationItems);
        stationListRv.setAdapter(adapter);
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
        // this.adapter is needed because the parameter named adapter hides the field.
        BusStationItem stationItem = this.adapter.getData().get(position);
        Bundle  bundle= new Bundle();
        // RouteListActivity receives the station name under the key stationName.
        bundle.putString("stationName", stationItem.getBusStationName());
        openActivity(RouteListActivity.class,bundle);
    }


    @Override
    public void onReload(View v) {
        // Retries with the last searched text, not whatever the field holds now.
        searchStations(poiName);
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        // Shows the same Error state as a failed search, from which the user can retry through
        // onReload.
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @OnClick({R.id.action_empty_btn, R.id.action_up_btn})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.action_up_btn:
                finish();
                break;
            case R.id.action_empty_btn:
                // Clearing the text fires onTextChanged, whose else branch hides the loading
                // layout and this button.
                searchTextView.setText("");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Tests the field's trimmed text and ignores s, so spaces alone count as empty and
        // initData's call works whatever poiName holds.
        if (!TextUtils.isEmpty(searchTextView.getText().toString().trim())) {
            // A new handler for each change, bound to the calling thread's looper; its callback
            // runs there once the delay ends.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    loadingLayout.setStatus(LoadingLayout.Loading);
                    loadingLayout.setVisibility(View.VISIBLE);
                    actionEmptyBtn.setVisibility(View.VISIBLE);
                    // Reads the text when the message runs, not when it was posted: typing a, then
                    // b within one second makes both pending messages search for ab.
                    poiName = searchTextView.getText().toString().trim();
                    LogUtils.log("zjl","poiName"+poiName);
                    searchStations(poiName);
                    return false;
                }
            });
            // Each change that leaves non-blank text posts its own message; the what value 0 is
            // never checked.
            handler.sendEmptyMessageDelayed(0, 1000);

        } else {
            loadingLayout.setVisibility(View.GONE);
            actionEmptyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 执行公交站点搜索查询
     */

    private void searchStations(String poiName) {
        // A new query and search object on each call; each one reports to onBusStationSearched.
        stationQuery = new BusStationQuery(poiName, cityName);
        stationSearch = new BusStationSearch(this, stationQuery);
        stationSearch.setOnBusStationSearchListener(this);
        // Returns at once; the result arrives later in onBusStationSearched with a result code.
        stationSearch.searchBusStationAsyn();
    }

    /**
     * 公交站点查询返回结果回调
     */

    @Override
    public void onBusStationSearched(BusStationResult result, int resultCode) {
        // Only the success code can fill the list; any other code shows Error.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            // A null result, zero pages, a null station list or an empty one all count as no
            // match.
            if (result != null && result.getPageCount() > 0 && result.getBusStations() != null && result.getBusStations().size() > 0) {
                List<BusStationItem> busStationlist = new ArrayList<BusStationItem>();
                // Adds the stations to a fresh list before setNewData, so the adapter does not
                // hold the result's own list.
                busStationlist.addAll(result.getBusStations());
                loadingLayout.setStatus(LoadingLayout.Success);
                adapter.setNewData(busStationlist);
            } else {
                // Empty state with a message saying no matching stations were found.
                loadingLayout.setEmptyText("无相关站点");
                loadingLayout.setStatus(LoadingLayout.Empty);
            }
        } else {
            loadingLayout.setStatus(LoadingLayout.Error);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
