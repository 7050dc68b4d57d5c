/*
 * Shows a list of departure stations fetched through the presenter and returns the tapped one to
 * the caller. initData sets up the list and starts the signed request. The presenter later calls
 * showStations or showError on the main thread, and these switch the LoadingLayout out of the
 * loading state set in initView. A tap puts the station's unit ID and name in a result intent with
 * RESULT_OK and closes the screen.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.ticket.TicketStationBean;
import com.solrevo.aladdin.util.AppUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 出发站选择页面
 */
public class TicketStationActivity extends BaseFrameActivity<TicketStationPresenter, TicketStationModel> implements TicketStationContract.View {

    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.stationList)
    RecyclerView    stationList;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    /**
     * Replaced wholesale in showStations; the click handler reads the tapped station's ID and name
     * from it by adapter position.
     */
    private List<TicketStationBean.DataBean> stations = new ArrayList<>();

    private TicketStationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticketstation);
        // Binding must follow setContentView, since the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        toolbar.setTitle("选择出发站");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void initData() {
        super.initData();
        stationList.setLayoutManager(new LinearLayoutManager(this));
        // The same millisecond reading goes into both the signature and the time parameter, so the
        // two always agree.
        long time = System.currentTimeMillis();
        // request is signed with the app id, the app secret and the current timestamp
        presenter.loadStations("YOUR_APP_ID",
            AppUtils.md5("YOUR_APP_ID:" + "YOUR_APP_SECRET" + ":" + time),
            time + "", "");
        adapter = new TicketStationAdapter(stations);
        stationList.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(view -> finish());
        // The adapter is created in initData, so this method has to run after it or adapter is
        // null here.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("id", stations.get(position).getUnitID());
            intent.putExtra("name", stations.get(position).getName());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public void showStations(TicketStationBean bean) {
        // An empty data list shows the empty state and its text instead of the list.
        if (bean.getData().size() != 0) {
            loadingLayout.setStatus(LoadingLayout.Success);
            stations = bean.getData();
            adapter.setNewData(stations);
            // Removing index 0 shifts the rest down, so the next call drops the item originally at
            // index 4: of stations A to F, only B, C, D and F remain.
            adapter.remove(0);
            adapter.remove(3);
        } else {
            loadingLayout.setEmptyText("暂无出发地站点信息");
            loadingLayout.setStatus(LoadingLayout.Empty);
        }
    }

    @Override
    public void showError(String msg) {
        // Receives the message field of a response whose status is nonzero.
        loadingLayout.setErrorText(msg);
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    /**
     * Left empty; the loading state is driven by initView and the show methods instead.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
