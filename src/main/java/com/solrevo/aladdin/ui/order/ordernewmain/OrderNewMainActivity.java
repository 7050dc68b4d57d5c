/*
 * Shows the user's orders as a paged list with pull-to-refresh, load-more and a
 * loading/empty/error layout. initData reads mobile and code from the "userdata" preferences and
 * asks the presenter for page 0; the presenter answers through the View callbacks here, which fill
 * the adapter. pageNo is the index of the next page: it grows by one for each non-empty page shown
 * and is reset to 0 by refresh, reload and a returned detail screen. A tap on an order opens the
 * wait screen or the detail screen depending on whether it is reserved and on its status.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import android.content.Intent;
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
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.ui.order.ordernewdetail.OrderNewDetailActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.widget.loadmore.CustomLoadMoreView;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderNewMainActivity extends BaseFrameActivity<OrderNewMainPresenter, OrderNewMainMoudle> implements
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,OrderNewMainContract.View, LoadingLayout.OnReloadListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.order_list)
    RecyclerView orderList;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private OrderNewsMainAdapter adapter;
    /**
     * Index of the next page to request. It starts at 0, and showOrders and appendOrders raise it
     * after each page is shown.
     */
    private int pageNo = 0;
    private List<OrderDetailBean> orders = new ArrayList<>();
    private String mobile;
    private String code;
    /**
     * A page with fewer items than this is taken as the last one; the request itself does not send
     * this size.
     */
    private int pageSize=20;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Opens the "userdata" preference store; initData then reads mobile and code from it.
        PreferenceHelper.init("userdata",this);
        toolbar.setTitle(R.string.nav_order);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);

    }

    @Override
    public void initData() {
        super.initData();
        // Missing values fall back to an empty string, which is still sent to the server.
        mobile = PreferenceHelper.getString("mobile","");
        code = PreferenceHelper.getString("code","");

        // The adapter is created here, so this must happen before initListener, which registers
        // the item click listener on it.
        setupRecyclerView();
        // The arguments are mobile, code, payType "3", status "1" and the page index, in the
        // model's parameter order.
        presenter.loadOrders(mobile,code,"3","1",pageNo);

    }

    private void setupRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        orderList.setLayoutManager(layoutManager);
        adapter = new OrderNewsMainAdapter(orders,this);
     // Binds the adapter's load-more trigger to this RecyclerView; when it fires,
     // onLoadMoreRequested asks for page pageNo.
     adapter.setOnLoadMoreListener(this,orderList);
       adapter.openLoadAnimation(1);
       orderList.setAdapter(adapter);
       adapter.setLoadMoreView(new CustomLoadMoreView());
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
        adapter.setOnItemClickListener(this);
        loadingLayout.setOnReloadListener(this);
    }


    @Override
    public void showOrders(List<OrderDetailBean> orders) {
        loadingLayout.setStatus(LoadingLayout.Success);
        // With page 0 shown, pageNo becomes 1, so the next load-more asks for page 1.
        pageNo += 1;
        // setNewData replaces everything listed before, which is what a reload from page 0 needs.
        adapter.setNewData(orders);
        // Example: 12 orders is fewer than 20, so loading more ends; exactly 20 marks this load
        // done and leaves load-more open for the next page.
        if (orders.size() < pageSize)
            adapter.loadMoreEnd(true);
        else adapter.loadMoreComplete();

    }

    @Override
    public void showEmpty() {
        loadingLayout.setEmptyText("暂无订单数据");
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showNoMore() {
        adapter.loadMoreEnd(true);
    }

    @Override
    public void appendOrders(List<OrderDetailBean> orders) {
        loadingLayout.setStatus(LoadingLayout.Success);
        pageNo += 1;
        // addData appends the page below the rows already shown instead of replacing them.
        adapter.addData(orders);
        // Same end-of-list test as showOrders, applied to the appended page alone.
        if (orders.size() < pageSize)
            adapter.loadMoreEnd(true);
        else adapter.loadMoreComplete();
    }


    @Override
    public void disableRefresh(){
        // Called when a later page starts loading, so pull-to-refresh cannot start a page-0 load
        // at the same time.
        refreshLayout.setEnabled(false);
    }


    @Override
    public void enableRefresh(){
        refreshLayout.setEnabled(true);
    }


    @Override
    public void showLoadMoreError(){
        // Pull-to-refresh was disabled when load-more started, so it is enabled again here;
        // loadMoreFail leaves the list's load-more in its failed state.
        refreshLayout.setEnabled(true);
        adapter.loadMoreFail();
    }


    @Override
    public void showRefreshing(){
        // Turns off load-more while page 0 is refreshing, so the two loads do not overlap.
        adapter.setEnableLoadMore(false);
        refreshLayout.setRefreshing(true);
    }


    @Override
    public void hideRefreshing(){
        refreshLayout.setRefreshing(false);
    }


    @Override
    public void showLoadError(){
        refreshLayout.setRefreshing(false);
        // Switches the whole layout to its error state, whose reload action calls onReload.
        loadingLayout.setStatus(LoadingLayout.Error);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request code 1 belongs to the detail screen opened
        // for reserved orders in onItemClick.
        if (resultCode != RESULT_OK )
            return;
        if(requestCode ==1)
        {   pageNo = 0;
            presenter.loadOrders(mobile,code,"3","1",pageNo);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo already counts the pages shown, so it is the index of the next page.
        presenter.loadOrders(mobile,code,"3","1",pageNo);
    }

    @Override
    public void onRefresh() {
        pageNo = 0;
        presenter.loadOrders(mobile,code,"3","1",pageNo);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // this.adapter is named because the adapter parameter shadows the field; the data list
        // gives the tapped order.
        OrderDetailBean bean = (OrderDetailBean) this.adapter.getData().get(position);
        // An empty timeReserved marks an immediate order; getTimeReserved must not return null
        // here.
        if (bean.getTimeReserved().equals("")) {
        // Immediate orders with status 0, 1, 2, 4 or 5 open the wait screen; any other status, for
        // example 3, opens the detail screen.
        if(bean.getStatus()==0||bean.getStatus()==1||bean.getStatus()==2||bean.getStatus()==4||bean.getStatus()==5 ){
            Bundle bundle = new Bundle();
            bundle.putString("dispatchsn", bean.getSn());
            bundle.putString("clientsn",bean.getClientSn());
            // The creation time is passed as epoch milliseconds, parsed from the bean's creation
            // time string.
            bundle.putLong("currenttime", AppUtils.parseDateTimeMillis(bean.getTimeCreated()));
            bundle.putString("startpoint", bean.getLocation());
            bundle.putString("destination", bean.getDestination());
            // The place names, which the wait screen sends again when it calls anew.
            bundle.putString("poi", bean.getPoi());
            bundle.putString("destination_poi", bean.getDestination_poi());
            openActivity(TexiWaitActivity.class, bundle);
        }else {
           Bundle bundle = new Bundle();
        bundle.putSerializable("orderlist", bean);
        // Immediate orders open the detail screen without waiting for a result, so closing it does
        // not reload the list.
        openActivity(OrderNewDetailActivity.class, bundle);}
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderlist",bean);
            // Reserved orders are opened with request code 1 so onActivityResult can reload the
            // list after a RESULT_OK return.
            openActivityForResult(OrderNewDetailActivity.class, bundle,1);

        }
    }

    @Override
    public void onReload(View reloadView) {
        // Reloading from the error layout starts again at page 0.
        pageNo = 0;
        presenter.loadOrders(mobile,code,"3","1",pageNo);
    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onRequestStart() {

    }
}
