/*
 * Connects a RouteDetailActivity to its inflated views. The constructor looks up each annotated id
 * in the source view, casts it, writes it into the activity's field and hooks flip_direction_iv to
 * onClicks. unbind reverses this, clearing the fields and the click listener, and it may run only
 * once per instance.
 */
package com.solrevo.aladdin.ui.bus.routedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.widget.busline.BusLineView;
import com.weavey.loading.lib.LoadingLayout;

public class RouteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here marks the binding as already cleared.
   */
  private RouteDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener set in the constructor.
   */
  private View flipDirectionIv;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id or a view of the wrong
   * type makes a findRequired call throw, and its message names the field or method from the
   * description string.
   */
  @UiThread
  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.fromStationTv = Utils.findRequiredViewAsType(source, R.id.from_station_tv, "field 'fromStationTv'", TextView.class);
    target.toStationTv = Utils.findRequiredViewAsType(source, R.id.to_station_tv, "field 'toStationTv'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.ticketPriceTv = Utils.findRequiredViewAsType(source, R.id.ticket_price_tv, "field 'ticketPriceTv'", TextView.class);
    target.tobusStatusLin1 = Utils.findRequiredViewAsType(source, R.id.tobus_status_lin1, "field 'tobusStatusLin1'", LinearLayout.class);
    target.estimateTimeTv1 = Utils.findRequiredViewAsType(source, R.id.estimate_time_tv1, "field 'estimateTimeTv1'", TextView.class);
    target.arriveStatusTv1 = Utils.findRequiredViewAsType(source, R.id.arrive_status_tv1, "field 'arriveStatusTv1'", TextView.class);
    target.punctualityRateTv1 = Utils.findRequiredViewAsType(source, R.id.punctuality_rate_tv1, "field 'punctualityRateTv1'", TextView.class);
    target.tobusStatusLin2 = Utils.findRequiredViewAsType(source, R.id.tobus_status_lin2, "field 'tobusStatusLin2'", LinearLayout.class);
    target.estimateTimeTv2 = Utils.findRequiredViewAsType(source, R.id.estimate_time_tv2, "field 'estimateTimeTv2'", TextView.class);
    target.arriveStatusTv2 = Utils.findRequiredViewAsType(source, R.id.arrive_status_tv2, "field 'arriveStatusTv2'", TextView.class);
    target.punctualityRateTv2 = Utils.findRequiredViewAsType(source, R.id.punctuality_rate_tv2, "field 'punctualityRateTv2'", TextView.class);
    target.tobusStatusLin3 = Utils.findRequiredViewAsType(source, R.id.tobus_status_lin3, "field 'tobusStatusLin3'", LinearLayout.class);
    target.estimateTimeTv3 = Utils.findRequiredViewAsType(source, R.id.estimate_time_tv3, "field 'estimateTimeTv3'", TextView.class);
    target.arriveStatusTv3 = Utils.findRequiredViewAsType(source, R.id.arrive_status_tv3, "field 'arriveStatusTv3'", TextView.class);
    target.punctualityRateTv3 = Utils.findRequiredViewAsType(source, R.id.punctuality_rate_tv3, "field 'punctualityRateTv3'", TextView.class);
    target.buslineBv = Utils.findRequiredViewAsType(source, R.id.bus_line, "field 'buslineBv'", BusLineView.class);
    // The description names a method because this view is not stored in the activity, only wired
    // to it.
    view = Utils.findRequiredView(source, R.id.flip_direction_iv, "method 'onClicks'");
    flipDirectionIv = view;
    // DebouncingOnClickListener filters out clicks that arrive too close together and forwards the
    // rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls through the captured constructor parameter rather than this.target, which is why
        // that parameter is final.
        target.onClicks(clicked);
      }
    });
  }

  /**
   * The target is copied to a local before the field is cleared, so a second call finds null and
   * throws, while the first call can still null the activity's fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    RouteDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any use of them after
    // unbind throws NullPointerException.
    target.toolbar = null;
    target.loadingLayout = null;
    target.fromStationTv = null;
    target.toStationTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.ticketPriceTv = null;
    target.tobusStatusLin1 = null;
    target.estimateTimeTv1 = null;
    target.arriveStatusTv1 = null;
    target.punctualityRateTv1 = null;
    target.tobusStatusLin2 = null;
    target.estimateTimeTv2 = null;
    target.arriveStatusTv2 = null;
    target.punctualityRateTv2 = null;
    target.tobusStatusLin3 = null;
    target.estimateTimeTv3 = null;
    target.arriveStatusTv3 = null;
    target.punctualityRateTv3 = null;
    target.buslineBv = null;

    // Removing the listener keeps a later tap from calling onClicks on an activity whose views
    // have been cleared.
    flipDirectionIv.setOnClickListener(null);
    flipDirectionIv = null;
  }
}
