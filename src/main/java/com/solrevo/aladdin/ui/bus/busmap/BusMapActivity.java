/*
 * Shows a toolbar, bound text and image views, and an AMap MapView. Each activity lifecycle
 * callback calls the superclass, then forwards the event to the same method on the MapView.
 * initView sets the toolbar and fetches the AMap from the MapView once, and the toolbar's back
 * arrow finishes the activity.
 */
package com.solrevo.aladdin.ui.bus.busmap;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.util.PreferenceHelper;

public class BusMapActivity extends BaseFrameActivity<BusMapPresenter, BusMapModel> implements BusMapContract.View {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.from_station_tv)
    TextView fromStationTv;
    @BindView(R.id.to_station_tv)
    TextView toStationTv;
    @BindView(R.id.flip_direction_iv)
    ImageView flipDirectionIv;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.ticket_price_tv)
    TextView ticketPriceTv;
    @BindView(R.id.map)
    MapView map;
    /**
     * Fetched from the MapView in initView; null until then.
     */
    private AMap aMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busmap);
        // Views must be bound before map.onCreate, since map is a bound field.
        ButterKnife.bind(this);
        //在activity执行onCreate时执行map.onCreate(savedInstanceState)，创建地图
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is driven only through these forwarded calls, so each lifecycle override
        // passes its event on.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the bundle that a later onCreate hands back to map.onCreate.
        map.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        super.initView();
        PreferenceHelper.init("userdata", this);
        // The title is a fixed string, not taken from any data.
        toolbar.setTitle("155路");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);

        // The null check keeps an existing AMap if initView runs again.
        if (aMap == null) {
            aMap = map.getMap();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Back navigation just finishes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
