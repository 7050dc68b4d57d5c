/*
 * Shows paged departures for one route and day. initView reads the search extras and builds the
 * date, initData starts a refresh, and the presenter reports back through the show and finish
 * methods. page is shared state: onRefresh resets it to 1, each successful page advances it, and
 * loadPage always asks for ROWS rows of the current page. Refresh and load-more are kept apart by
 * disabling one gesture while the other runs, and a page shorter than ROWS ends load-more.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.ticket.TicketListBean;
import com.solrevo.aladdin.ui.ticket.ticketdetail.TicketDetailActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 车次列表: the departures of the searched day between the two stations of the search, a page at
 * a time, with pull to refresh and load more. A ticket opens the passenger screen.
 */
public class TicketListActivity extends BaseFrameActivity<TicketListPresenter, TicketListMoudle>
        implements TicketListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /** Rows of a page; a shorter page is the last one. */
    private static final int ROWS = 10;

    private Toolbar toolbar;
    private LoadingLayout loadingLayout;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView ticketList;
    private TicketListAdapter adapter;

    /**
     * Station ids from the search extras, sent to the presenter as they are.
     */
    private String originId;
    private String destinationId;
    /** yyyy-MM-dd */
    private String date;
    /** The page to ask for next; page 1 is a refresh. */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketlist);
        toolbar = findViewById(R.id.toolbar);
        loadingLayout = findViewById(R.id.loadingLayout);
        refreshLayout = findViewById(R.id.refreshLayout);
        ticketList = findViewById(R.id.ticketList);
    }

    @Override
    public void initView() {
        super.initView();
        // The search extras must exist and hold busDate, or the lines below throw.
        Bundle search = getIntent().getExtras();
        originId = search.getString("originId");
        destinationId = search.getString("destinationId");
        // busDate holds year, 0-based month and day, in Calendar form.
        int[] busDate = search.getIntArray("busDate");
        // The month is shifted by one and padded; for example, month index 0 and day 5 become
        // "-01-05" after the year.
        date = String.format("%d-%02d-%02d", busDate[0], busDate[1] + 1, busDate[2]);

        toolbar.setTitle(search.getString("originName") + " - " + search.getString("destinationName"));
        toolbar.setSubtitle(search.getString("showBusDate"));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setSubtitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        // The loading state stays up until the first answer switches it to success, empty or
        // error.
        loadingLayout.setStatus(LoadingLayout.Loading);

        ticketList.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first refresh supplies the rows.
        adapter = new TicketListAdapter(null);
        ticketList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        onRefresh();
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
        // The load-more listener is attached to this RecyclerView, whose scrolling near the end
        // triggers onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, ticketList);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with no extras; the tapped position is not used.
                openActivity(TicketDetailActivity.class, null);
            }
        });
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries from the error or empty state by showing loading again and refreshing
                // from page 1.
                loadingLayout.setStatus(LoadingLayout.Loading);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at the first page.
        page = 1;
        loadPage();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page, which the last successful load has already advanced.
        loadPage();
    }

    private void loadPage() {
        // The empty strings are filter arguments passed as they stand; only route, date, ROWS and
        // page vary.
        presenter.loadTickets(originId, destinationId, date, "", "", "", "", "", "", ROWS, page, "");
    }

    @Override
    public void showRefreshLoading() {
        // A refresh and a load-more never run at once.
        adapter.setEnableLoadMore(false);
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void showTickets(List<TicketListBean.ListBean> list) {
        loadingLayout.setStatus(LoadingLayout.Success);
        // After a refresh page 1 is shown, so the next load-more asks for page 2.
        page = 2;
        adapter.setNewData(list);
        // For example, 7 rows is fewer than 10, so this is the last page and load-more shows its
        // end.
        if (list.size() < ROWS) {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the pull-to-refresh spinner once the refresh has finished.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshError() {
        refreshLayout.setRefreshing(false);
        loadingLayout.setErrorText("车次加载失败");
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void showEmpty() {
        loadingLayout.setEmptyText("当天暂无班次");
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void showLoadMoreLoading() {
        // Blocks pull-to-refresh while a load-more is running; finishLoadMore or showLoadMoreError
        // turn it back on.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void appendTickets(List<TicketListBean.ListBean> list) {
        // page advances only on success, so a failed load-more asks for the same page again.
        page++;
        adapter.addData(list);
        if (list.size() < ROWS) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void finishLoadMore() {
        refreshLayout.setEnabled(true);
    }

    @Override
    public void showLoadMoreError() {
        refreshLayout.setEnabled(true);
        // Marks the load-more as failed; because page was not advanced, a retry asks for the same
        // page.
        adapter.loadMoreFail();
    }

    @Override
    public void showNoMore() {
        // The server reported no more rows, so load-more is ended.
        adapter.loadMoreEnd(false);
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
