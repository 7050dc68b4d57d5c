/*
 * Lists transit transfer options between a start and a destination and lets the user pick or swap
 * either end. initData reads both labels and coordinate strings from the intent, builds a list of
 * five entries and attaches the adapter. Tapping either row opens BusSearchActivity for a result
 * with request code 1 or 2, and onActivityResult writes the picked name and formatted coordinates
 * back. swapLocations exchanges both labels and both coordinate strings. Tapping an entry opens
 * BusChangeDetailActivity with the whole list and the tapped position.
 */
package com.solrevo.aladdin.ui.bus.buschange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.BusChangeBean;
import com.solrevo.aladdin.ui.bus.buschangedetail.BusChangeDetailActivity;
import com.solrevo.aladdin.ui.bus.bussearch.BusSearchActivity;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.weavey.loading.lib.LoadingLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusChangeActivity extends BaseFrameActivity<BusChangePresenter, BusChangeModel> implements BusChangeContract.View {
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
    private BusChangeAdpater busChangeAdapter;
    /**
     * Backing list shared with the adapter and sent whole to the detail screen; it holds an
     * ArrayList, which lets the Serializable cast there succeed.
     */
    private List<BusChangeBean> changeList = new ArrayList<>();
    /**
     * Coordinate strings for the two ends, kept in step with the labels by swapLocations and
     * onActivityResult; initData replaces the empty defaults with the intent extras, which are
     * null when absent.
     */
    private String startLocation = "";
    private String destinationLocation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buschange);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        //顶部导航栏设置
        toolbar.setTitle("换乘方案");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);
    }

    @Override
    public void initData() {
        super.initData();
        mylocation.setText(getIntent().getStringExtra("mylocation"));
        destination.setText(getIntent().getStringExtra("destination"));
        startLocation = getIntent().getStringExtra("startLocation");
        destinationLocation = getIntent().getStringExtra("destinationLocation");
        //页面布局加载设置
        loadingLayout.setStatus(LoadingLayout.Success);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        busChangeList.setLayoutManager(layoutManager);
        //假数据设置
        for (int i = 0; i < 5; i++) {
            BusChangeBean changeBean = new BusChangeBean();
            changeBean.setRoad((i + 1) + "路");
            changeList.add(changeBean);
        }
        for (int i = 0; i < changeList.size(); i++) {
            // ListBean is an inner class, so each one is created through its owning BusChangeBean;
            // every entry gets a one-item list whose single stop reads 我的位置.
            BusChangeBean.ListBean listBean = changeList.get(i).new ListBean();
            listBean.setLocation("我的位置");
            List<BusChangeBean.ListBean> listBeen = new ArrayList<>();
            listBeen.add(listBean);
            changeList.get(i).setList(listBeen);
        }
        busChangeAdapter = new BusChangeAdpater(changeList);
        busChangeList.setAdapter(busChangeAdapter);
    }


    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
        mylocationRel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putString("location", "mylocation");
                // Request code 1 marks the start point in onActivityResult; the "location" extra
                // carries which end is being picked.
                openActivityForResult(BusSearchActivity.class, bundle, 1);
            }
        });
        destinationRel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Bundle bundle = new Bundle();
                bundle.putString("location", "destination");
                // Request code 2 marks the destination in onActivityResult.
                openActivityForResult(BusSearchActivity.class, bundle, 2);
            }
        });
        exchange.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                swapLocations();
            }
        });
        // busChangeAdapter is created in initData, which therefore has to run before this line.
        busChangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                Bundle bundle = new Bundle();
                // The whole list and the tapped position are sent, so the detail screen receives
                // every option, not just the tapped one.
                bundle.putSerializable("list", (Serializable) changeList);
                bundle.putInt("position", position);
                openActivity(BusChangeDetailActivity.class, bundle);
            }
        });

    }


    /**
     * 交换两个位置
     */
    private void swapLocations() {
        String locationText = mylocation.getText().toString();
        // An empty destination clears the start and shows its hint; for example start "A" and
        // destination "" end as an empty start with hint and destination "A".
        if (destination.getText().toString().equals("")) {
            mylocation.setText("");
            mylocation.setHint("从哪里出发");
        } else
            mylocation.setText(destination.getText().toString());
        destination.setText(locationText);

        // The coordinate strings are swapped in every case, including when the start label was
        // cleared above.
        String location = startLocation;
        startLocation = destinationLocation;
        destinationLocation = location;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave both ends unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                mylocation.setText(data.getStringExtra("locationpoi"));
                // Missing latitude or longitude extras become 0 before formatting.
                LatLng myLatLng = new LatLng(data.getDoubleExtra("locationLat", 0), data.getDoubleExtra("locationLng", 0));
                startLocation = CoordinateConverter.formatLatLng(myLatLng);
                // If both ends would read 我的位置, the destination is cleared with its hint and empty
                // coordinates, so the two ends never both stay at the current location; case 2
                // does the same for the start.
                if (destination.getText().toString().equals("我的位置")) {
                    if (mylocation.getText().toString().equals("我的位置")) {
                        destination.setText("");
                        destination.setHint("到哪里");
                        destinationLocation = "";
                    }
                }
                break;
            case 2:
                destination.setText(data.getStringExtra("locationpoi"));
                LatLng destinationLatLng = new LatLng(data.getDoubleExtra("locationLat", 0), data.getDoubleExtra("locationLng", 0));
                destinationLocation = CoordinateConverter.formatLatLng(destinationLatLng);
                if (mylocation.getText().toString().equals("我的位置")) {
                    if (destination.getText().toString().equals("我的位置")) {
                        mylocation.setText("");
                        mylocation.setHint("从哪里出发");
                        startLocation = "";
                    }
                }
                break;
        }
    }
}
