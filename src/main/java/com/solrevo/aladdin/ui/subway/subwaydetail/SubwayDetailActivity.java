/*
 * Shows the next arrivals and the exits for one station, whose name comes from the "title" intent
 * extra. onCreate sets the layout and binds the views. initView sets up the toolbar. initData
 * attaches an adapter to each of the two lists and asks the presenter for the station's times. The
 * presenter reports back through onRequestStart, then showStationTime or showError, and then
 * onRequestEnd. These calls switch the LoadingLayout between its loading, success, empty and error
 * states. The toolbar back arrow closes the screen. The two rows open SubwayChangeAcitivity with
 * the station name.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.subway.StationTimeBean;
import com.solrevo.aladdin.ui.subway.subwaychange.SubwayChangeAcitivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubwayDetailActivity extends BaseFrameActivity<SubwayDetailPresenter, SubwayDetailModel> implements SubwayDetailContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.timeList)
    RecyclerView timeList;

    private StationTimeAdapter timeAdapter;
    /**
     * Starts empty so that the adapter can be built before any response; showStationTime then
     * hands the adapter the response's own list through setNewData.
     */
    private  List<StationTimeBean.ListBean.NextArriveMetroBean> timeData = new ArrayList<>();
    @BindView(R.id.mylocationRel)
    RelativeLayout mylocationRel;
    @BindView(R.id.destinationRel)
    RelativeLayout destinationRel;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.roadList)
    RecyclerView roadList;

    private StationRoadAdapter roadAdapter;
    private List<StationTimeBean.ListBean.ExitsBean> roadData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subwaydetail);
        // Binding has to follow setContentView, since the views are looked up in the content view
        // that call creates.
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        super.initView();
        // The same extra is the station name sent in the request and passed on by both row clicks.
        toolbar.setTitle(getIntent().getStringExtra("title"));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        this.setSupportActionBar(toolbar);
    }

    @Override
    public void initData() {
        super.initData();
        timeList.setLayoutManager(new LinearLayoutManager(this));
        timeAdapter = new StationTimeAdapter(timeData);
        timeList.setAdapter(timeAdapter);

        roadList.setLayoutManager(new LinearLayoutManager(this));
        roadAdapter = new StationRoadAdapter(roadData);
        roadList.setAdapter(roadAdapter);

        // The first three arguments are fixed at "1" here; only the station name changes from
        // screen to screen.
        presenter.loadStationTime("1","1","1",getIntent().getStringExtra("title"));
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

        mylocationRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both rows open the same activity with the current title; only the bundle key
                // differs, locationName here and destinationName below.
                bundle.putString("locationName",toolbar.getTitle().toString());
                openActivity(SubwayChangeAcitivity.class,bundle);
            }
        });

        destinationRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("destinationName",toolbar.getTitle().toString());
                openActivity(SubwayChangeAcitivity.class,bundle);
            }
        });
    }

    @Override
    public void showStationTime(StationTimeBean stationTimeBean) {
        // Only the first list entry is shown; an empty list shows the empty page.
        if (stationTimeBean.getList().isEmpty()) {
            loadingLayout.setStatus(LoadingLayout.Empty);
            return;
        }
        loadingLayout.setStatus(LoadingLayout.Success);
        // The arrivals and the exits both come from the first list entry, so the two lists always
        // describe the same entry.
        timeAdapter.setNewData(stationTimeBean.getList().get(0).getNextArriveMetro());
        roadAdapter.setNewData(stationTimeBean.getList().get(0).getExits());
    }

    @Override
    public void showError(String errorMsg) {
        // The text is set before the status, so the error page shows this message when it appears.
        loadingLayout.setErrorText(errorMsg);
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onRequestStart() {
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    /**
     * Left empty: the status set by showStationTime or showError stays on screen after the request
     * ends.
     */
    @Override
    public void onRequestEnd() {

    }
}
