/*
 * Shows a map, waits for the first usable location fix, then asks the AMap route service for a
 * walking route from that fix to the latitude and longitude passed in the launching intent.
 * initView sets up the map, the location layer, the route search and a loading dialog.
 * onMyLocationChange turns the first nonzero fix into currentLocation and calls planRoute. The
 * asynchronous result arrives in onWalkRouteSearched, which draws the first path, fits the camera
 * to it and writes its duration and distance. Every branch of that callback dismisses the dialog,
 * as does a failed fix before the first valid one, and the host lifecycle calls are forwarded to
 * the MapView.
 */
package com.solrevo.aladdin.ui.bicycle.bicycleroad;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.WalkPathOverlay;

public class BicycleRoadActivity extends BaseFrameActivity<BicycleRoadPresenter, BicycleRoadModel>
        implements AMap.OnMyLocationChangeListener, BicycleRoadContract.View, RouteSearch.OnRouteSearchListener {
    private static final int routeColor = Color.argb(180, 3, 145, 255);
    private static final int fillColor = Color.argb(10, 0, 0, 180);
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.distanceAndTime)
    TextView distanceAndTime;
    private AMap aMap;
    private MyLocationStyle locationStyle;
    /**
     * Stays true until the first fix with nonzero latitude and longitude, so only that fix moves
     * the camera and starts planning; later fixes are ignored by onMyLocationChange.
     */
    private boolean firstLocationFix = true;
    /**
     * Set only from that first valid fix and never updated afterwards, so the route always starts
     * where the user was when that fix arrived.
     */
    private Location currentLocation;
    private RouteSearch routeSearch;
    private LatLonPoint fromPoint;//起点
    private LatLonPoint toPoint;//终点
    private WalkRouteResult walkRouteResult;//步行规划路径的结果
    // 3 = 步行
    private final int travelMode = 3;
    /**
     * Shown in initView and dismissed by onWalkRouteSearched or by a failed first fix in
     * onMyLocationChange.
     */
    private MaterialDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bicycleroad);
        ButterKnife.bind(this);
        // The MapView needs the activity's onCreate forwarded before its map is used; this runs
        // after ButterKnife.bind because mapView is null until then.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        //顶部导航栏设置
        toolbar.setTitle("路线规划");
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        //MapView初始化
        setSupportActionBar(toolbar);
        // The null check keeps the fixed initial camera position at zoom 16 and the map settings
        // from being applied a second time if initView runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.876, 121.560634), 16));
            initMapSettings();
        }
        // Fixes from the location layer enabled in initMapSettings reach onMyLocationChange
        // through this listener.
        aMap.setOnMyLocationChangeListener(this);

        // 初始化routeSearch 对象
        routeSearch = new RouteSearch(this);
        // Results of calculateWalkRouteAsyn come back to this activity's onWalkRouteSearched.
        routeSearch.setRouteSearchListener(this);
        //进度条设置
        getDialogHelper().setLoadingText("正在规划路径...");
        progressDialog = getDialogHelper().createLoadingDialog();
        // Non-cancelable, so the back key cannot close it; it stays up until a route callback or a
        // failed first fix dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * 地图界面交互设置
     */
    private void initMapSettings() {
        aMap.getUiSettings().setLogoBottomMargin(-50);//隐藏logo
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止双指转动地图
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止倾斜地图
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//禁用定位按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);//禁用"+，-"缩放控件
        aMap.setMyLocationEnabled(true);//显示定位层并且可以触发定位
        //设置定位蓝点
        locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        // A fully transparent stroke and fill hide the accuracy circle, so only the custom icon is
        // visible and the stroke width has no visible effect.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.strokeWidth(15);
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Requests a fix every 10000 ms, that is every 10 seconds; only the first valid one is
        // used for planning.
        locationStyle.interval(10000L);
        // With this type the location layer does not recenter the camera on each fix, so the
        // camera moves only where this class moves it.
        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(locationStyle);
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 路线规划
     */
    private void planRoute(final int travelMode, final int walkMode) {
        // Guards against a call before any valid fix; it returns without a query and leaves the
        // loading dialog as it is.
        if (currentLocation == null) {
            showToast("正在定位中，请稍后再试");
            return;
        }
        fromPoint = new LatLonPoint(currentLocation.getLatitude(), currentLocation.getLongitude());
        // The destination comes from the intent's lat and lng extras; a missing extra becomes 0
        // for that coordinate.
        toPoint = new LatLonPoint(getIntent().getDoubleExtra("lat", 0), getIntent().getDoubleExtra("lng", 0));
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(fromPoint, toPoint);
        // Only mode 3 issues a query; for any other value no search starts and no route callback
        // follows.
        if (travelMode == 3) {
            RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
            routeSearch.calculateWalkRouteAsyn(query); // 异步路径规划步行模式查询
        }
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
    }


    /**
     * Lifecycle events are forwarded to the MapView, which depends on them to manage its rendering
     * and resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    public void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle it receives again in onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMyLocationChange(Location location) {
        // A fix with latitude or longitude exactly 0 counts as no fix. Before the first valid one,
        // such a fix ends the planning with a message.
        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
            // The valid fix is saved, the camera animates to it at zoom 16, and the flag is
            // cleared before planRoute so a later fix cannot start a second search.
            if (firstLocationFix) {
                currentLocation = location;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 16));
                firstLocationFix = false;
                planRoute(travelMode, 0);
            }
        } else if (firstLocationFix) {
            progressDialog.dismiss();
            showToast("定位未完成，路径规划失败！");
        }

    }


    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
        // 1000 表示查询成功
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            // A result counts only if it is non-null with a non-null, non-empty path list; each
            // failing case dismisses the dialog and shows the same toast.
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    progressDialog.dismiss();
                    this.walkRouteResult = walkRouteResult;
                    // Only the first path is drawn and measured; any further paths in the result
                    // are ignored.
                    final WalkPath walkPath = this.walkRouteResult.getPaths().get(0);
                    // The overlay draws the path between the result's start and target positions
                    // on aMap, and zoomToFit then moves the camera so the whole route is visible.
                    WalkPathOverlay walkPathOverlay = new WalkPathOverlay(this, aMap,
                            walkPath, this.walkRouteResult.getStartPos(),
                            this.walkRouteResult.getTargetPos());
                    walkPathOverlay.buildRoute();
                    walkPathOverlay.zoomToFit();
                    // The casts truncate: a distance of 1234.7 becomes 1234 and a duration of
                    // 899.9 becomes 899.
                    int distance = (int) walkPath.getDistance();//单位：米
                    int duration = (int) walkPath.getDuration();//单位：秒
                    // The parts from each formatter are joined with no separator; the text reads
                    // duration, a comma, distance, then the walking suffix.
                    String distanceAndTimeText = TextUtils.join("", CoordinateConverter.formatDuration(duration)) + "," + TextUtils.join("", CoordinateConverter.formatDistance(distance)) + "（步行）";
                    distanceAndTime.setText(distanceAndTimeText);
                } else {
                    progressDialog.dismiss();
                    showToast("路径规划失败，请稍后再试！");
                }

            } else {
                progressDialog.dismiss();
                showToast("路径规划失败，请稍后再试！");
            }
        } else {
            progressDialog.dismiss();
            showToast("路径规划失败，请稍后再试！");
        }


    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestEnd() {

    }
}
