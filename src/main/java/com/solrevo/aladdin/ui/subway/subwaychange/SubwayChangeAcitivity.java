/*
 * Lets the user choose a start and a destination station and lists the transfer routes between
 * them. Tapping either row opens SubwayStationActivity for a result, with request code 1 for the
 * start and 2 for the destination. onActivityResult writes the chosen stop name into the matching
 * TextView and requests routes once both are filled. Pull-to-refresh sends the same request.
 * Results arrive through showChanges or showError, while onRequestStart and onRequestEnd toggle
 * the refresh spinner. The start and end names are held only as the text of the two TextViews,
 * which is read when requesting and when opening a route's detail.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.subway.SubwayChangeBean;
import com.solrevo.aladdin.bean.subway.SubwayStationBean;
import com.solrevo.aladdin.ui.subway.subwaychangedetail.SubwayChangeDetailActivity;
import com.solrevo.aladdin.ui.subway.subwaystation.SubwayStationActivity;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class SubwayChangeAcitivity extends BaseFrameActivity<SubwayChangePresenter,SubwayChangeModel> implements SubwayChangeContract.View{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exchange)
    RelativeLayout exchange;
    @BindView(R.id.mylocation)
    TextView mylocation;
    @BindView(R.id.mylocationRel)
    RelativeLayout mylocationRel;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.destinationRel)
    RelativeLayout destinationRel;
    @BindView(R.id.busChangeList)
    RecyclerView busChangeList;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Created in initView over changeList; later results replace its data through setNewData.
     */
    private SubwayChangeAdapter adapter;

    /**
     * Only the adapter's initial, empty backing list.
     */
    private List<SubwayChangeBean.ListBean> changeList=new ArrayList<SubwayChangeBean.ListBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subwaychange);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        //初始化ToolBar
        toolbar.setTitle("换乘方案");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));


        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);

        setSupportActionBar(toolbar);
        busChangeList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new SubwayChangeAdapter(changeList);
        busChangeList.setAdapter(adapter);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(SubwayChangeAcitivity.this, R.color.colorPrimary));

    }

    @Override
    public void initData() {
        super.initData();
        // Only one extra is used. A non-null locationName fills the start; otherwise
        // destinationName fills the destination, so a caller passing both gets just the start
        // filled.
        if (getIntent().getStringExtra("locationName")!=null){
            mylocation.setText(getIntent().getStringExtra("locationName"));
        }else{
            destination.setText(getIntent().getStringExtra("destinationName"));
        }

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
                // Request code 1 tells onActivityResult to fill the start field.
                openActivityForResult(SubwayStationActivity.class,null,1);

            }
        });
        destinationRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 2 tells onActivityResult to fill the destination field.
                openActivityForResult(SubwayStationActivity.class,null,2);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With either end empty there is nothing to ask for, so the spinner the swipe
                // started is just stopped.
                if (mylocation.getText().toString().equals("")||destination.getText().toString().equals("")){
                    onRequestEnd();

                }else{
                    // The first three arguments are fixed strings; start and destination come from
                    // the two TextViews, the same call that requestChanges makes.
                    presenter.requestSubwayChange("1","1","1",mylocation.getText().toString(),destination.getText().toString());

                }
            }
        });
    }

    @Override
    public void onRequestStart() {
        // View.post runs the change on the UI thread via the layout's queue, whatever thread
        // reports the request state.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onRequestEnd() {
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void showChanges(final SubwayChangeBean bean) {
        // An empty list switches the layout to its empty state with a message; a non-empty one
        // shows the list and replaces the adapter data with it.
        if (bean.getList().size()==0){
            loadingLayout.setEmptyText("暂无换乘数据");
            loadingLayout.setStatus(LoadingLayout.Empty);

        }else{
            loadingLayout.setStatus(LoadingLayout.Success);

            adapter.setNewData(bean.getList());

        }

        // Set again on every result, capturing this bean. A click sends the whole response, the
        // clicked position, and the start and end text to the detail screen.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putSerializable("subwayChangeBean",bean);
                bundle.putInt("position",position);
                bundle.putString("start",mylocation.getText().toString());
                bundle.putString("end",destination.getText().toString());

                openActivity(SubwayChangeDetailActivity.class,bundle);
            }
        });
    }

    @Override
    public void showError(String error) {
        // Switches to the error state and shows the message passed in.
        loadingLayout.setStatus(LoadingLayout.Error);
        loadingLayout.setErrorText(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here before any extra is read.
        if (resultCode != RESULT_OK) {
            return;
        }
        SubwayStationBean.ListBean.OneBean oneStation;
        SubwayStationBean.ListBean.TwoBean twoStation;

        // The picker returns one of two station types under different keys; the first type is
        // preferred and the second is used when it is absent, so at least one of the two must be
        // present.
        oneStation= (SubwayStationBean.ListBean.OneBean) data.getSerializableExtra("stationOneName");
        twoStation= (SubwayStationBean.ListBean.TwoBean) data.getSerializableExtra("stationTwoName");

        switch (requestCode) {
            case 1:
                //我的位置
                if (oneStation!=null){
                    mylocation.setText(oneStation.getStopName());
                }else{
                    mylocation.setText(twoStation.getStopName());
                }
                // Sends a request only if the destination is already set as well.
                requestChanges();
                break;
            case 2:
                if (oneStation!=null){
                    destination.setText(oneStation.getStopName());
                }else{
                    destination.setText(twoStation.getStopName());
                }

                requestChanges();

                break;
            default:
                break;
        }
    }
    /**
     * 起点和终点都已选择时请求换乘方案
     */
    private void requestChanges() {
        if (!mylocation.getText().toString().equals("")&&!destination.getText().toString().equals("")){
            // Example: picking the start first leaves the destination empty, so nothing is sent;
            // picking the destination next sends both names.
            presenter.requestSubwayChange("1","1","1",mylocation.getText().toString(),destination.getText().toString());
        }
    }
}
