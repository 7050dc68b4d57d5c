/*
 * Shows one taxi order on a map while a presenter polls its status, and moves through the order's
 * phases on each result that reaches showOrderState. That method switches the panels and sets
 * stage: 1 while the assigned driver heads to the pickup, 2 after status 4. In stage 1, driver
 * positions taken from the status trigger route searches. In stage 2, the device's own location,
 * sampled once per 7-second timer tick, triggers them. Route results arrive asynchronously in
 * onDriveRouteSearched, which draws the full route, draws the stretch just travelled and animates
 * a car marker along it. The first-route flags, hasRouteToDriver and previousDriverLatLng carry
 * state between these callbacks, and resetOrderState returns them to their start values.
 */
package com.solrevo.aladdin.ui.texi.texiwait;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.AlphaAnimation;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.order.SendOrderBean;
import com.solrevo.aladdin.bean.texi.teximain.OrderStateBean;
import com.solrevo.aladdin.ui.homepage.HomePageActivity;
import com.solrevo.aladdin.ui.texi.texicancel.TexiCancelOrderActivity;
import com.solrevo.aladdin.util.AppManager;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.LogUtils;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.util.SpanUtils;
import com.solrevo.aladdin.widget.SoundPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TexiWaitActivity extends BaseFrameActivity<TexiWaitPresenter, TexiWaitMoudle> implements
    AMap.OnMyLocationChangeListener, RouteSearch.OnRouteSearchListener, TexiWaitContract.View {

  /**
   * Shared by both stages; every result, whichever stage asked for it, comes back to
   * onDriveRouteSearched on this activity.
   */
  private RouteSearch routeSearch;
  /**
   * Full route from the latest car position to the current target, rebuilt from
   * drivePolylineOptions on each accepted move.
   */
  private Polyline drivePolyline;
  /**
   * Stretch the car marker is animated along; the move listener redraws it with one point fewer at
   * each step.
   */
  private Polyline remainPolyline;
  private PolylineOptions drivePolylineOptions;
  private PolylineOptions remainPolylineOptions;
  private Subscription timerSubscription;
  private Animation markerAnimation;
  private SmoothMoveMarker smoothMoveMarker;
  /**
   * 0 means route results are ignored, 1 is the trip to the pickup, 2 is the trip to the
   * destination; onDriveRouteSearched and buildInfoWindow both branch on it.
   */
  private int stage;
  /**
   * Taken from the first path of the latest route result, truncated to int, and used only for the
   * car marker's labels.
   */
  private int routeDuration;
  private int routeDistance;
  private String poi;
  private String destinationPoi;
  private String mobile;
  /**
   * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
   * exits the app.
   */
  private long lastBackPressTime;

  @BindView(R.id.map_reposition_btn)
  ImageButton backToLocation;
  /**
   * Together with clientSn, identifies the order for polling and cancelling; showOrderSent
   * replaces both after a re-order.
   */
  String dispatchSn;
  @BindView(R.id.activity_order_callagain_btn)
  Button callTexiAgain;
  @BindView(R.id.cancel_calltexi_tv)
  TextView cancelCallTexi;
  @BindView(R.id.cancel_oreder_tv)
  TextView cancelOrder;
  String clientSn;
  private MaterialDialog progressDialog;
  @BindView(R.id.activity_order_goDes_lin)
  LinearLayout goDesLin;
  private MaterialDialog.Builder dialogBuilder;
  private SoundPlayer soundPlayer;
  private Vibrator vibrator;
  private AMap aMap;
  private MyLocationStyle locationStyle;
  private LatLng startLatLng;
  @BindView(R.id.mapview)
  MapView mapView;
  private LatLng destLatLng;
  @BindView(R.id.activity_order_nodriver_rel)
  RelativeLayout noDriverRel;
  /**
   * Holds the device's own location as reported to onMyLocationChange; it is null until the first
   * fix arrives.
   */
  private LatLng driverLatLng;
  @BindView(R.id.activity_order_back_rel)
  LinearLayout orderBackRel;
  private Marker startMarker;
  private Marker endMarker;
  private LatLngBounds routeBounds;
  /**
   * Last accepted car position; previousDriverLatLng holds the one before it, and a null previous
   * value tells the route callback to draw a whole new route rather than animate a move.
   */
  private LatLng lastDriverLatLng;
  @BindView(R.id.activity_order_goDes_tv)
  TextView showGoDesLinTv;
  @BindView(R.id.activity_order_texiinfo_tv)
  TextView showTexiInfoTv;
  private LatLng previousDriverLatLng;
  @BindView(R.id.toolbar_title_tv)
  TextView title;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.activity_order_waitreply_rel)
  LinearLayout waitReplyRel;
  @BindView(R.id.activity_order_waitTexi_lin)
  LinearLayout waitTexiLin;
  /**
   * Latest status bean; updateToDestination reads the plate and driver name from it after
   * showOrderState has stored it.
   */
  OrderStateBean orderState = new OrderStateBean();
  /**
   * When true, vibrateAndRing does nothing; callers that must alert clear it first.
   */
  private boolean ringing = false;
  /**
   * First-time flags: each makes its branch do a one-off setup (camera framing, panels, ring)
   * before the incremental updates take over.
   */
  private boolean firstLocationUpdate = true;
  private boolean firstDriverRoute = true;
  private boolean hasRouteToDriver = false;
  private boolean firstDestRoute = true;
  private boolean canExitDirectly = false;
  private int routeColor = Color.parseColor("#3A5FCD");
  /**
   * Set by each timer tick and consumed by updateToDestination, so destination updates run at most
   * once per tick.
   */
  private boolean timerFired = false;
  /**
   * Counts move callbacks of the current car animation; reset whenever a new animation is built.
   */
  private int moveCount = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_taxiwait);
    ButterKnife.bind(this);
    // MapView must receive the lifecycle calls and the saved bundle itself, or the map will not
    // render or restore.
    mapView.onCreate(savedInstanceState);
  }

  @Override
  public void initView() {
    super.initView();

    toolbar.setTitle("");
    title.setText("当前订单");
    toolbar.setNavigationIcon(R.drawable.ic_transparent_24dp);
    setSupportActionBar(toolbar);
    initDialog();

    soundPlayer = new SoundPlayer(this);
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

    backToLocation.setImageDrawable(
        ContextCompat.getDrawable(this, R.drawable.ic_my_location_black_24dp));

    // The null check keeps the map settings and the initial camera from being applied twice.
    if (aMap == null) {
      aMap = mapView.getMap();
      // Initial camera at a fixed point and zoom 16, shown until a location fix or status reframes
      // it.
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(29.876, 121.560634), 16));
      initMap();
    }

    //初始化路线规划
    routeSearch = new RouteSearch(this);
    routeSearch.setRouteSearchListener(this);

    //创建出发地点的显示动画
    markerAnimation = new AlphaAnimation(0f, 1f);
    // The one 600 ms fade-in object is shared by the start and end markers.
    markerAnimation.setDuration(600);
  }

  /**
   * 载入intent数据
   */
  @Override
  public void initData() {
    super.initData();
    // The preference store must be initialised before the stored mobile number can be read.
    PreferenceHelper.init("userdata", this);
    mobile = PreferenceHelper.getString("mobile", "");

    dispatchSn = getIntent().getStringExtra("dispatchsn");
    clientSn = getIntent().getStringExtra("clientsn");

    String position = getIntent().getStringExtra("startpoint");
    // The raw "startpoint" string stays in the intent, because the call-again button resends it
    // unconverted.
    startLatLng = CoordinateConverter.toLatLng(AppUtils.toLatLng(position));
    destLatLng = CoordinateConverter.toLatLng(
        AppUtils.toLatLng(getIntent().getStringExtra("destination")));
    poi = getIntent().getStringExtra("poi");
    destinationPoi = getIntent().getStringExtra("destination_poi");

    // Relies on aMap, so initView must already have run.
    addStartMarker(startLatLng);

    // Registered only after startLatLng is set, because the first location fix builds camera
    // bounds from it.
    aMap.setOnMyLocationChangeListener(this);

    //根据dispatchsn和clientsn查询订单的状态值
    presenter.pollOrderState(dispatchSn, clientSn);
  }

  //画出启动地点的Marker
  private void addStartMarker(LatLng location) {

    // Removing the old marker first keeps at most one start marker on the map.
    if (startMarker != null) {
      startMarker.remove();
    }

    startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
        .fromBitmap(BitmapFactory
            .decodeResource(this.getResources(), R.drawable.geton)))
        .position(location));

    startMarker.setAnimation(markerAnimation);
    startMarker.startAnimation();
  }

  //清除启动地点的Marker
  private void removeStartMarker() {

    if (startMarker != null) {
      startMarker.remove();
    }

  }

  //画出目的地点的Marker
  private void addEndMarker(LatLng location) {

    if (endMarker != null) {
      endMarker.remove();
    }

    endMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
        .fromBitmap(BitmapFactory
            .decodeResource(this.getResources(), R.drawable.getoff)))
        .position(location));

    endMarker.setAnimation(markerAnimation);
    endMarker.startAnimation();
  }

  //设置Toolbar返回键点击事件
  @Override
  public void initListener() {
    super.initListener();
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The arrow does nothing until canExitDirectly is set, which only the status 10/11 branch
        // does.
        if (canExitDirectly) {
          Bundle bundle = new Bundle();
          bundle.putBoolean("getcurrent", false);
          openActivity(HomePageActivity.class, bundle);
          overridePendingTransition(android.R.anim.slide_in_left,
              android.R.anim.slide_out_right);
          finish();
        }
      }
    });
  }

  @Override
  public void onInternetError() {
    super.onInternetError();
    showToast("网络异常");
  }

  @Override
  public void showQueryError() {
    // The back panel stays visible until the next successful status, which hides it again.
    orderBackRel.setVisibility(View.VISIBLE);
  }

  @OnClick({R.id.cancel_calltexi_tv, R.id.cancel_oreder_tv,
      R.id.map_reposition_btn, R.id.activity_order_callagain_btn,
      R.id.activity_order_back_rel})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.cancel_calltexi_tv:
        new MaterialDialog.Builder(this)
            .title("提示")
            .cancelable(false)
            .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
            .content("是否确定取消叫车？")
            .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
            .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
            .positiveText("确定")
            .negativeColor(ContextCompat.getColor(this, R.color.materialdialog_cancel))
            .negativeText("取消")
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Polling is stopped before the cancel request is sent with reason code "1"; a
                // successful cancel ends in onOrderCancelled.
                presenter.stopNetworkRequest();
                getDialogHelper().setLoadingText("正在取消叫车...");
                presenter.cancelOrder(dispatchSn, clientSn, "1", "取消叫车");
              }
            })
            .show();
        break;

      case R.id.cancel_oreder_tv:
        Bundle bundle = new Bundle();
        bundle.putString("dispatchsn", dispatchSn);
        bundle.putString("clientsn", clientSn);
        // Request code 1 is the one onActivityResult checks for.
        openActivityForResult(TexiCancelOrderActivity.class, bundle, 1);
        break;

      case R.id.map_reposition_btn:
        // Before the first location fix driverLatLng is null, so the button does nothing;
        // otherwise it frames the pickup and the location with 180 px padding.
        if (driverLatLng != null) {
          routeBounds = new LatLngBounds
              .Builder()
              .include(startLatLng)
              .include(driverLatLng).build();

          aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 180));
        }
        break;

      case R.id.activity_order_callagain_btn:
        getDialogHelper().setLoadingText("正在重新下单...");
        // Resends the original intent strings and POIs; the new order numbers come back through
        // showOrderSent.
        presenter.sendOrder(mobile, "3", "", getIntent().getStringExtra("startpoint"),
            poi,
            getIntent().getStringExtra("destination"),
            destinationPoi,
            "1", "");
        break;

      case R.id.activity_order_back_rel:
        Bundle bundle1 = new Bundle();
        // This is the only exit path that passes "getcurrent" as true.
        bundle1.putBoolean("getcurrent", true);
        openActivity(HomePageActivity.class, bundle1);
        overridePendingTransition(android.R.anim.slide_in_left,
            android.R.anim.slide_out_right);
        finish();
        break;

      default:
        break;
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only a RESULT_OK from request 1 acts; a missing "finish" extra counts as true, so the
    // activity returns home.
    switch (resultCode) {
      case RESULT_OK:
        switch (requestCode) {
          case 1:
            if (data.getBooleanExtra("finish", true)) {
              Bundle bundle = new Bundle();
              bundle.putBoolean("getcurrent", false);
              openActivity(HomePageActivity.class, bundle);
              overridePendingTransition(android.R.anim.slide_in_left,
                  android.R.anim.slide_out_right);
              finish();
            }
            break;

          default:
            break;
        }
        break;

      default:
        break;
    }
  }

  @Override
  public void onOrderCancelled() {

    Bundle bundle = new Bundle();
    bundle.putBoolean("getcurrent", false);
    openActivity(HomePageActivity.class, bundle);
    overridePendingTransition(android.R.anim.slide_in_left,
        android.R.anim.slide_out_right);
    finish();
  }

  //订单请求开始，显示progressDialog
  @Override
  public void onRequestStart() {
    // A new dialog is created on each request start, and onRequestEnd dismisses the most recent
    // one.
    progressDialog = getDialogHelper().createLoadingDialog();
    progressDialog.setCancelable(false);
    progressDialog.show();
  }

  //订单请求结束，隐藏progressDialog
  @Override
  public void onRequestEnd() {
    progressDialog.dismiss();
  }

  //显示下单成功
  @Override
  public void showOrderSent(SendOrderBean sendOrderBean) {

    // The start marker is re-added because resetOrderState, run before a re-order, cleared the
    // whole map.
    addStartMarker(startLatLng);

    clientSn = sendOrderBean.getClientSn();
    dispatchSn = sendOrderBean.getSn();

    // Polling restarts with the new order numbers, so later statuses refer to the new order.
    presenter.pollOrderState(dispatchSn, clientSn);
  }

  public void resetOrderState() {
    presenter.stopNetworkRequest();
    stopTimer();
    // clear() removes every overlay, including the car and both polylines, so the start marker is
    // added back right after.
    aMap.clear();
    timerFired = false;
    ringing = false;
    firstLocationUpdate = true;
    addStartMarker(startLatLng);
    // Restoring the first-route flags makes the next status 2 or 4 redraw from scratch, with a
    // ring and new camera framing.
    firstDriverRoute = true;
    firstDestRoute = true;
    hasRouteToDriver = false;
    moveCount = 0;
    stage = 0;
  }

  //显示订单状态
  @Override
  public void showOrderState(OrderStateBean state) {

    // Every status result hides the query-error panel and shows the location dot; status 4 hides
    // the dot again below.
    orderBackRel.setVisibility(View.GONE);

    orderState = state;
    canExitDirectly = false;

    locationStyle.showMyLocation(true);
    backToLocation.setVisibility(View.VISIBLE);
    aMap.setMyLocationStyle(locationStyle);

    LogUtils.log("zjl", "orderStateBean.getStatus():" + state.getStatus());

    // Stage falls back to 0 unless the status is 2 or 4, so route results arriving under any other
    // status are ignored.
    stage = 0;

    // The timer runs only while status 4 keeps arriving; any other status stops it.
    if (state.getStatus() != 4) {
      stopTimer();
    }

    switch (state.getStatus()) {
      // Statuses 0 and 5 leave the screen unchanged.
      case 0:
      case 5:
        break;

      case 1:
        title.setText("等待应答");
        toolbar.setNavigationIcon(R.drawable.ic_transparent_24dp);
        cancelCallTexi.setVisibility(View.VISIBLE);

        waitReplyRel.setVisibility(View.VISIBLE);
        waitTexiLin.setVisibility(View.GONE);

        cancelOrder.setVisibility(View.GONE);
        goDesLin.setVisibility(View.GONE);
        noDriverRel.setVisibility(View.GONE);
        callTexiAgain.setVisibility(View.GONE);
        break;

      case 2:

        stage = 1;
        // The first status 2 after start or reset rings, switches to the waiting-for-taxi panel,
        // frames the camera and asks for the full route.
        if (firstDriverRoute) {
          ringing = false;
          // ringing is cleared so that vibrateAndRing alerts even if an earlier status already
          // rang.
          vibrateAndRing();

          title.setText("叫车成功");
          toolbar.setNavigationIcon(R.drawable.ic_transparent_24dp);
          cancelCallTexi.setVisibility(View.GONE);

          waitReplyRel.setVisibility(View.GONE);
          waitTexiLin.setVisibility(View.VISIBLE);

          cancelOrder.setVisibility(View.GONE);
          noDriverRel.setVisibility(View.GONE);

          callTexiAgain.setVisibility(View.GONE);
          goDesLin.setVisibility(View.GONE);

          SpanUtils spanUtils = new SpanUtils();
          spanUtils.append("温馨提示：").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("车牌为").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(state.getVehicleNumber() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("的").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(state.getDriverName() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("师傅正在向您赶来").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("（显示路径仅供参考，一切以司机实际行驶为准）").setFontSize(AppUtils.spToPx(16))
              .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray));
          showTexiInfoTv.setText(spanUtils.create());

          firstDriverRoute = false;
          addStartMarker(startLatLng);
          // A null previous position makes the route callback draw the whole driver-to-pickup
          // route with a static car.
          previousDriverLatLng = null;

          // The driver position is read from the third element of the status's location list.
          lastDriverLatLng = AppUtils.toConvertedLatLng(state.getLocationText().get(2));
          routeBounds = new LatLngBounds
              .Builder()
              .include(startLatLng)
              .include(lastDriverLatLng).build();
          aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 180));

          searchDriveRoute(lastDriverLatLng, startLatLng);
        } else {
          // Later polls shift the two positions on every poll, but only search when the driver
          // moved more than 10 m since the previous poll; for example, an 8 m move updates
          // lastDriverLatLng with no search, and the next poll compares against it.
          previousDriverLatLng = lastDriverLatLng;
          lastDriverLatLng = AppUtils.toConvertedLatLng(state.getLocationText().get(2));

          float distance = AMapUtils.calculateLineDistance(previousDriverLatLng, lastDriverLatLng);
          if (distance > 10) {
            searchDriveRoute(lastDriverLatLng, startLatLng);
          }
        }
        break;

      case 4:
        backToLocation.setVisibility(View.GONE);
        locationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(locationStyle);

        // A repeated status 4 keeps the running timer, because startTimer skips an active
        // subscription.
        stage = 2;
        startTimer();
        break;

      case 3:
        // Each terminal status clears ringing so that showTipAndExit, which rings and resets the
        // order, always alerts.
        ringing = false;
        showTipAndExit("应召车辆长时间未抵达出发地");
        break;

      case 6:
        ringing = false;
        showTipAndExit("载客地点与出发地不符");
        break;

      case 43:
        ringing = false;
        showTipAndExit("司机违约取消");
        break;

      case 9:
        ringing = false;

        // Completion removes both routes and stops polling through showFinishDialog, without
        // resetting the order state.
        removeDrivePolyline();
        removeRemainPolyline();
        showFinishDialog("订单完成");
        break;

      case 50:
        ringing = false;
        showTipAndExit("司机已经取消了您的订单");
        break;

      case 14:
        ringing = false;
        showTipAndExit("中心取消");
        break;

      case 20:
        ringing = false;
        showTipAndExit("司机因故取消");
        break;

      case 30:
        ringing = false;
        showTipAndExit("订单已被取消");
        break;

      case 10:
      case 11: {
        ringing = false;
        // The ring happens before resetOrderState, which then clears ringing again.
        vibrateAndRing();

        presenter.stopNetworkRequest();

        title.setText("重新招车");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        cancelCallTexi.setVisibility(View.GONE);

        waitReplyRel.setVisibility(View.GONE);
        waitTexiLin.setVisibility(View.GONE);

        cancelOrder.setVisibility(View.GONE);
        goDesLin.setVisibility(View.GONE);

        noDriverRel.setVisibility(View.VISIBLE);
        callTexiAgain.setVisibility(View.VISIBLE);
        // Only here can the toolbar arrow and the back key leave directly instead of asking for a
        // double press.
        canExitDirectly = true;

        resetOrderState();
        break;
      }

      default:
        break;
    }
  }

  private void initDialog() {
    // One builder is reused; showTipAndExit and showFinishDialog reconfigure it fully and call
    // show on each use.
    dialogBuilder = new MaterialDialog.Builder(this);
  }

  public void showTipAndExit(String title) {

    // Resetting first stops polling and the timer, so no further status replaces the
    // non-cancelable dialog.
    vibrateAndRing();
    resetOrderState();

    dialogBuilder
        .title("提示")
        .cancelable(false)
        .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
        .content(title)
        .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
        .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
        .positiveText("确定")
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("getcurrent", false);
            openActivity(HomePageActivity.class, bundle);
            overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
            finish();
          }
        })
        .show();
  }

  private void showFinishDialog(String title) {

    vibrateAndRing();

    // Polling stops, but the map state is kept behind the dialog.
    presenter.stopNetworkRequest();

    dialogBuilder
        .title("提示")
        .cancelable(false)
        .titleColor(ContextCompat.getColor(this, R.color.materialdialog_title))
        .content(title)
        .contentColor(ContextCompat.getColor(this, R.color.materialdialog_content))
        .positiveColor(ContextCompat.getColor(this, R.color.materialdialog_ok))
        .positiveText("确定")
        .onPositive(new MaterialDialog.SingleButtonCallback() {
          @Override
          public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("getcurrent", false);
            openActivity(HomePageActivity.class, bundle);
            overridePendingTransition(android.R.anim.slide_in_left,
                android.R.anim.slide_out_right);
            finish();
          }
        })
        .show();
  }

  //震动并且响铃
  private void vibrateAndRing() {

    if (!ringing) {
      // Pattern {300, 300} with repeat -1 means a 300 ms pause, then one 300 ms vibration, played
      // once.
      vibrator.vibrate(new long[]{300, 300}, -1);
      soundPlayer.play(R.raw.ring, 1, 1, 0);
      ringing = true;
    }
  }

  //监测Back键
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK
        && event.getRepeatCount() == 0) {
      // With canExitDirectly set, back returns home; otherwise the first press shows a toast, and
      // a second press within 2000 ms closes every activity and exits.
      if (canExitDirectly) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("getcurrent", false);
        openActivity(HomePageActivity.class, bundle);
        overridePendingTransition(android.R.anim.slide_in_left,
            android.R.anim.slide_out_right);
        finish();
      } else {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
          showToast("再按一次退出程序");
          lastBackPressTime = System.currentTimeMillis();
        } else {
          AppManager.getInstance().finishAllActivities();
          AppManager.getInstance().exitApp(this);
        }
      }
      // Back presses with a repeat count above 0 fall through and return false.
      return true;
    }

    return false;
  }

  private void initMap() {

    aMap.getUiSettings().setLogoBottomMargin(-50);
    aMap.getUiSettings().setRotateGesturesEnabled(false);
    aMap.getUiSettings().setTiltGesturesEnabled(false);
    // The built-in location button is off because map_reposition_btn does the framing.
    aMap.getUiSettings().setMyLocationButtonEnabled(false);
    aMap.getUiSettings().setZoomControlsEnabled(false);
    aMap.setMyLocationEnabled(true);

    locationStyle = new MyLocationStyle();
    locationStyle.myLocationIcon(BitmapDescriptorFactory
        .fromResource(R.mipmap.navi_map_gps_locked));
    // Fully transparent stroke and fill with zero width hide the accuracy circle around the
    // location icon.
    locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
    locationStyle.strokeWidth(0f);
    locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
    // Location updates every 2000 ms, in a mode that does not recentre the camera.
    locationStyle.interval(2000);
    locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
    aMap.setMyLocationStyle(locationStyle);

    aMap.setInfoWindowAdapter(infoWindowAdapter);
  }

  //pos变化时重新计算路线
  @Override
  public void onMyLocationChange(Location location) {

    // The first fix frames the pickup and the location once; later fixes in stage 2 go to
    // updateToDestination, which throttles itself with timerFired.
    if (location != null) {

      if (driverLatLng != null) {
        driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());

        if (stage == 2) {
          updateToDestination(driverLatLng);
        }
      } else {
        driverLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        if (firstLocationUpdate) {
          routeBounds = new LatLngBounds
              .Builder()
              .include(startLatLng)
              .include(driverLatLng).build();

          aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 180));
          firstLocationUpdate = false;
        }
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    mapView.onDestroy();
    // The timer subscription would outlive the activity if it were not unsubscribed here; the car
    // marker is destroyed as well.
    stopTimer();
    if (smoothMoveMarker != null) {
      smoothMoveMarker.destroy();
    }
  }

  @Override
  public void onResume() {
    // The MapView gets resume before the base class and pause before it.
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
    mapView.onSaveInstanceState(outState);
  }

  private void searchDriveRoute(LatLng startLatlng, LatLng endLatlng) {

    // A null endpoint, such as a position that was never set, skips the search.
    if (startLatlng == null || endLatlng == null) {
      return;
    }

    RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
        CoordinateConverter.toLatLonPoint(startLatlng),
        CoordinateConverter.toLatLonPoint(endLatlng));

    // fromAndTo包含路径规划的起点和终点; strategy 5, as the order detail plans its drive route
    RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
        fromAndTo, 5, null,
        null, "");

    // The search is asynchronous; the result arrives in onDriveRouteSearched with whatever stage
    // is current at that time.
    routeSearch.calculateDriveRouteAsyn(query);
  }

  @Override
  public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

  }

  @Override
  public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

    // 1000 表示路线规划成功
    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
      if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
        if (driveRouteResult.getPaths().size() > 0) {

          // Only the first path of a non-empty result is used.
          if (stage == 1) {

            // With hasRouteToDriver false, this result is either the first route or the route from
            // a new driver position to the pickup.
            if (!hasRouteToDriver) {
              if (previousDriverLatLng == null) {
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                routeDuration = (int) drivePath.getDuration();
                routeDistance = (int) drivePath.getDistance();

                // Points run from the query's start, through every step's polyline, to the query's
                // end, so the line joins both endpoints even where the steps stop short.
                List<LatLng> wholePoiLatLngList = new ArrayList<>();
                wholePoiLatLngList
                    .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));

                for (DriveStep step : drivePath.getSteps()) {
                  for (LatLonPoint lonLat : step.getPolyline()) {
                    wholePoiLatLngList.add(CoordinateConverter.toLatLng(lonLat));
                  }
                }
                wholePoiLatLngList
                    .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getTo()));

                drivePolylineOptions = new PolylineOptions()
                    .addAll(wholePoiLatLngList)
                    .width(10)
                    .color(routeColor);

                // The old lines are removed before the new route is drawn, and a static car with
                // its info window is placed.
                removeRemainPolyline();
                removeDrivePolyline();
                drivePolyline = aMap.addPolyline(drivePolylineOptions);
                startSmoothMove(wholePoiLatLngList);

              } else {
                // Two-pass move: the route from the new position to the pickup is kept in
                // drivePolylineOptions but not drawn yet. A second search from the previous
                // position to the new one follows, and its result enters the branch below because
                // the flag is now true.
                hasRouteToDriver = true;

                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                routeDuration = (int) drivePath.getDuration();
                routeDistance = (int) drivePath.getDistance();

                List<LatLng> wholePoiLatLngList = new ArrayList<>();
                wholePoiLatLngList
                    .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));

                for (DriveStep step : drivePath.getSteps()) {
                  for (LatLonPoint lonLat : step.getPolyline()) {
                    wholePoiLatLngList.add(CoordinateConverter.toLatLng(lonLat));
                  }
                }
                wholePoiLatLngList
                    .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getTo()));

                drivePolylineOptions = new PolylineOptions()
                    .addAll(wholePoiLatLngList)
                    .width(10)
                    .color(routeColor);

                searchDriveRoute(previousDriverLatLng,
                    CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));
              }
            } else {
              // Second pass: the flag is cleared so the next driver move starts over.
              hasRouteToDriver = false;
              // This is the driver's previous position, where the car's stretch starts.
              LatLng texiOld = CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom());
              LogUtils.log("zjl", "texiOld" + texiOld);

              DrivePath drivePath = driveRouteResult.getPaths().get(0);

              List<LatLng> wholePoiLatLngList = new ArrayList<>();
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));

              for (DriveStep step : drivePath.getSteps()) {
                for (LatLonPoint lonLat : step.getPolyline()) {
                  wholePoiLatLngList.add(CoordinateConverter.toLatLng(lonLat));
                }
              }
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getTo()));

              remainPolylineOptions = new PolylineOptions()
                  .addAll(wholePoiLatLngList)
                  .width(10)
                  .color(routeColor);

              // The saved new-to-pickup route is drawn next to the previous-to-new stretch, and
              // the car is animated along that stretch with a duration of 14.
              removeDrivePolyline();
              drivePolyline = aMap.addPolyline(drivePolylineOptions);
              remainPolyline = aMap.addPolyline(remainPolylineOptions);
              moveMarkerAlongRoute(wholePoiLatLngList, 14);
            }

          } else if (stage == 2) {

            // First destination route: the whole route with a static car, as in stage 1.
            if (previousDriverLatLng == null) {
              DrivePath drivePath = driveRouteResult.getPaths().get(0);
              routeDuration = (int) drivePath.getDuration();
              routeDistance = (int) drivePath.getDistance();

              List<LatLng> wholePoiLatLngList = new ArrayList<>();
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));

              for (DriveStep step : drivePath.getSteps()) {
                for (LatLonPoint lonLat : step.getPolyline()) {
                  wholePoiLatLngList.add(CoordinateConverter.toLatLng(lonLat));
                }
              }
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getTo()));

              drivePolylineOptions = new PolylineOptions()
                  .addAll(wholePoiLatLngList)
                  .width(10)
                  .color(routeColor);

              removeRemainPolyline();
              removeDrivePolyline();
              drivePolyline = aMap.addPolyline(drivePolylineOptions);
              startSmoothMove(wholePoiLatLngList);
            } else {
              // Later stage 2 results animate only a straight two-point stretch from
              // previousDriverLatLng to the query's start, which is lastDriverLatLng, with a
              // duration of 6.
              DrivePath drivePath = driveRouteResult.getPaths().get(0);
              routeDuration = (int) drivePath.getDuration();
              routeDistance = (int) drivePath.getDistance();

              List<LatLng> wholePoiLatLngList = new ArrayList<>();
              List<LatLng> remainLatLngList = new ArrayList<>();
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));
              remainLatLngList
                  .add(previousDriverLatLng);

              for (DriveStep step : drivePath.getSteps()) {
                for (LatLonPoint lonLat : step.getPolyline()) {
                  wholePoiLatLngList.add(CoordinateConverter.toLatLng(lonLat));
                }
              }
              wholePoiLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getTo()));
              remainLatLngList
                  .add(CoordinateConverter.toLatLng(driveRouteResult.getDriveQuery().getFromAndTo().getFrom()));

              drivePolylineOptions = new PolylineOptions()
                  .addAll(wholePoiLatLngList)
                  .width(10)
                  .color(routeColor);

              remainPolylineOptions = new PolylineOptions()
                  .addAll(remainLatLngList)
                  .width(10)
                  .color(routeColor);

              removeRemainPolyline();
              removeDrivePolyline();
              drivePolyline = aMap.addPolyline(drivePolylineOptions);
              remainPolyline = aMap.addPolyline(remainPolylineOptions);
              moveMarkerAlongRoute(remainLatLngList, 6);
            }

          }
        } else if (driveRouteResult != null) {
          // An empty path list changes nothing on the map.
          driveRouteResult.getPaths();
        }
      }
    }
  }

  @Override
  public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

  }

  @Override
  public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

  }

  private void removeDrivePolyline() {
    if (drivePolyline != null) {
      drivePolyline.remove();
    }
  }

  private void removeRemainPolyline() {
    if (remainPolyline != null) {
      remainPolyline.remove();
    }
  }

  /**
   * getInfoWindow returns null, so the library wraps the view from getInfoContents in its default
   * frame.
   */
  AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {

    @Override
    public View getInfoWindow(Marker marker) {
      return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
      return buildInfoWindow(marker);
    }
  };

  private View buildInfoWindow(Marker marker) {

    // Only the car marker gets a window: in stage 1 it shows the title (distance), in stage 2 the
    // snippet (distance and estimate), and in stage 0 an empty field.
    if (smoothMoveMarker != null && marker.equals(smoothMoveMarker.getMarker())) {
      View infoWindow = getLayoutInflater().inflate(
          R.layout.order_smooth_window, null);

      TextView mTitleUi = ((TextView) infoWindow
          .findViewById(R.id.destination_tv));
      switch (stage) {
        case 1:
          mTitleUi.setText(marker.getTitle());
          break;

        case 2:
          mTitleUi.setText(marker.getSnippet());
          break;

        default:
          break;
      }

      return infoWindow;
    }
    return null;
  }

  /**
   * The previous car is destroyed first so only one car marker exists; callers pass duration 14 in
   * stage 1 and 6 in stage 2.
   */
  public void moveMarkerAlongRoute(List<LatLng> wholePoiLatLngList, int duration) {

    if (smoothMoveMarker != null) {
      smoothMoveMarker.destroy();
    }

    smoothMoveMarker = new SmoothMoveMarker(aMap);
    smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
    smoothMoveMarker.setPoints(wholePoiLatLngList);
    smoothMoveMarker.setTotalDuration(duration);
    smoothMoveMarker.getMarker().setInfoWindowEnable(true);
    smoothMoveMarker.getMarker().setClickable(false);
    smoothMoveMarker.getMarker().setTitle(
        "距离： " + CoordinateConverter.formatDistance(routeDistance).get(0) + CoordinateConverter.formatDistance(routeDistance)
            .get(1));
    smoothMoveMarker.getMarker().setSnippet(
        "距离：" + CoordinateConverter.formatDistance(routeDistance).get(0) + CoordinateConverter.formatDistance(routeDistance).get(1) +
            "\n预计：" + TextUtils.join("", CoordinateConverter.formatDuration(routeDuration)));
    moveCount = 0;
    smoothMoveMarker.getMarker().showInfoWindow();

    // The point count is captured before the listener starts removing points from the same list.
    final int pointCount = wholePoiLatLngList.size();

    // 车辆每移动一步，重绘剩余路线
    smoothMoveMarker.setMoveListener(
        new SmoothMoveMarker.MoveListener() {
          @Override
          public void move(double distance) {
            moveCount++;
            // The first callback is skipped, and removals stop once moveCount passes pointCount;
            // with 3 points, callbacks 2 and 3 each remove the head, leaving a 1-point line.
            if (moveCount > 1 && moveCount <= pointCount) {
              wholePoiLatLngList.remove(0);
              removeRemainPolyline();
              remainPolylineOptions = new PolylineOptions()
                  .addAll(wholePoiLatLngList)
                  .width(10)
                  .color(routeColor);
              remainPolyline = aMap.addPolyline(remainPolylineOptions);
            }
          }
        }
    );

    smoothMoveMarker.startSmoothMove();
  }

  /**
   * Duration 0 and no startSmoothMove call: the car stays put with its info window showing.
   */
  public void startSmoothMove(List<LatLng> wholePoiLatLngList) {

    if (smoothMoveMarker != null) {
      smoothMoveMarker.destroy();
    }

    smoothMoveMarker = new SmoothMoveMarker(aMap);
    smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
    smoothMoveMarker.setPoints(wholePoiLatLngList);
    smoothMoveMarker.setTotalDuration(0);
    smoothMoveMarker.getMarker().setInfoWindowEnable(true);
    smoothMoveMarker.getMarker().setClickable(false);
    smoothMoveMarker.getMarker().setTitle(
        "距离： " + CoordinateConverter.formatDistance(routeDistance).get(0) + CoordinateConverter.formatDistance(routeDistance)
            .get(1));
    smoothMoveMarker.getMarker().setSnippet(
        "距离：" + CoordinateConverter.formatDistance(routeDistance).get(0) + CoordinateConverter.formatDistance(routeDistance).get(1) +
            "\n预计：" + TextUtils.join("", CoordinateConverter.formatDuration(routeDuration)));
    smoothMoveMarker.getMarker().showInfoWindow();
  }

  // 每7秒允许一次目的地路线的更新
  private void startTimer() {

    // interval(0, 7) emits at once and then every 7 seconds, so the first destination update can
    // run on the next location fix.
    if (timerSubscription == null ||
        timerSubscription.isUnsubscribed()) {
      timerSubscription = Observable.interval(0, 7, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                  // The tick only raises the flag; the work waits for the next location change.
                  timerFired = true;
                }
              });
    }
  }

  private void stopTimer() {

    // timerFired is left as it is; resetOrderState clears it.
    if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
      timerSubscription.unsubscribe();
    }
  }

  private void updateToDestination(LatLng newPos) {

    if (timerFired) {
      // Consuming the flag limits updates to one per 7 s, even though location arrives every 2 s.
      timerFired = false;

      // When destLatLng is exactly (0, 0), no route search is made; the car just moves along
      // straight segments between accepted positions.
      if (destLatLng.longitude == 0.0 && destLatLng.latitude == 0.0) {

        if (firstDestRoute) {
          ringing = false;
          vibrateAndRing();

          title.setText("驶往目的地");
          toolbar.setNavigationIcon(R.drawable.ic_transparent_24dp);

          cancelCallTexi.setVisibility(View.GONE);
          waitReplyRel.setVisibility(View.GONE);
          waitTexiLin.setVisibility(View.GONE);
          cancelOrder.setVisibility(View.GONE);
          goDesLin.setVisibility(View.VISIBLE);
          noDriverRel.setVisibility(View.GONE);
          callTexiAgain.setVisibility(View.GONE);

          SpanUtils spanUtils = new SpanUtils();
          spanUtils.append("温馨提示：").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("车牌为").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(orderState.getVehicleNumber() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("的").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(orderState.getDriverName() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("师傅正在为您服务").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("（显示路径仅供参考，一切以司机实际行驶为准）").setFontSize(AppUtils.spToPx(16))
              .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray));
          showGoDesLinTv.setText(spanUtils.create());

          firstDestRoute = false;
          removeStartMarker();

          aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(newPos, 16));
          previousDriverLatLng = null;

          lastDriverLatLng = newPos;
          // Two identical points give the car a zero-length path at newPos.
          List<LatLng> newPoiLatLngList = new ArrayList<>();
          newPoiLatLngList
              .add(newPos);
          newPoiLatLngList
              .add(newPos);

          removeRemainPolyline();
          removeDrivePolyline();
          startSmoothMove(newPoiLatLngList);
        } else {
          // Distance is measured from the last accepted position, so small moves add up; two 6 m
          // steps pass the 10 m check on the second tick.
          float distance = AMapUtils.calculateLineDistance(lastDriverLatLng, newPos);

          if (distance > 10) {
            previousDriverLatLng = lastDriverLatLng;
            lastDriverLatLng = newPos;

            List<LatLng> newPoiLatLngList = new ArrayList<>();
            newPoiLatLngList
                .add(previousDriverLatLng);

            newPoiLatLngList
                .add(lastDriverLatLng);

            // The straight segment is drawn directly, and the car is animated along it with a
            // duration of 6.
            remainPolylineOptions = new PolylineOptions()
                .addAll(newPoiLatLngList)
                .width(10)
                .color(routeColor);

            removeRemainPolyline();
            removeDrivePolyline();
            remainPolyline = aMap.addPolyline(remainPolylineOptions);
            moveMarkerAlongRoute(newPoiLatLngList, 6);

          }
        }
      } else {

        Log.d("zjl", "isFirstGoDestLocation");

        if (firstDestRoute) {
          ringing = false;
          vibrateAndRing();

          title.setText("驶往目的地");
          toolbar.setNavigationIcon(R.drawable.ic_transparent_24dp);

          cancelCallTexi.setVisibility(View.GONE);
          waitReplyRel.setVisibility(View.GONE);
          waitTexiLin.setVisibility(View.GONE);
          cancelOrder.setVisibility(View.GONE);
          goDesLin.setVisibility(View.VISIBLE);
          noDriverRel.setVisibility(View.GONE);
          callTexiAgain.setVisibility(View.GONE);

          SpanUtils spanUtils = new SpanUtils();
          spanUtils.append("温馨提示：").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("车牌为").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(orderState.getVehicleNumber() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("的").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append(orderState.getDriverName() + "").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.orange))
              .append("师傅正在为您服务").setFontSize(AppUtils.spToPx(16)).setForegroundColor(ContextCompat.getColor(this, R.color.text_gray))
              .append("（显示路径仅供参考，一切以司机实际行驶为准）").setFontSize(AppUtils.spToPx(16))
              .setForegroundColor(ContextCompat.getColor(this, R.color.text_gray));
          showGoDesLinTv.setText(spanUtils.create());

          firstDestRoute = false;
          removeStartMarker();
          // The first tick with a destination adds the drop-off marker, frames it with the car and
          // asks for the full route; previousDriverLatLng is null, so the callback draws it whole.
          addEndMarker(destLatLng);
          previousDriverLatLng = null;

          lastDriverLatLng = newPos;

          routeBounds = new LatLngBounds
              .Builder()
              .include(destLatLng)
              .include(lastDriverLatLng).build();

          aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(routeBounds, 180));
          searchDriveRoute(lastDriverLatLng, destLatLng);

        } else {
          float distance = AMapUtils.calculateLineDistance(lastDriverLatLng, newPos);

          // Later ticks search again only after a move over 10 m; with previousDriverLatLng set,
          // the callback animates the moved stretch.
          if (distance > 10) {
            previousDriverLatLng = lastDriverLatLng;
            lastDriverLatLng = newPos;

            searchDriveRoute(lastDriverLatLng, destLatLng);
          }
        }
      }
    }
  }
}
