/*
 * Lets the user pick a taxi departure or destination and hands the choice back to the calling
 * screen as an activity result with "locationLat", "locationLng" and "locationpoi" extras. Typing
 * in the search box runs an asynchronous AMap keyword search, and its hits fill the search list.
 * With an empty box, the scroll area with frequent addresses and search history shows instead. The
 * presenter loads history from the local database and frequent addresses from the server, then
 * calls back into the View methods here. Picking a search hit also stores it in history. The three
 * lists are shared with their adapters, so they are cleared and refilled in place.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.texi.texiselectaddress.FrequentAddressBean;
import com.solrevo.aladdin.bean.texi.texiselectaddress.SearchAddressBean;
import com.solrevo.aladdin.ui.login.LoginActivity;
import com.solrevo.aladdin.ui.user.userfreadd.UserFrequentAddressActivity;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract View for the presenter, as the text watcher for the search box and as the
 * listener for AMap POI search replies.
 */
public class TexiSelecAddressActivity extends BaseFrameActivity<TexiSelectAddressPresenter, TexiSelectAddressMoudle> implements TextWatcher, PoiSearch.OnPoiSearchListener, TexiSelectAddressContract.View {

    @BindView(R.id.searchTextView)
    EditText searchTextView;
    @BindView(R.id.action_up_btn)
    ImageButton actionUpBtn;
    @BindView(R.id.action_empty_btn)
    ImageButton actionEmptyBtn;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.activity_texi_selectaddress_scrollview_scr)
    RelativeLayout mainScr;
    @BindView(R.id.activity_texi_selectaddress_history_rel)
    RelativeLayout historyRel;
    @BindView(R.id.activity_texi_selectaddress_history_lv)
    RecyclerView historyLv;
    @BindView(R.id.activity_texi_selectaddress_delete_record)
    ImageButton deleteRecord;
    @BindView(R.id.activity_texi_selectaddress_scrollview_freqAddrLv)
    RecyclerView freqAddrLv;
    @BindView(R.id.activity_search_list)
    RecyclerView activitySearchList;
    @BindView(R.id.historyLoadingLayout)
    LoadingLayout historyLoadingLayout;

    /**
     * Trimmed text of the last keyword search.
     */
    private String searchText = "";
    /**
     * City passed to every POI query, so keyword and nearby searches are scoped to it.
     */
    private String city = "ningbo";
    /**
     * Backing lists handed to the adapters in initRecyclerViews. They are reused, so changes go
     * through clear and addAll on the same instance before setNewData or notifyDataSetChanged.
     */
    private List<SearchAddressBean> searchAddressList;
    private List<FrequentAddressBean.ListBean> frequentAddressList;
    private List<SearchAddressBean> historyAddressList;
    private SearchPlaceAdapter searchPlaceAdapter;
    private FrequentAddressAdapter frequentAdapter;
    private HistoryAddressAdapter historyAdapter;
    /**
     * Most recent query. onPoiSearched drops any reply whose query is not equal to this one, so an
     * answer to an older keystroke cannot overwrite newer hits.
     */
    private PoiSearch.Query poiQuery;
    private ArrayList<PoiItem> poiItems;
    private PoiSearch poiSearch;


    /**
     * The lists are created here, before any view is bound, so initRecyclerViews and every
     * callback can rely on them being non-null.
     */
    public TexiSelecAddressActivity() {
        searchAddressList = new ArrayList<>();
        frequentAddressList = new ArrayList<>();
        historyAddressList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so that the bound ids exist in the view
        // tree.
        setContentView(R.layout.activity_texi_searchaddress_new);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        searchTextView.addTextChangedListener(this);
        initRecyclerViews();
    }

    /**
     * Search and history lists scroll vertically with dividers. Frequent addresses scroll
     * horizontally as a single row of tags.
     */
    private void initRecyclerViews() {
        // searchLv
        activitySearchList.setLayoutManager(new LinearLayoutManager(this));
        activitySearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchPlaceAdapter = new SearchPlaceAdapter(searchAddressList);
        activitySearchList.setAdapter(searchPlaceAdapter);

        //freqAddrLv
        freqAddrLv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frequentAdapter = new FrequentAddressAdapter(frequentAddressList);
        freqAddrLv.setAdapter(frequentAdapter);

        // history
        historyLv.setLayoutManager(new LinearLayoutManager(this));
        historyLv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        historyAdapter = new HistoryAddressAdapter(historyAddressList);
        historyLv.setAdapter(historyAdapter);
    }

    /**
     * The "choosepoi" extra picks departure or destination mode. With an empty prefill, a hint is
     * set and the history and frequent area shows. Otherwise the prefilled text is shown together
     * with the result area. Only departure mode runs a nearby search around the passed
     * coordinates. History is loaded in either mode.
     */
    @Override
    public void initData() {
        //  数据预加载
        PreferenceHelper.init("userdata", this);
        if (getIntent().getStringExtra("choosepoi").equals("chooseDepart")) {
            if (getIntent().getStringExtra("locationpoi").equals("")) {
                searchTextView.setHint("请输入您的出发地");
                loadingLayout.setVisibility(View.GONE);
                mainScr.setVisibility(View.VISIBLE);
                actionEmptyBtn.setVisibility(View.GONE);
            } else {
                searchTextView.setText(getIntent().getStringExtra("locationpoi"));
                loadingLayout.setVisibility(View.VISIBLE);
                mainScr.setVisibility(View.GONE);
                actionEmptyBtn.setVisibility(View.VISIBLE);
                searchNearby();
            }
        } else if (getIntent().getStringExtra("choosepoi").equals("chooseDestination")) {
            if (getIntent().getStringExtra("destinpoi").equals("")) {
                searchTextView.setHint("请输入您的目的地");
                loadingLayout.setVisibility(View.GONE);
                mainScr.setVisibility(View.VISIBLE);
                actionEmptyBtn.setVisibility(View.GONE);
            } else {
                searchTextView.setText(getIntent().getStringExtra("destinpoi"));
                loadingLayout.setVisibility(View.VISIBLE);
                mainScr.setVisibility(View.GONE);
                actionEmptyBtn.setVisibility(View.VISIBLE);
            }
        }
        presenter.loadHistory();
        super.initData();
    }

    @Override
    public void initListener() {
        actionUpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        actionEmptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires onTextChanged, which hides the result area, hides this
                // button and empties the search list.
                searchTextView.setText(null);

            }
        });
        searchPlaceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores a click while the list is empty. Otherwise it records the hit in history
                // before returning it to the caller.
                if (searchAddressList.size() != 0) {
                    // The adapter's data is the same instance as searchAddressList, so position
                    // indexes the hits built in onPoiSearched.
                    SearchAddressBean bean = searchPlaceAdapter.getData().get(position);
                    presenter.saveHistory(bean);
                    Intent intent = new Intent();
                    intent.putExtra("locationLat", bean.getLat());
                    intent.putExtra("locationLng", bean.getLng());
                    intent.putExtra("locationpoi", bean.getPoi());
                    // RESULT_OK, so the caller treats this as a successful pick.
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }
        });

        frequentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (frequentAddressList.size() != 0) {
                    FrequentAddressBean.ListBean bean = frequentAdapter.getData().get(position);
                    // An empty stored "code" means no logged-in user. In that case the tap opens
                    // login, tagged "freadd", instead of returning a place.
                    if (PreferenceHelper.getString("code", "").equals("")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("login", "freadd");
                        openActivity(LoginActivity.class, bundle);
                    } else {
                        // Placeholder tags from showDefaultFrequentAddresses carry no poi, so
                        // tapping one opens the frequent address screen. An entry that has a poi
                        // has its "location" string turned into a point by AppUtils.toLatLng,
                        // which is then passed through CoordinateConverter before being returned.
                        if (bean.getPoi() != null) {
                            Intent intent = new Intent();
                            intent.putExtra("locationLat", CoordinateConverter.toLatLng(AppUtils.toLatLng(bean.getLocation())).latitude);
                            intent.putExtra("locationLng", CoordinateConverter.toLatLng((AppUtils.toLatLng(bean.getLocation()))).longitude);
                            intent.putExtra("locationpoi", bean.getPoi());
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            openActivity(UserFrequentAddressActivity.class, null);
                        }
                    }
                }
            }
        });

        // History entries are returned as they are and are not saved to history again.
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchAddressBean bean = historyAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("locationLat", bean.getLat());
                intent.putExtra("locationLng", bean.getLng());
                intent.putExtra("locationpoi", bean.getPoi());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Empties the database table first, then the on-screen list, and shows the same empty
        // state as showHistoryEmpty.
        deleteRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.clearHistory();
                historyAddressList.clear();
                historyAdapter.setNewData(historyAddressList);
                deleteRecord.setVisibility(View.GONE);
                historyLoadingLayout.setStatus(LoadingLayout.Empty);
                historyLoadingLayout.setEmptyText(getResources().getString(R.string.historyerr));
            }
        });
        super.initListener();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(searchTextView.getText())) {
            loadingLayout.setVisibility(View.VISIBLE);
            mainScr.setVisibility(View.GONE);
            actionEmptyBtn.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(View.GONE);
            mainScr.setVisibility(View.VISIBLE);
            actionEmptyBtn.setVisibility(View.GONE);
        }
        searchPoi();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Drops the current hits at once, so stale results don't linger while the new query is in
     * flight. Non-empty text builds a fresh Query and PoiSearch and starts it asynchronously, with
     * the reply arriving in onPoiSearched. Empty text sends no request.
     */
    private void searchPoi() {
        searchText = searchTextView.getText().toString().trim();
        searchAddressList.clear();
        searchPlaceAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(searchTextView.getText())) {
            actionEmptyBtn.setVisibility(View.VISIBLE);
            poiQuery = new PoiSearch.Query(searchText, null, city);
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } else {
            searchPlaceAdapter.setNewData(searchAddressList);
            actionEmptyBtn.setVisibility(View.GONE);
        }
    }

    //周边地址搜索
    private void searchNearby() {
        // Uses an empty keyword with a SearchBound of radius 1000 metres, centred on the
        // "locationlat" and "locationlng" extras (each 0 when absent). Its reply reaches
        // onPoiSearched just like a keyword search, including the latest-query check.
        poiQuery = new PoiSearch.Query("", null, city);
        poiSearch = new PoiSearch(this, poiQuery);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(getIntent().getDoubleExtra("locationlat", 0), getIntent().getDoubleExtra("locationlng", 0)), 1000));  // 周边地址
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Only the reply to the latest query fills the list; a failure is reported as a network
        // error. Either way the empty-text reset below runs.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null && poiResult.getQuery().equals(poiQuery)) {// 搜索poi的结果
                searchAddressList.clear();
                poiItems = poiResult.getPois(); // 取得第一页的poiitem数据
                // Each hit on the first result page becomes a bean holding its title, coordinates
                // and snippet. An empty page shows the search-empty text instead.
                if (poiItems != null && poiItems.size() > 0) {
                    int poiCount = poiItems.size();
                    for (int i = 0; i < poiCount; i++) {
                        PoiItem item = poiItems.get(i);
                        SearchAddressBean bean = new SearchAddressBean();
                        bean.setPoi(item.getTitle());
                        bean.setLat(item.getLatLonPoint().getLatitude());
                        bean.setLng(item.getLatLonPoint().getLongitude());
                        bean.setSnippet(item.getSnippet());
                        searchAddressList.add(bean);
                    }
                    loadingLayout.setStatus(LoadingLayout.Success);
                    searchPlaceAdapter.setNewData(searchAddressList);
                } else {
                    loadingLayout.setEmptyText(getResources().getString(R.string.searcherr));
                    loadingLayout.setStatus(LoadingLayout.Empty);
                }
            }
        } else {
            onInternetError();
        }
        // Runs after every reply. If the box was cleared while the request was in flight, the late
        // hits are dropped so the search list stays empty.
        if (TextUtils.isEmpty(searchTextView.getText())) {
            searchAddressList.clear();
            searchPlaceAdapter.setNewData(searchAddressList);
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Fills the row with exactly three placeholder beans that have only a tag text set and no poi
     * or location. A tap on one leads to the frequent address screen.
     */
    public void showDefaultFrequentAddresses() {
        frequentAddressList.clear();
        FrequentAddressBean.ListBean bean = null;
        for (int i = 0; i < 3; i++) {
            bean = new FrequentAddressBean.ListBean();
            if (i == 0) {
                bean.setTag("家");
            } else if (i == 1) {
                bean.setTag("公司");
            } else if (i == 2) {
                bean.setTag("逛街");
            }
            frequentAddressList.add(bean);
        }
        frequentAdapter.setNewData(frequentAddressList);
    }

    private void loadFrequentAddresses() {
        // Requests the frequent addresses for the stored "mobile" and "code" values with an empty
        // page number. The reply reaches showFrequentAddresses through the presenter.
        presenter.loadFrequentAddresses(PreferenceHelper.getString("mobile", ""), PreferenceHelper.getString("code", ""), "");
    }

    @Override
    public void showFrequentAddresses(List<FrequentAddressBean.ListBean> list) {
        // 常用地址为空时显示默认地址标签
        if (list.size() == 0) {
            showDefaultFrequentAddresses();
        } else {
            // Copies the reply into the backing list instead of replacing it, because the adapter
            // holds that instance.
            frequentAddressList.clear();
            frequentAddressList.addAll(list);
            frequentAdapter.setNewData(frequentAddressList);
        }
    }

    @Override
    public void showSavedFrequentAddress(FrequentAddressBean.ListBean address) {
    }

    @Override
    public void onInternetError() {
        // Adds a network-error toast on top of the base handling. It is also called when a POI
        // search returns a non-success code.
        super.onInternetError();
        showToast("网络异常");
    }

    @Override
    public void onShowMsg(String message) {
        showToast(message);
    }

    @Override
    public void showHistoryEmpty() {
        deleteRecord.setVisibility(View.GONE);
        historyLoadingLayout.setStatus(LoadingLayout.Empty);
        historyLoadingLayout.setEmptyText(getResources().getString(R.string.historyerr));
    }

    @Override
    public void showHistory(List<SearchAddressBean> list) {
        historyLoadingLayout.setStatus(LoadingLayout.Success);
        historyAddressList.clear();
        historyAddressList.addAll(list);
        historyAdapter.setNewData(historyAddressList);
        // Shows the delete button again, which the delete click and showHistoryEmpty hide.
        deleteRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    protected void onResume() {
        // Refreshes the frequent row each time the screen comes back, for example after login or
        // after the frequent address screen opened from a tap. The row is emptied first so old
        // entries don't show while the request runs. Without a stored "code" only placeholders
        // show; otherwise the server list is requested.
        super.onResume();
        frequentAddressList.clear();
        frequentAdapter.notifyDataSetChanged();
        if (PreferenceHelper.getString("code", "").equals("")) {
            showDefaultFrequentAddresses();
        } else {
            loadFrequentAddresses();
        }
    }
}
