/*
 * Shows the details of one order on a map screen: the order passed in the intent is drawn as a
 * pickup marker, or as pickup and drop-off markers, and one of six panels is made visible
 * according to its status and whether it has a reserved time. Lifecycle calls are forwarded to the
 * map view. initView reads the stored mobile number and the order and prepares the map, and
 * initData, which depends on both, then fills the chosen panel. Panel buttons and the toolbar menu
 * send cancel or new-order requests through the presenter, whose callbacks show or close the
 * loading dialog and open the cancel, waiting or home screens. For finished orders with two
 * markers, a driving route is requested asynchronously and drawn in onDriveRouteSearched.
 */
package com.solrevo.aladdin.ui.order.ordernewdetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.common.OrderDetailBean;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.texi.texicancel.TexiCancelOrderActivity;
import com.solrevo.aladdin.ui.texi.texiwait.TexiWaitActivity;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.DrivingRouteOverlay;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.util.DateUtils;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.widget.ListPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态的map详情画面
 */
public class OrderNewDetailActivity extends BaseFrameActivity<OrderNewDetailPresenter, OrderNewDetailDetailMoudle> implements RouteSearch.OnRouteSearchListener, OrderNewDetailContract.View {


    /**
     * Needs every lifecycle call forwarded from this activity (create, resume, pause, save,
     * destroy), or the map does not render or release correctly.
     */
    @BindView(R.id.order_status_map)
    MapView mapView;

    //---------------适用于订单状态为0,1---------------
    @BindView(R.id.appoint_wait_lin)
    LinearLayout appointWaitLin;
    @BindView(R.id.appoint_wait_appointtime_tv)
    TextView appointWaitAppointTimeTv;
    @BindView(R.id.appoint_wait_getonadd_tv)
    TextView appointWaitGetOnAddTv;
    @BindView(R.id.appoint_wait_getoffadd_tv)
    TextView appointWaitGetOffAddTv;
    @BindView(R.id.appoint_wait_cancelcall_rel)
    RelativeLayout appointWaitCancelCallRel;

    //---------------适用于订单状态为2,202---------------
    @BindView(R.id.appoint_execute_hurry_lin)
    LinearLayout appExeHurryLin;
    @BindView(R.id.appoint_execute_hurry_name_tv)
    TextView appExeHurryNameTv;
    @BindView(R.id.appoint_execute_hurry_vehicle_tv)
    TextView appExeHurryVehicleTv;
    @BindView(R.id.appoint_execute_hurry_getonadd_tv)
    TextView appExeHurryGetOnAddTv;
    @BindView(R.id.appoint_execute_hurry_getoffadd_tv)
    TextView appExeHurryGetOffAddTv;
    @BindView(R.id.appoint_execute_hurry_createtime_tv)
    TextView appExeHurryCreateTimeTv;
    /**
     * The up and down arrows of each panel act as its expand state: a visible down arrow means the
     * extra details are collapsed, and onClick flips both arrows and the details row together.
     */
    @BindView(R.id.appoint_execute_hurry_up_iv)
    ImageView appExeHurryUpIv;
    @BindView(R.id.appoint_execute_hurry_down_iv)
    ImageView appExeHurryDownIv;
    @BindView(R.id.appoint_execute_hurry_more_lin)
    LinearLayout appExeHurryMoreLin;
    @BindView(R.id.appoint_execute_hurry_more_show_lin)
    LinearLayout appExeHurryMoreShowLin;
    /**
     * Opens the cancel screen with request code 1, and its result is handled in onActivityResult.
     * Hidden when the order has no destination yet.
     */
    @BindView(R.id.appoint_execute_hurry_cancelorder_rel)
    RelativeLayout appExeHurryCancelOrederRel;

    //---------------适用于订单状态为4,5---------------
    @BindView(R.id.appoint_execute_rush_lin)
    LinearLayout appExeRushLin;
    @BindView(R.id.appoint_execute_rush_name_tv)
    TextView appExeRushNameTv;
    @BindView(R.id.appoint_execute_rush_vehicle_tv)
    TextView appExeRushVehicleTv;
    @BindView(R.id.appoint_execute_rush_getonadd_tv)
    TextView appExeRushGetOnAddTv;
    @BindView(R.id.appoint_execute_rush_getoffadd_tv)
    TextView appExeRushGetOffAddTv;
    @BindView(R.id.appoint_execute_rush_getontime_tv)
    TextView appExeRushGetOnTimeTv;
    @BindView(R.id.appoint_execute_rush_createtime_tv)
    TextView appExeRushCreateTimeTv;
    @BindView(R.id.appoint_execute_rush_up_iv)
    ImageView appExeRushUpIv;
    @BindView(R.id.appoint_execute_rush_down_iv)
    ImageView appExeRushDownIv;
    @BindView(R.id.appoint_execute_rush_more_lin)
    LinearLayout appExeRushMoreLin;
    @BindView(R.id.appoint_execute_rush_more_show_lin)
    LinearLayout appExeRushMoreShowLin;

    //---------------适用于预约单的失败画面---------------
    @BindView(R.id.appoint_fail_lin)
    LinearLayout appointFailLin;
    @BindView(R.id.appoint_fail_createtime_tv)
    TextView appointFailCreatetimeTv;
    @BindView(R.id.appoint_fail_getonadd_tv)
    TextView appointFailGetOnAddTv;
    @BindView(R.id.appoint_fail_getoffadd_tv)
    TextView appointFailGetOffAddTv;
    @BindView(R.id.appoint_fail_reason_tv)
    TextView appointFailReasonTv;
    @BindView(R.id.appoint_fail_up_iv)
    ImageView appointFailUpIv;
    @BindView(R.id.appoint_fail_down_iv)
    ImageView appointFailDownIv;
    @BindView(R.id.appoint_fail_more_lin)
    LinearLayout appointFailMoreLin;
    @BindView(R.id.appoint_fail_more_show_lin)
    LinearLayout appointFailMoreShowLin;
    /**
     * Visible only when the reservation is at least one hour ahead of the current time and a
     * destination is known; see initData.
     */
    @BindView(R.id.appoint_fail_callagain_rel)
    RelativeLayout appointFailCallagainRel;

    //---------------适用于实时订单的失败画面---------------
    @BindView(R.id.order_fail_lin)
    LinearLayout orderFailLin;
    @BindView(R.id.order_fail_createtime_tv)
    TextView orderFailCreatetimeTv;
    @BindView(R.id.order_fail_getonadd_tv)
    TextView orderFailGetOnAddTv;
    @BindView(R.id.order_fail_getoffadd_tv)
    TextView orderFailGetOffAddTv;
    @BindView(R.id.order_fail_reason_tv)
    TextView orderFailReasonTv;
    @BindView(R.id.order_fail_up_iv)
    ImageView orderFailUpIv;
    @BindView(R.id.order_fail_down_iv)
    ImageView orderFailDownIv;
    @BindView(R.id.order_fail_more_lin)
    LinearLayout orderFailMoreLin;
    @BindView(R.id.order_fail_more_show_lin)
    LinearLayout orderFailMoreShowLin;
    /**
     * Resubmits the same trip as an immediate order; hidden when noDestination is set.
     */
    @BindView(R.id.order_fail_callagain_rel)
    RelativeLayout orderFailCallagainRel;

    //---------------适用于订单状态为9---------------
    @BindView(R.id.order_finish_lin)
    LinearLayout orderFinishLin;
    @BindView(R.id.order_finish_name_tv)
    TextView orderFinishNameTv;
    @BindView(R.id.order_finish_vehicle_tv)
    TextView orderFinishVehicleTv;
    @BindView(R.id.order_finish_money_tv)
    TextView orderFinishMoneyTv;
    @BindView(R.id.order_finish_getontime_tv)
    TextView orderFinishGetOnTimeTv;
    @BindView(R.id.order_finish_getofftime_tv)
    TextView orderFinishGetOffTimeTv;
    @BindView(R.id.order_finish_distance_tv)
    TextView orderFinishDistanceTv;
    @BindView(R.id.order_finish_getonadd_tv)
    TextView orderFinishGetOnAddTv;
    @BindView(R.id.order_finish_getoffadd_tv)
    TextView orderFinishGetOffAddTv;
    @BindView(R.id.order_finish_up_iv)
    ImageView orderFinishUpIv;
    @BindView(R.id.order_finish_down_iv)
    ImageView orderFinishDownIv;
    @BindView(R.id.order_finish_more_lin)
    LinearLayout orderFinishMoreLin;
    @BindView(R.id.order_finish_evaluate_lin)
    LinearLayout orderFinishEvaluateLin;
    @BindView(R.id.order_finish_more_show_lin)
    LinearLayout orderFinishMoreShowLin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//导航栏

    /**
     * Read from the "userdata" preferences in initView, defaulting to "", and passed as the first
     * argument of every submitOrder call.
     */
    private String mobile;
    /**
     * The order handed over in the "orderlist" intent extra. initData, the menu and the click
     * handlers all dereference it, so the extra must be present.
     */
    private OrderDetailBean orderDetail;
    /**
     * Fetched from the map view only once, in initView. Every marker, camera move and route
     * overlay draws on it.
     */
    private AMap aMap;
    /**
     * Set by whichever marker method runs in initData; each call adds a new marker rather than
     * moving an existing one.
     */
    private Marker startMarker;
    /**
     * Non-null only after showRouteMarkers has run. initData uses this to decide whether a route
     * search has two real points.
     */
    private Marker endMarker;

    /**
     * Replaced on every onRequestStart, so onRequestEnd dismisses only the most recently created
     * dialog.
     */
    private MaterialDialog progressDialog;

    //路线规划起终点
    private RouteSearch routeSearch;
    /**
     * Holds the last successful driving result; only onDriveRouteSearched sets it.
     */
    private DriveRouteResult driveRouteResult;
    /**
     * Compared with the type argument of searchDriveRoute, where only this value starts a search.
     */
    private final int driveRouteType = 2;//驾车路线规划

    /**
     * Set in initData when the destination is "0.0,0.0"; the panels read it to hide cancel and
     * call-again buttons.
     */
    private boolean noDestination = false;
    /**
     * Copied from the order in initData. They feed the markers, the route search and every
     * resubmitted order, where a return trip swaps the two pairs.
     */
    private String location, destination, poi, destinationPoi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must come before mapView.onCreate, because mapView is null until the
        // binding fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);

        // Receives the saved state so the map can restore itself; the matching save is in
        // onSaveInstanceState.
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        // The map is resumed before the superclass, and in onPause it is paused before it, so the
        // map is active only while the activity is.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the map writes into the same bundle the activity is saving.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        super.initView();
        // init must run before getString, so the helper knows which preference store to read.
        PreferenceHelper.init("userdata", this);
        mobile = PreferenceHelper.getString("mobile", "");

        // The cast throws if the extra holds another type. A missing extra leaves orderDetail null
        // and fails later in initData.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("orderlist");

        //---------------toolbar 初始化---------------
        toolbar.setTitle(R.string.orderDetail);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        setSupportActionBar(toolbar);

        //---------------地图初始化---------------
        if (aMap == null) {
            // The null check limits map setup to the first call. The camera first centres at zoom
            // 10; setupMap then changes only the zoom to 15, and initData moves the camera again
            // to the order.
            aMap = mapView.getMap();
            //定位到象山
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.876, 121.560634), 10.0f));

            setupMap();
        }
    }

    @Override
    public void initData() {
        super.initData();
        LogUtils.log("xyz", "订单详情---" + new Gson().toJson(orderDetail));
        // These copies must be filled before the marker methods below, which parse location and
        // destination into map coordinates.
        location = orderDetail.getLocation();
        destination = orderDetail.getDestination();
        poi = orderDetail.getPoi();
        destinationPoi = orderDetail.getDestination_poi();
        // An empty destination shows the pickup marker alone. A destination of "0.0,0.0" means no
        // route is drawn: only the pickup marker is shown and noDestination is set, which later
        // hides the cancel and call-again buttons. Any other value draws both markers.
        // getDestination must not be null here.
        if (orderDetail.getDestination().equals("")) {
            //地图显示标记出发地
            showPickupMarker();
        } else if (orderDetail.getDestination().equals("0.0,0.0")) {
            //服务器还未定好终点
            noDestination = true;
            showPickupMarker();
        } else {
            //地图显示路线和两个标记
            showRouteMarkers();
        }
        //订单完成画面
        if (orderDetail.getStatus() == 9) {
            // Status 9 takes this branch whatever the reserved time is; every other status falls
            // to the reserved or real-time branches below.
            LogUtils.log("xyz", "显示订单完成布局");
            orderFinishLin.setVisibility(View.VISIBLE);

            //驾车路线规划
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(this);

            //设置驾车的起点和终点，策略为5; only between the two markers, so never to "" or 0,0
            if (endMarker != null) {
                // Strategy 5 is passed unchanged into the drive query; the route arrives later in
                // onDriveRouteSearched.
                searchDriveRoute(driveRouteType, 5);
            }

            orderFinishNameTv.setText(orderDetail.getDriverName());
            orderFinishVehicleTv.setText(orderDetail.getVehicleNumber());
            // The money value is shown as returned with the unit appended, with no rounding or
            // formatting.
            orderFinishMoneyTv.setText(orderDetail.getMoney() + "元");
            // Pickup and arrival times use the slash-minute format, while reserved times elsewhere
            // use formatDayTime.
            orderFinishGetOnTimeTv.setText(DateUtils.formatSlashMinute(orderDetail.getTimePicked()));
            orderFinishGetOffTimeTv.setText(DateUtils.formatSlashMinute(orderDetail.getTimeArrived()));
            // formatDistance is called twice on the same fee distance, and the first two elements
            // of its result are joined with no separator.
            orderFinishDistanceTv.setText(CoordinateConverter.formatDistance(orderDetail.getFeeDistance()).get(0) + CoordinateConverter.formatDistance(orderDetail.getFeeDistance()).get(1));
            orderFinishGetOnAddTv.setText(poi);
            orderFinishGetOffAddTv.setText(destinationPoi);

            if (noDestination) {
            }
        } else {
            //有预约时间，属于预约单，否则属于实时订单
            if (!orderDetail.getTimeReserved().equals("")) {
                //预约单 未开始状态
                if (orderDetail.getStatus() == 0 || orderDetail.getStatus() == 1) {
                    // First of the reserved-order branches, which test status in the order 0/1,
                    // then 2/202, then 4/5. Any other status with a reserved time ends in the
                    // failure panel. getTimeReserved must not be null, since equals is called on
                    // it.
                    LogUtils.log("xyz", "//预约单 还未开始状态");
                    appointWaitLin.setVisibility(View.VISIBLE);
                    appointWaitAppointTimeTv.setText(DateUtils.formatDayTime(orderDetail.getTimeReserved()));
                    appointWaitGetOnAddTv.setText(poi);
                    appointWaitGetOffAddTv.setText(destinationPoi);
                    if (noDestination) {
                        // Without a destination the waiting panel offers no cancel button.
                        appointWaitCancelCallRel.setVisibility(View.GONE);
                    }
                } else if (orderDetail.getStatus() == 2
                        || orderDetail.getStatus() == 202) {
                    //预约单正在执行布局,未上车
                    LogUtils.log("xyz", "预约单正在执行布局,未上车");
                    // The driver and vehicle are shown here, but there is no pickup time yet, so
                    // the reserved time fills the time row.
                    appExeHurryLin.setVisibility(View.VISIBLE);
                    appExeHurryNameTv.setText(orderDetail.getDriverName());
                    appExeHurryVehicleTv.setText(orderDetail.getVehicleNumber());
                    appExeHurryGetOnAddTv.setText(poi);
                    appExeHurryGetOffAddTv.setText(destinationPoi);
                    appExeHurryCreateTimeTv.setText(DateUtils.formatDayTime(orderDetail.getTimeReserved()));
                    if (noDestination) {
                        appExeHurryCancelOrederRel.setVisibility(View.GONE);
                    }
                } else if (orderDetail.getStatus() == 4
                        || orderDetail.getStatus() == 5) {
                    //预约单正在执行布局,已上车
                    LogUtils.log("xyz", "预约单正在执行布局，已上车");
                    // This panel has no cancel or call-again control, so noDestination is not
                    // checked here.
                    appExeRushLin.setVisibility(View.VISIBLE);
                    appExeRushNameTv.setText(orderDetail.getDriverName());
                    appExeRushVehicleTv.setText(orderDetail.getVehicleNumber());
                    appExeRushGetOnAddTv.setText(poi);
                    appExeRushGetOffAddTv.setText(destinationPoi);
                    appExeRushGetOnTimeTv.setText(DateUtils.formatSlashMinute(orderDetail.getTimePicked()));
                    appExeRushCreateTimeTv.setText(DateUtils.formatDayTime(orderDetail.getTimeReserved()));
                } else {
                    //预约单的订单失败
                    LogUtils.log("xyz", "预约单的订单失败");
                    // The reason text is the server's status description, shown as received.
                    appointFailLin.setVisibility(View.VISIBLE);
                    appointFailCreatetimeTv.setText(DateUtils.formatDayTime(orderDetail.getTimeReserved()));
                    appointFailReasonTv.setText(orderDetail.getStatusDesc());
                    appointFailGetOnAddTv.setText(poi);
                    appointFailGetOffAddTv.setText(destinationPoi);
                    if (noDestination) {
                        appointFailCallagainRel.setVisibility(View.GONE);
                    } else {
                        //服务器预约时间-本地时间=1小时之差表示 可重新预约
                        if (AppUtils.parseMinuteMillis(orderDetail.getTimeReserved()) - AppUtils.currentTimeMillis() >= 1000 * 60 * 60) {
                            // Reached when the reserved time, parsed to milliseconds, is at least
                            // 3,600,000 ms after now. For example, reserved 10:00 and now 08:30
                            // gives 5,400,000, so the button shows. Now 09:30 gives 1,800,000, and
                            // a reserved time already past gives a negative value; both hide it.
                            LogUtils.log("xyz", "超过预约时间的一小时，可重新预约");
                            appointFailCallagainRel.setVisibility(View.VISIBLE);
                        } else {
                            LogUtils.log("xyz", "未超过预约时间的一小时，不可重新预约");
                            appointFailCallagainRel.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                // A real-time order with any status other than 9 reaches only this failure panel;
                // there are no in-progress panels for real-time orders.
                LogUtils.log("xyz", "订单失败");
                orderFailLin.setVisibility(View.VISIBLE);
                // Real-time orders have no reserved time, so the creation time is shown instead.
                orderFailCreatetimeTv.setText(DateUtils.formatSlashMinute(orderDetail.getTimeCreated()));
                orderFailReasonTv.setText(orderDetail.getStatusDesc());
                orderFailGetOnAddTv.setText(poi);
                orderFailGetOffAddTv.setText(destinationPoi);
                if (noDestination) {
                    orderFailCallagainRel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, with no result set.
                OrderNewDetailActivity.this.finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only for finished real-time orders whose destination is not
        // "0.0,0.0". An empty destination still passes this check.
        if (orderDetail.getStatus() == 9) {
            if (orderDetail.getTimeReserved().equals("")) {
                if (!orderDetail.getDestination().equals("0.0,0.0")) {
                    //设置菜单可见,再次下单
                    getMenuInflater().inflate(R.menu.menu_orderdetail, menu);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_more:
                // The item positions below depend on this order: 0 reorders the same trip, and 1
                // orders the return trip.
                List<String> list = new ArrayList<String>();
                list.add("再次下单");
                list.add("一键返程");

                final ListPopup listDialog = new ListPopup(this, list);
                listDialog.setItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        listDialog.dismiss();
                        switch (position) {
                            case 0:
                                getDialogHelper().setLoadingText("正在重新下单...");
                                // An empty reserved time makes this an immediate order from the
                                // original pickup to the original destination.
                                presenter.submitOrder(mobile, "3", "", location, poi, destination, destinationPoi, "1", "");
                                break;
                            case 1:
                                getDialogHelper().setLoadingText("正在下单...");
                                // Location and destination, and their poi names, are swapped, so
                                // the new trip starts where the finished one ended.
                                presenter.submitOrder(mobile, "3", "", destination, destinationPoi, location, poi, "1", "");
                                break;
                            default:
                                break;
                        }
                    }
                });
                // The popup spans the full display width, with 56 passed as its height.
                listDialog.setSize(this.getWindowManager().getDefaultDisplay().getWidth(), 56);
                // Anchored to the toolbar's first child view, with 2 passed through to the popup
                // unchanged.
                listDialog.show(((ViewGroup) findViewById(R.id.toolbar)).getChildAt(0), 2);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @OnClick({R.id.order_finish_more_lin, R.id.order_finish_evaluate_lin
            , R.id.appoint_execute_rush_more_lin, R.id.appoint_wait_cancelcall_rel
            , R.id.order_fail_more_lin, R.id.order_fail_callagain_rel
            , R.id.appoint_fail_more_lin, R.id.appoint_fail_callagain_rel
            , R.id.appoint_execute_hurry_more_lin, R.id.appoint_execute_hurry_cancelorder_rel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Every "more" case toggles one panel the same way. The current state is read from the
            // down arrow, so the arrows and the details row must never be set separately, or the
            // toggle inverts.
            case R.id.order_finish_more_lin: {
                if (orderFinishDownIv.getVisibility() == View.VISIBLE) {
                    this.orderFinishMoreShowLin.setVisibility(View.VISIBLE);
                    orderFinishUpIv.setVisibility(View.VISIBLE);
                    orderFinishDownIv.setVisibility(View.GONE);
                } else {
                    this.orderFinishMoreShowLin.setVisibility(View.GONE);
                    orderFinishUpIv.setVisibility(View.GONE);
                    orderFinishDownIv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.appoint_execute_rush_more_lin: {
                if (appExeRushDownIv.getVisibility() == View.VISIBLE) {
                    appExeRushMoreShowLin.setVisibility(View.VISIBLE);
                    appExeRushUpIv.setVisibility(View.VISIBLE);
                    appExeRushDownIv.setVisibility(View.GONE);
                } else {
                    appExeRushMoreShowLin.setVisibility(View.GONE);
                    appExeRushUpIv.setVisibility(View.GONE);
                    appExeRushDownIv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.appoint_execute_hurry_more_lin: {
                if (appExeHurryDownIv.getVisibility() == View.VISIBLE) {
                    appExeHurryMoreShowLin.setVisibility(View.VISIBLE);
                    appExeHurryUpIv.setVisibility(View.VISIBLE);
                    appExeHurryDownIv.setVisibility(View.GONE);
                } else {
                    appExeHurryMoreShowLin.setVisibility(View.GONE);
                    appExeHurryUpIv.setVisibility(View.GONE);
                    appExeHurryDownIv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.appoint_fail_more_lin: {
                if (appointFailDownIv.getVisibility() == View.VISIBLE) {
                    appointFailMoreShowLin.setVisibility(View.VISIBLE);
                    appointFailUpIv.setVisibility(View.VISIBLE);
                    appointFailDownIv.setVisibility(View.GONE);
                } else {
                    appointFailMoreShowLin.setVisibility(View.GONE);
                    appointFailUpIv.setVisibility(View.GONE);
                    appointFailDownIv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.order_fail_more_lin: {
                if (orderFailDownIv.getVisibility() == View.VISIBLE) {
                    orderFailMoreShowLin.setVisibility(View.VISIBLE);
                    orderFailUpIv.setVisibility(View.VISIBLE);
                    orderFailDownIv.setVisibility(View.GONE);
                } else {
                    orderFailMoreShowLin.setVisibility(View.GONE);
                    orderFailUpIv.setVisibility(View.GONE);
                    orderFailDownIv.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.appoint_wait_cancelcall_rel: {
                //取消预约
                getDialogHelper().setLoadingText("正在取消预约...");
                // Cancels through the presenter with the order's dispatch and client serial
                // numbers. On success, onCancelOrderSuccess returns RESULT_OK and closes this
                // screen.
                presenter.cancelOrder(orderDetail.getSn(), orderDetail.getClientSn(), "1", "取消叫车");
                break;
            }
            case R.id.appoint_fail_callagain_rel: {
                // The dialog cannot be dismissed by tapping outside it, so the user must choose.
                // Only the positive button has a callback, so cancelling sends nothing.
                new MaterialDialog
                        .Builder(this)
                        .title("提示")
                        .cancelable(false)
                        .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
                        .content("预约将会收取额外的5元预约费")
                        .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
                        .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
                        .positiveText("预约")
                        .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel))
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                getDialogHelper().setLoadingText("正在重新预约...");
                                // Resubmits the failed reservation with its original reserved time
                                // and the same two points.
                                presenter.submitOrder(mobile, "3", orderDetail.getTimeReserved(), location, poi, destination, destinationPoi, "1", "");
                            }
                        })
                        .show();
                break;
            }
            case R.id.order_fail_callagain_rel: {
                getDialogHelper().setLoadingText("正在重新下单...");
                // Same request as the menu's first item: an immediate order over the original
                // route.
                presenter.submitOrder(mobile, "3", "", location, poi, destination, destinationPoi, "1", "");
                break;
            }
            case R.id.appoint_execute_hurry_cancelorder_rel: {
                Bundle extras = new Bundle();
                extras.putString("dispatchsn", orderDetail.getSn());
                extras.putString("clientsn", orderDetail.getClientSn());
                // Request code 1 is the one onActivityResult checks before returning to the home
                // screen.
                openActivityForResult(TexiCancelOrderActivity.class, extras, 1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestStart() {
        // Built by the same dialog helper whose loading text each click handler sets just before
        // calling the presenter.
        progressDialog = getDialogHelper().createLoadingDialog();
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onRequestEnd() {
        // Must follow onRequestStart, since progressDialog is null until a request has started.
        progressDialog.dismiss();
    }

    /**
     * 设置地图的一些属性
     */
    private void setupMap() {
        aMap.getUiSettings().setLogoBottomMargin(-50);               // logo到底部的距离，设置负数就可以把高德地图标识去掉了
        aMap.getUiSettings().setRotateGesturesEnabled(false);        // 禁止通过手势旋转地图
        aMap.getUiSettings().setTiltGesturesEnabled(false);          // 禁止通过手势倾斜地图
        aMap.getUiSettings().setMyLocationButtonEnabled(false);      // 禁止显示我的定位的一个按钮
        // Zoom buttons are hidden as well; the only camera changes come from code and touch
        // gestures that stay enabled.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(false);                      // 不显示我的定位的一个小蓝点

        // This zoom replaces the zoom of 10 set in initView and keeps the same centre.
        // showPickupMarker or showRouteMarkers then move the camera to the order.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    /**
     * 只显示出发地
     */
    private void showPickupMarker() {
        // Used for orders with an empty or "0.0,0.0" destination, so only the pickup point is
        // parsed.
        BitmapDescriptor pickupIcon = BitmapDescriptorFactory.fromResource(R.drawable.geton);
        MarkerOptions pickupOptions = new MarkerOptions();
        pickupOptions.position(AppUtils.toConvertedLatLng(location))
                // 标记起点坐标
                .icon(pickupIcon);
        startMarker = aMap.addMarker(pickupOptions);
        // Fades the marker from transparent to opaque over 600 ms; startAnimation must come after
        // setAnimation.
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setDuration(600);
        startMarker.setAnimation(fadeIn);
        // Non-clickable markers keep taps from opening info windows on the order points.
        startMarker.setClickable(false);
        startMarker.startAnimation();

        //地图移动到 出发地坐标并缩放
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(AppUtils.toConvertedLatLng(location), 16));
    }

    /**
     * 显示路线规划的两个标记
     */
    private void showRouteMarkers() {
        //地图显示出发地和目的地
        Animation fadeIn = new AlphaAnimation(0, 1);
        // One fade animation is shared by both markers, so they fade in together over 600 ms.
        fadeIn.setDuration(600);

        //添加起始点
        startMarker = aMap.addMarker(new MarkerOptions()
                // 标记起点坐标
                .position(AppUtils.toConvertedLatLng(location))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.geton)));
        startMarker.setAnimation(fadeIn);
        startMarker.setClickable(false);
        startMarker.startAnimation();

        //添加结束点
        endMarker = aMap.addMarker(new MarkerOptions()
                // 标记终点坐标
                .position(AppUtils.toConvertedLatLng(destination))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.getoff)));
        // The drop-off marker uses a different icon but the same non-clickable fade-in as the
        // pickup marker.
        endMarker.setAnimation(fadeIn);
        endMarker.setClickable(false);
        endMarker.startAnimation();

        // A bounds box with just these two corners; the camera then fits both markers with 180
        // pixels of padding.
        LatLngBounds latLngBounds = LatLngBounds.builder().include
                (AppUtils.toConvertedLatLng(location)).include(AppUtils.toConvertedLatLng(destination)).build();

        //地图移动到起点和终点的范围
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 180));
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchDriveRoute(int type, int strategy) {

        //起点终点经纬转换
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(AppUtils.toConvertedLatLng(location).latitude, AppUtils.toConvertedLatLng(location).longitude),
                new LatLonPoint(AppUtils.toConvertedLatLng(destination).latitude, AppUtils.toConvertedLatLng(destination).longitude));

        // Any type other than driveRouteType does nothing. The coordinates go through the same
        // conversion as the markers, so the route lines up with them.
        if (type == driveRouteType) {// 驾车路径规划
            // 构造路径查询条件参数
            final RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy, null, null, "");
            // query 路径计算的起终点，mode表示计算的模式,avoidpolygons避让区域,avoidRoad避让道路
            routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
        }
    }

    /**
     * Draws only the first path of a successful, non-empty result. Error codes, null results and
     * empty path lists leave the map with just the markers.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    driveRouteResult = result;
                    // Later paths in the result are never drawn.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    final DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            this, aMap, drivePath,
                            driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // The start and end icons are hidden because showRouteMarkers has already
                    // placed its own markers at those points.
                    drivingRouteOverlay.setStartEndIconVisible(false);              // 不显示起终点标记图标
                    drivingRouteOverlay.setMarkersVisible(false);              // 不显示Amap标记
                    drivingRouteOverlay.buildRoute();                   // 在地图上添加驾车路线
                    // Replaces the camera bounds set by showRouteMarkers with a view fitted to the
                    // drawn route.
                    drivingRouteOverlay.zoomToFit();           // 移动镜头到当前的路线
                    drivingRouteOverlay.updateTraffic();                   // 更新实时交通情况
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }

    /**
     * Only driving routes are requested here, so the bus, ride and walk callbacks required by the
     * listener do nothing.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }

    /**
     * 处理取消订单反馈
     */
    @Override
    public void onCancelOrderSuccess() {
        // RESULT_OK, so the caller receives a success result.
        setResult(RESULT_OK);
        // finish after setResult, so the caller receives RESULT_OK.
        finish();
    }

    /**
     * 处理再次下单成功 反馈
     */
    @Override
    public void onSendOrderSuccess(SendOrderBean sendOrderBean, String coordinate, String destinationCoordinate, String poi, String destinationPoi) {
        // The new order's serial numbers and the route the presenter passes back are handed to the
        // waiting screen. For a return trip these are already the swapped points.
        Bundle extras = new Bundle();
        extras.putString("dispatchsn", sendOrderBean.getSn());
        extras.putString("clientsn", sendOrderBean.getClientSn());
        extras.putString("startpoint", coordinate);
        extras.putString("destination", destinationCoordinate);
        extras.putString("poi", poi);
        extras.putString("destination_poi", destinationPoi);
        // The detail screen closes after opening the waiting screen, so back navigation does not
        // return here.
        openActivity(TexiWaitActivity.class, extras);
        finish();
    }

    @Override
    public void onInternetError() {
        super.onInternetError();
        // The toast follows the superclass handling and is the only feedback this screen adds.
        showToast("网络异常");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK returns at once; data is read only after this check, and
        // must not be null when the result is OK.
        switch (resultCode) {
            // 如果返回结果不是OK的话，直接返回
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        boolean extra;
        Bundle bundle;
        switch (requestCode) {
            case 1: {
                // A missing "finish" extra counts as true, so the home screen opens unless the
                // cancel screen sends false explicitly.
                extra = data.getBooleanExtra("finish", true);
                if (extra) {
                    bundle = new Bundle();
                    // Opens the home screen with getcurrent set to false, then closes this screen.
                    bundle.putBoolean("getcurrent", false);
                    openActivity(HomePageActivity.class, bundle);
                    this.finish();
                }
                break;
            }
            default:
                break;
        }
    }
}
