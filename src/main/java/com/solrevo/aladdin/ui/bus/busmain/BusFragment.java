/*
 * Runs the bus trip planner screen, which holds a start and a destination. Each endpoint has a
 * display label in a TextView and a formatted coordinate string, and the screen opens the search
 * screens that fill them in. On view creation it binds views, starts a one-shot high-accuracy
 * location request that can seed the start coordinate, and sets up click listeners. Picker screens
 * send back a label plus latitude and longitude through onActivityResult: request code 1 fills the
 * start and code 2 the destination. The search button goes on only when both coordinate strings
 * are non-empty, then passes labels and coordinates to the route-change screen.
 */
package com.solrevo.aladdin.ui.bus.busmain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameFragment;
import com.solrevo.aladdin.ui.bus.buschange.BusChangeActivity;
import com.solrevo.aladdin.ui.bus.bussearch.BusSearchActivity;
import com.solrevo.aladdin.ui.bus.routesearch.RouteSearchActivity;
import com.solrevo.aladdin.ui.bus.stationsearch.StationSearchActivity;
import com.solrevo.aladdin.util.CoordinateConverter;

public class BusFragment extends BaseFrameFragment<BusPresenter, BusModel> implements BusContract.View {

    @BindView(R.id.exchange)
    RelativeLayout exchange;
    @BindView(R.id.mylocation)
    TextView mylocation;
    @BindView(R.id.destination)
    TextView destination;
    @BindView(R.id.search)
    RelativeLayout search;
    @BindView(R.id.mylocationRel)
    RelativeLayout mylocationRel;
    @BindView(R.id.destinationRel)
    RelativeLayout destinationRel;
    @BindView(R.id.searchRoad)
    RelativeLayout searchRoad;
    @BindView(R.id.searchLine)
    RelativeLayout searchLine;

    /**
     * Created in onCreateView and stopped and destroyed in onDestroyView.
     */
    private AMapLocationClient locationClient = null;
    /**
     * Options for the location client, high-accuracy mode with a single fix, set up in
     * initLocation.
     */
    private AMapLocationClientOption locationOption = null;
    //起点位置
    private String startLocation = "";
    //终点位置
    private String destinationLocation = "";


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_bus, container, false);
        // Binding must come first because initListeners sets click listeners on the bound fields,
        // which are null until this call.
        ButterKnife.bind(this, view);
        initLocation();
        initData();
        initListeners();
        return view;
    }

    private void initLocation() {
        // A new client is built on every onCreateView, so a recreated view asks for a fresh fix.
        // The listener and options are set before startLocation so the result reaches
        // locationListener.
        locationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        locationOption.setOnceLocation(true);
        //设置定位监听
        locationClient.setLocationListener(locationListener);
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * The two picker rows use request codes that onActivityResult maps back to an endpoint: 1 for
     * the start, 2 for the destination.
     */
    private void initListeners() {
        mylocationRel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Bundle bundle = new Bundle();
                // Tags the request with the endpoint being chosen; the reply is routed by request
                // code 1, not by this extra.
                bundle.putString("location", "mylocation");
                openActivityForResult(BusSearchActivity.class, bundle, 1);
            }
        });
        destinationRel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                Bundle bundle = new Bundle();
                bundle.putString("location", "destination");
                // Request code 2 sends the picker's reply to the destination fields in
                // onActivityResult.
                openActivityForResult(BusSearchActivity.class, bundle, 2);
            }
        });
        //起点终点互换
        exchange.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                swapLocations();
            }
        });
        //查询公交站点
        searchRoad.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Station and line searches take no state from this screen, so no extras are
                // passed.
                openActivity(StationSearchActivity.class, null);
            }
        });
        //查询公交线路
        searchLine.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                openActivity(RouteSearchActivity.class, null);
            }
        });
        search.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The check uses the coordinate strings, not the labels, so a start set only by
                // the location fix passes even while the start label is blank.
                if (startLocation.equals("")) {
                    showToast("请先输入出发地");
                    return;
                }
                if (destinationLocation.equals("")) {
                    showToast("请先输入目的地");
                    return;
                }
                Bundle bundle = new Bundle();
                // Both labels and both coordinates are forwarded under fixed keys.
                bundle.putString("mylocation", mylocation.getText().toString());
                bundle.putString("destination", destination.getText().toString());
                bundle.putString("startLocation", startLocation);
                bundle.putString("destinationLocation", destinationLocation);
                // Request code 1 is the same code the start picker uses, so a RESULT_OK reply from
                // this screen goes through the start branch of onActivityResult.
                openActivityForResult(BusChangeActivity.class, bundle, 1);
            }
        });
    }

    /**
     * Swaps labels and coordinates of the two endpoints. Example: start label "A" with coordinate
     * a, and an empty destination with coordinate "". The result is an empty start label with its
     * hint set again and coordinate "", and a destination label "A" with coordinate a.
     */
    private void swapLocations() {
        String locationTemp = mylocation.getText().toString();
        if (destination.getText().toString().equals("")) {
            mylocation.setText("");
            mylocation.setHint("从哪里出发");
        } else {
            mylocation.setText(destination.getText().toString());
        }
        destination.setText(locationTemp);

        // Coordinates are swapped on their own, through a temporary, so each label still matches
        // its coordinate after the swap.
        String startLocationTemp = startLocation;
        startLocation = destinationLocation;
        destinationLocation = startLocationTemp;
    }

    @Override
    public void onDestroyView() {
        // Stopping and destroying the client ties location work to the view's lifetime;
        // initLocation builds a new client if the view is created again.
        super.onDestroyView();
        //停止定位
        locationClient.stopLocation();
        //销毁定位客户端
        locationClient.onDestroy();
    }

    /**
     * Receives the one-shot fix. Error code 0 updates only startLocation, not the start label. Any
     * other code is logged and leaves startLocation unchanged, and a null location is ignored.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LatLng latlng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    startLocation = CoordinateConverter.formatLatLng(latlng);
                } else {
                    //定位失败:
                    Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());

                }
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    mylocation.setText(data.getStringExtra("locationpoi"));
                    // A missing latitude or longitude extra defaults to 0, which gives a
                    // coordinate at (0, 0).
                    double lat1 = data.getDoubleExtra("locationLat", 0);
                    double lng1 = data.getDoubleExtra("locationLng", 0);
                    LatLng startLatLng = new LatLng(lat1, lng1);
                    startLocation = CoordinateConverter.formatLatLng(startLatLng);
                    //两个点都是我的位置的时候
                    if (destination.getText().toString().equals("我的位置")&& mylocation.getText().toString().equals("我的位置")) {
                        destination.setText("");
                        destination.setHint("到哪里");
                        destinationLocation = "";
                    }
                    break;
                case 2:
                    destination.setText(data.getStringExtra("locationpoi"));
                    double lat = data.getDoubleExtra("locationLat", 0);
                    double lng = data.getDoubleExtra("locationLng", 0);
                    LatLng destinationLatLng = new LatLng(lat, lng);
                    destinationLocation = CoordinateConverter.formatLatLng(destinationLatLng);
                    //两个点都是我的位置的时候
                    if (mylocation.getText().toString().equals("我的位置") && destination.getText().toString().equals("我的位置")) {
                        mylocation.setText("");
                        mylocation.setHint("从哪里出发");
                        startLocation="";
                    }
                    break;
            }
        }
    }

    /**
     * Empty; called from onCreateView between initLocation and initListeners.
     */
    private void initData() {
    }

    /**
     * No-op versions of the view contract's request hooks.
     */
    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
