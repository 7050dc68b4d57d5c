/*
 * Lets the user pick a place for a bus trip in one of two ways: by typing a keyword, which runs an
 * asynchronous AMap POI search on every text change, or by taking a one-shot device location.
 * initData starts the location request and sets up the search box and list. initListener must run
 * after it, because it attaches a click handler to the adapter that initData creates. Search
 * results are copied into addressList, the same list the adapter holds, and the query field marks
 * which search is current. Either choice ends the screen with its latitude, longitude and place
 * name set as the result.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen for picking a bus trip place. It returns the choice to the caller through
 * setResult(RESULT_OK, ...) with the extras "locationLat", "locationLng" and "locationpoi".
 */
public class BusSearchActivity extends BaseFrameActivity<BusSearchPresenter, BusSearchModel>
        implements TextWatcher, PoiSearch.OnPoiSearchListener, BusSearchContract.View {


    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are usable only after
     * setContentView and that call.
     */
    @BindView(R.id.searchTextView)
    EditText searchTextView;

    @BindView(R.id.action_up_btn)
    ImageButton actionUpBtn;
    @BindView(R.id.action_empty_btn)
    ImageButton actionEmptyBtn;
    @BindView(R.id.activity_search_list)
    RecyclerView activitySearchList;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.action_location)
    ImageButton actionLocation;

    /**
     * Set only by a successful location fix; it is never returned unless currentLocationName has
     * also been set.
     */
    private double currentLatitude;

    private double currentLongitude;

    /**
     * Trimmed text of the search box from the last searchPoi call, used as the query keyword.
     */
    private String keyword = "";
    /**
     * Search area passed as the third argument of every PoiSearch.Query.
     */
    private String city = "ningbo";
    private PoiSearch poiSearch;
    /**
     * The most recent query; onPoiSearched ignores any result whose query is not equal to this
     * one.
     */
    private PoiSearch.Query query;
    private BusSearchAdapter adapter;
    /**
     * Backing list for the adapter: it is passed to the constructor and later to setNewData, so
     * clearing or refilling it changes the rows once the adapter is notified.
     */
    private List<SearchAddressBean> addressList = new ArrayList<>();
    private ArrayList<PoiItem> poiItems;


    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Stays as initialized until a location fix succeeds; the location button uses it to tell
     * whether a position is available.
     */
    private String currentLocationName = "";

    /**
     * Receives the single fix requested in initData; on a nonzero error code it only logs, leaving
     * any earlier coordinates and name unchanged.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (null != location) {
                if (location.getErrorCode() == 0) {
                    currentLatitude = location.getLatitude();
                    currentLongitude = location.getLongitude();
                    currentLocationName = "我的位置";
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(R.layout.activity_bus_searchaddress);
        ButterKnife.bind(this);
    }


    @Override
    public void initData() {
        super.initData();
        //获取定位服务
        locationClient = new AMapLocationClient(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        locationOption.setOnceLocation(true);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        PreferenceHelper.init("userdata", BusSearchActivity.this);
        // The caller's "location" extra picks the hint: "mylocation" for a start point,
        // "destination" for an end point; any other value keeps the layout's hint.
        if (getIntent().getStringExtra("location").equals("mylocation")) {
            searchTextView.setHint("从哪里出发");
        } else if (getIntent().getStringExtra("location").equals("destination")) {
            searchTextView.setHint("到哪里去");
        }

        //设置监听
        searchTextView.addTextChangedListener(this);
        activitySearchList.setLayoutManager(new LinearLayoutManager(this));
        activitySearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapter is given addressList, which searchPoi and onPoiSearched later clear and
        // refill through the field.
        adapter = new BusSearchAdapter(addressList);
        activitySearchList.setAdapter(adapter);

    }

    @Override
    public void initListener() {
        super.initListener();
        actionUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED and no place
                // data.
                finish();
            }
        });
        actionEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which hides the loading layout and clear
                // button and empties the list through searchPoi.
                searchTextView.setText(null);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                // pos indexes the adapter's current data, which is addressList as filled by the
                // last accepted search.
                SearchAddressBean item = BusSearchActivity.this.adapter.getData().get(pos);
                Intent intent = new Intent();
                intent.putExtra("locationLat", item.getLat());
                intent.putExtra("locationLng", item.getLng());
                intent.putExtra("locationpoi", item.getPoi());
                // Same three extras as the location button, so the caller reads both kinds of
                // choice the same way.
                setResult(RESULT_OK, intent);
                BusSearchActivity.this.finish();
            }
        });

        actionLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is non-empty only after a successful fix; before that, or after a
                // failed fix, a toast is shown and the screen stays open.
                if (!currentLocationName.equals("")) {
                    Intent intent = new Intent();
                    intent.putExtra("locationLat", currentLatitude);
                    intent.putExtra("locationLng", currentLongitude);
                    intent.putExtra("locationpoi", currentLocationName);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast("获取当前位置失败");
                }

            }
        });
    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(searchTextView.getText()))
        {
            loadingLayout.setVisibility(View.VISIBLE);
            actionEmptyBtn.setVisibility(View.VISIBLE);
        }
        else
        {
            loadingLayout.setVisibility(View.GONE);
            actionEmptyBtn.setVisibility(View.GONE);
        }
        // Runs on every change, so each keystroke issues a new search and replaces query; replies
        // to earlier keystrokes then fail the equality check in onPoiSearched.
        searchPoi();
    }

    /**
     * 开始进行poi搜索
     */
    private void searchPoi() {
        // Trimmed so that leading and trailing spaces do not reach the query.
        keyword = searchTextView.getText().toString().trim();
        // This is the list handed to the adapter in initData. It is cleared before every
        // new search, and the list view told so.
        addressList.clear();
        adapter.notifyDataSetChanged();
        // Non-empty text starts a new asynchronous search, whose reply arrives in onPoiSearched on
        // this activity.
        if (!TextUtils.isEmpty(searchTextView.getText())) {
            //查询匹配清单列表
            actionEmptyBtn.setVisibility(View.VISIBLE);
            query = new PoiSearch.Query(keyword, null, city);// 第一个参数表示查询关键字，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();// 异步搜索
        } else {
            //清空地址列表
            adapter.setNewData(addressList);
            actionEmptyBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Non-success codes skip the rebuild but still reach the empty-box check below.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // Only a successful result of the last query rebuilds the list. Other result codes, and
            // a late answer to an earlier keystroke, leave the current list as is.
            if (result != null && result.getQuery() != null && result.getQuery().equals(query)) {// 搜索poi的结果
                // Rebuilt from scratch so that rows from an earlier query never mix with this one.
                addressList.clear();
                poiItems = result.getPois();
                if (poiItems != null && poiItems.size() > 0) {
                    int poiListSize = poiItems.size();
                    for (int i = 0; i < poiListSize; i++) {
                        PoiItem poiItem = poiItems.get(i);
                        // Each POI becomes one row: its title as the place name, its point as
                        // latitude and longitude, and its snippet as the second line. For example,
                        // three POIs give three rows and a Success status.
                        SearchAddressBean searchAddress = new SearchAddressBean();
                        searchAddress.setPoi(poiItem.getTitle());
                        searchAddress.setLat(poiItem.getLatLonPoint().getLatitude());
                        searchAddress.setLng(poiItem.getLatLonPoint().getLongitude());
                        searchAddress.setSnippet(poiItem.getSnippet());
                        addressList.add(searchAddress);
                    }
                    loadingLayout.setStatus(LoadingLayout.Success);
                    adapter.setNewData(addressList);//填充
                } else {
                    // A successful search with no POIs shows the empty state with the searcherr
                    // text instead of rows.
                    loadingLayout.setEmptyText(getResources().getString(R.string.searcherr));
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }

            }
        }
        // query is not reset when the box is emptied, so a late reply to the last typed keyword
        // still matches and can refill the list; this check clears it again whenever the box is
        // empty.
        if (TextUtils.isEmpty(searchTextView.getText())) {
            addressList.clear();

            adapter.setNewData(addressList);//填充

        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request before releasing the client, so the listener gets no fix after the
        // screen is gone.
        locationClient.stopLocation();
        locationClient.onDestroy();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
