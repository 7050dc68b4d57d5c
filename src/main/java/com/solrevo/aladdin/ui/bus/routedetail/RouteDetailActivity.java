/*
 * Shows one bus route: a toolbar titled with the route number, the terminal stations, service
 * hours and fare, up to three arrival rows and a BusLineView of stations. The route number comes
 * from the launching intent's routeNumber extra. Each load asks the presenter with that number and
 * the direction flag, and the presenter answers through showRouteDetail or showError. Tapping
 * flip_direction_iv toggles the flag and loads again, the LoadingLayout retry repeats the load,
 * and the menu item opens BusMapActivity.
 */
package com.solrevo.aladdin.ui.bus.routedetail;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.baseconfig.base.BaseFrameActivity;
import com.solrevo.aladdin.bean.bus.RouteDetailBean;
import com.solrevo.aladdin.ui.bus.busmap.BusMapActivity;
import com.solrevo.aladdin.util.AppUtils;
import com.solrevo.aladdin.util.CoordinateConverter;
import com.solrevo.aladdin.util.PreferenceHelper;
import com.solrevo.aladdin.util.SpanUtils;
import com.solrevo.aladdin.widget.busline.BusLineView;
import com.solrevo.aladdin.widget.busline.model.BusLineItem;
import com.weavey.loading.lib.LoadingLayout;

import java.util.List;

/**
 * 公交路线详情
 */
public class RouteDetailActivity
    extends BaseFrameActivity<RouteDetailPresenter, RouteDetailMoudle>
    implements RouteDetailContract.View, BusLineView.OnBusStationClickListener, LoadingLayout.OnReloadListener {
  /**
   * These views are assigned by RouteDetailActivity_ViewBinding when ButterKnife.bind runs in
   * onCreate, and set back to null by its unbind.
   */
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.loadingLayout) LoadingLayout loadingLayout;
  @BindView(R.id.from_station_tv) TextView fromStationTv;
  @BindView(R.id.to_station_tv) TextView toStationTv;
  @BindView(R.id.start_time_tv) TextView startTimeTv;
  @BindView(R.id.end_time_tv) TextView endTimeTv;
  @BindView(R.id.ticket_price_tv) TextView ticketPriceTv;
  /**
   * Each arrival row is a container plus three text views; suffix 1, 2 or 3 matches index 0, 1 or
   * 2 of the arrival list in showArrivalStatus.
   */
  @BindView(R.id.tobus_status_lin1) LinearLayout tobusStatusLin1;
  @BindView(R.id.estimate_time_tv1) TextView estimateTimeTv1;
  @BindView(R.id.arrive_status_tv1) TextView arriveStatusTv1;
  @BindView(R.id.punctuality_rate_tv1) TextView punctualityRateTv1;
  @BindView(R.id.tobus_status_lin2) LinearLayout tobusStatusLin2;
  @BindView(R.id.estimate_time_tv2) TextView estimateTimeTv2;
  @BindView(R.id.arrive_status_tv2) TextView arriveStatusTv2;
  @BindView(R.id.punctuality_rate_tv2) TextView punctualityRateTv2;
  @BindView(R.id.tobus_status_lin3) LinearLayout tobusStatusLin3;
  @BindView(R.id.estimate_time_tv3) TextView estimateTimeTv3;
  @BindView(R.id.arrive_status_tv3) TextView arriveStatusTv3;
  @BindView(R.id.punctuality_rate_tv3) TextView punctualityRateTv3;
  @BindView(R.id.bus_line) BusLineView buslineBv;
  /**
   * Read from the intent in initData and reused by every later loadRoute call, so flips and
   * reloads keep the same route.
   */
  private String routeNumber;
  //方向
  private boolean reversed = true;

  @Override public void onBusStationClick(View v, BusLineItem busLine) {

  }

  /**
   * The layout must be inflated before ButterKnife.bind, because binding looks up every annotated
   * id in it and throws if one is missing.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_routedetail);
    ButterKnife.bind(this);
  }

  @Override public void initView() {
    super.initView();
    PreferenceHelper.init("userdata", this);
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
    // Making the toolbar the support action bar is what lets onCreateOptionsMenu put menu_seemap
    // into it.
    setSupportActionBar(toolbar);
  }

  @Override public void initData() {
    super.initData();
    // getStringExtra returns null when the extra is absent; the title then reads null路 and
    // loadRoute receives null.
    routeNumber = getIntent().getStringExtra("routeNumber");
    toolbar.setTitle(routeNumber + "路");
    presenter.loadRoute(routeNumber, reversed);
  }

  /**
   * Called from showRouteDetail on every load, so each flip or reload replaces the station data
   * shown by the view.
   */
  public void showBusLines(List<BusLineItem> datas) {
    buslineBv.setBusLineData(datas);
    buslineBv.setOnBusStationClickListener(this);
  }

  @Override public void initListener() {
    super.initListener();
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // onReload is the LoadingLayout's retry action, reached after showError puts it in the Error
    // state.
    loadingLayout.setOnReloadListener(this);
  }

  @Override public void onRequestStart() {
    loadingLayout.setStatus(LoadingLayout.Loading);
  }

  @Override public void onRequestEnd() {
    loadingLayout.setStatus(LoadingLayout.Success);
  }

  /**
   * Appends 站 to each terminal name, so the presenter's 阿育王寺 shows as 阿育王寺站. Times and fare are
   * shown as given, so the fare 2 appears as 2. Arrival rows and the station line are refreshed
   * last, from getList and getBusLineItem.
   */
  @Override public void showRouteDetail(RouteDetailBean routeDetail) {
    loadingLayout.setStatus(LoadingLayout.Success);
    fromStationTv.setText(routeDetail.getFromStation() + "站");
    toStationTv.setText(routeDetail.getToStation() + "站");
    startTimeTv.setText(routeDetail.getStartTime());
    endTimeTv.setText(routeDetail.getEndTime());
    ticketPriceTv.setText(routeDetail.getTicketPrice());
    showArrivalStatus(routeDetail.getList());
    showBusLines(routeDetail.getBusLineItem());
  }

  /**
   * Fills the three arrival rows from entries 0, 1 and 2, and ignores later entries. A list
   * shorter than three throws IndexOutOfBoundsException. A null entry hides its row.
   */
  private void showArrivalStatus(List<RouteDetailBean.ListBean> arrivalStatuslist) {
    // Row 1 uses entry 0. With the presenter's entry (stationNum 12, distance 1500, estimatedTime
    // 100, precent 90) the status reads 12站 / plus the formatted distance, the time takes the
    // four-part branch, and the rate reads 90%.
    if (arrivalStatuslist.get(0) != null) {
      tobusStatusLin1.setVisibility(View.VISIBLE);
      // A station count of 0 replaces the count-and-distance text with 即将到站.
      if (arrivalStatuslist.get(0).getStationNum() == 0) {
        arriveStatusTv1.setText("即将到站");
      } else {
        // Elements 0 and 1 of formatDistance's list are joined with nothing between them.
        arriveStatusTv1.setText(arrivalStatuslist.get(0).getStationNum()
            + "站 / "
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(0).getDistance()).get(0)
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(0).getDistance()).get(1));
      }
      SpanUtils spanUtils = new SpanUtils();
      // EstimatedTime has two special values: -1 shows 已到站 and -2 shows --, both unstyled. Any
      // other value, 0 included, is formatted as a duration.
      if (-1 == arrivalStatuslist.get(0).getEstimatedTime()) {
        spanUtils.append("已到站");
      } else if (-2 == arrivalStatuslist.get(0).getEstimatedTime()) {
        spanUtils.append("--");
      } else {
        // Elements 0 and 2 of formatDuration's list are drawn at 22sp and elements 1 and 3 at
        // 15sp, all in colorPrimary, so the list must hold at least four elements. Each setter
        // styles the text appended just before it.
        spanUtils.append(CoordinateConverter.formatDuration(arrivalStatuslist.get(0).getEstimatedTime()).get(0))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(0).getEstimatedTime()).get(1))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(0).getEstimatedTime()).get(2))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(0).getEstimatedTime()).get(3))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
      }
      // A fresh SpanUtils per row keeps one row's spans out of the next row's text.
      estimateTimeTv1.setText(spanUtils.create());
      punctualityRateTv1.setText(arrivalStatuslist.get(0).getPrecent() + "%");
    } else {
      // Every branch sets visibility, so a row hidden by a null entry shows again when a later
      // load gives a non-null one.
      tobusStatusLin1.setVisibility(View.GONE);
    }

    // Row 2 applies row 1's rules to entry 1.
    if (arrivalStatuslist.get(1) != null) {
      tobusStatusLin2.setVisibility(View.VISIBLE);
      if (arrivalStatuslist.get(1).getStationNum() == 0) {
        arriveStatusTv2.setText("即将到站");
      } else {
        arriveStatusTv2.setText(arrivalStatuslist.get(1).getStationNum()
            + "站 / "
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(1).getDistance()).get(0)
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(1).getDistance()).get(1));
      }

      SpanUtils spanUtils = new SpanUtils();
      if (-1 == arrivalStatuslist.get(1).getEstimatedTime()) {
        spanUtils.append("已到站");
      } else if (-2 == arrivalStatuslist.get(1).getEstimatedTime()) {
        spanUtils.append("--");
      } else {
        spanUtils.append(CoordinateConverter.formatDuration(arrivalStatuslist.get(1).getEstimatedTime()).get(0))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(1).getEstimatedTime()).get(1))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(1).getEstimatedTime()).get(2))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(1).getEstimatedTime()).get(3))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
      }
      estimateTimeTv2.setText(spanUtils.create());
      punctualityRateTv2.setText(arrivalStatuslist.get(1).getPrecent() + "%");
    } else {
      tobusStatusLin2.setVisibility(View.GONE);
    }

    // Row 3 applies the same rules to entry 2. Later entries, such as the presenter's fourth and
    // fifth, are never shown.
    if (arrivalStatuslist.get(2) != null) {
      tobusStatusLin3.setVisibility(View.VISIBLE);
      if (arrivalStatuslist.get(2).getStationNum() == 0) {
        arriveStatusTv3.setText("即将到站");
      } else {
        arriveStatusTv3.setText(arrivalStatuslist.get(2).getStationNum()
            + "站 / "
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(2).getDistance()).get(0)
            + CoordinateConverter.formatDistance(arrivalStatuslist.get(2).getDistance()).get(1));
      }

      SpanUtils spanUtils = new SpanUtils();
      if (-1 == arrivalStatuslist.get(2).getEstimatedTime()) {
        spanUtils.append("已到站");
      } else if (-2 == arrivalStatuslist.get(2).getEstimatedTime()) {
        spanUtils.append("--");
      } else {
        spanUtils.append(CoordinateConverter.formatDuration(arrivalStatuslist.get(2).getEstimatedTime()).get(0))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(2).getEstimatedTime()).get(1))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(2).getEstimatedTime()).get(2))
            .setFontSize(AppUtils.spToPx(22.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .append(CoordinateConverter.formatDuration(arrivalStatuslist.get(2).getEstimatedTime()).get(3))
            .setFontSize(AppUtils.spToPx(15.0f))
            .setForegroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
      }
      estimateTimeTv3.setText(spanUtils.create());
      punctualityRateTv3.setText(arrivalStatuslist.get(2).getPrecent() + "%");
    } else {
      tobusStatusLin3.setVisibility(View.GONE);
    }
  }

  /**
   * RouteDetailActivity_ViewBinding binds this only to flip_direction_iv, so the default case is
   * not reached through that binding.
   */
  @OnClick(R.id.flip_direction_iv) public void onClicks(View view) {
    switch (view.getId()) {
      case R.id.flip_direction_iv:
        // The flag flips before the load, so the request and any later reload use the new
        // direction. A failed load leaves the flag flipped.
        reversed = !reversed;
        presenter.loadRoute(routeNumber, reversed);//更改线路方向
        break;
      default:
        break;
    }
  }

  @Override public void showError() {
    loadingLayout.setStatus(LoadingLayout.Error);
  }

  @Override public void onReload(View v) {
    // Reload requests the direction that reversed holds, the one that failed to load.
    presenter.loadRoute(routeNumber, reversed);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_seemap, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_seemap:
        // The Bundle is empty, so BusMapActivity receives neither the route number nor the
        // direction from here.
        Bundle bundle = new Bundle();
        openActivity(BusMapActivity.class, bundle);
        break;
      default:
        break;
    }
    // The superclass result is returned for every item, handled or not.
    return super.onOptionsItemSelected(item);
  }
}
