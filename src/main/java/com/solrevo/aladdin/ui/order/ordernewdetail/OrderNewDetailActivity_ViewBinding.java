/*
 * Looks up the order detail screen's views in the inflated layout, writes them into the activity's
 * fields, and sends taps on ten of them to the activity's onClick through Butter Knife's
 * debouncing listener. The constructor does every lookup at once. Each listed id must exist in the
 * layout with the stated type, or construction throws before the activity can use any field. The
 * binding keeps its own references to the ten clickable views so that unbind can later detach
 * their listeners. unbind may run only once. After it, the activity's bound fields are null and
 * must not be read.
 */
package com.solrevo.aladdin.ui.order.ordernewdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solrevo.aladdin.R;

/**
 * Links one activity to its views. The object is live from construction until unbind, and cannot
 * be reused after that.
 */
public class OrderNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that as its once-only guard.
   */
  private OrderNewDetailActivity target;

  /**
   * Raw references to the ten clickable views, kept only so unbind can clear their listeners.
   * unbind nulls the activity's typed fields before it reaches these, so the views could not be
   * read back from the activity at that point.
   */
  private View appointWaitCancelCallView;
  private View appExeHurryMoreView;
  private View appExeHurryCancelOrderView;
  private View appExeRushMoreView;
  private View appointFailMoreView;
  private View appointFailCallagainView;
  private View orderFailMoreView;
  private View orderFailCallagainView;
  private View orderFinishMoreView;
  private View orderFinishEvaluateView;

  /**
   * Attaches listeners to views, so it must run on the main thread. The activity's fields are
   * written in place, and nothing is returned besides this binding.
   */
  @UiThread
  public OrderNewDetailActivity_ViewBinding(OrderNewDetailActivity target, View source) {
    this.target = target;

    // Reused scratch slot for each clickable view. The view is looked up untyped first so the same
    // object can be cast into the activity field and also stored in the binding.
    View view;
    // findRequiredViewAsType looks up the id and casts in one call. The quoted text is used only
    // in the exception message when the id is missing or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.order_status_map, "field 'mapView'", MapView.class);
    // Views with the appoint_wait id prefix. Of these, only the cancel-call row below gets a
    // listener.
    target.appointWaitLin = Utils.findRequiredViewAsType(source, R.id.appoint_wait_lin, "field 'appointWaitLin'", LinearLayout.class);
    target.appointWaitGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_wait_getonadd_tv, "field 'appointWaitGetOnAddTv'", TextView.class);
    target.appointWaitGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_wait_getoffadd_tv, "field 'appointWaitGetOffAddTv'", TextView.class);
    target.appointWaitAppointTimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_wait_appointtime_tv, "field 'appointWaitAppointTimeTv'", TextView.class);
    // The description names both the field and onClick, so a missing view fails with a message
    // that also points at the click binding.
    view = Utils.findRequiredView(source, R.id.appoint_wait_cancelcall_rel, "field 'appointWaitCancelCallRel' and method 'onClick'");
    // castView checks the type separately, so a view with this id but the wrong class fails here
    // rather than at the lookup.
    target.appointWaitCancelCallRel = Utils.castView(view, R.id.appoint_wait_cancelcall_rel, "field 'appointWaitCancelCallRel'", RelativeLayout.class);
    appointWaitCancelCallView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before clicks are re-enabled on
    // the main thread, so a quick double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous class captures target, so each listener keeps the activity reachable until
        // unbind detaches it. All ten listeners call the same onClick and pass the tapped view,
        // and that view is the only thing the handler receives to tell them apart.
        target.onClick(p0);
      }
    });
    // Views with the appoint_execute_hurry id prefix. The More row and the cancel-order row in
    // this group are clickable.
    target.appExeHurryLin = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_lin, "field 'appExeHurryLin'", LinearLayout.class);
    target.appExeHurryGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_getonadd_tv, "field 'appExeHurryGetOnAddTv'", TextView.class);
    target.appExeHurryGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_getoffadd_tv, "field 'appExeHurryGetOffAddTv'", TextView.class);
    target.appExeHurryCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_createtime_tv, "field 'appExeHurryCreateTimeTv'", TextView.class);
    target.appExeHurryNameTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_name_tv, "field 'appExeHurryNameTv'", TextView.class);
    target.appExeHurryVehicleTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_vehicle_tv, "field 'appExeHurryVehicleTv'", TextView.class);
    // Only the More row gets a listener here. The down and up icons and the show panel bound after
    // it are plain fields.
    view = Utils.findRequiredView(source, R.id.appoint_execute_hurry_more_lin, "field 'appExeHurryMoreLin' and method 'onClick'");
    target.appExeHurryMoreLin = Utils.castView(view, R.id.appoint_execute_hurry_more_lin, "field 'appExeHurryMoreLin'", LinearLayout.class);
    appExeHurryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appExeHurryDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_down_iv, "field 'appExeHurryDownIv'", ImageView.class);
    target.appExeHurryUpIv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_up_iv, "field 'appExeHurryUpIv'", ImageView.class);
    target.appExeHurryMoreShowLin = Utils.findRequiredViewAsType(source, R.id.appoint_execute_hurry_more_show_lin, "field 'appExeHurryMoreShowLin'", LinearLayout.class);
    // The field name appExeHurryCancelOrederRel is kept as spelled, because it must match the
    // activity's field exactly.
    view = Utils.findRequiredView(source, R.id.appoint_execute_hurry_cancelorder_rel, "field 'appExeHurryCancelOrederRel' and method 'onClick'");
    target.appExeHurryCancelOrederRel = Utils.castView(view, R.id.appoint_execute_hurry_cancelorder_rel, "field 'appExeHurryCancelOrederRel'", RelativeLayout.class);
    appExeHurryCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with the appoint_execute_rush id prefix. This group has one clickable view, its More
    // row.
    target.appExeRushLin = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_lin, "field 'appExeRushLin'", LinearLayout.class);
    target.appExeRushGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_getonadd_tv, "field 'appExeRushGetOnAddTv'", TextView.class);
    target.appExeRushGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_getoffadd_tv, "field 'appExeRushGetOffAddTv'", TextView.class);
    target.appExeRushGetOnTimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_getontime_tv, "field 'appExeRushGetOnTimeTv'", TextView.class);
    target.appExeRushCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_createtime_tv, "field 'appExeRushCreateTimeTv'", TextView.class);
    target.appExeRushNameTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_name_tv, "field 'appExeRushNameTv'", TextView.class);
    target.appExeRushVehicleTv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_vehicle_tv, "field 'appExeRushVehicleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appoint_execute_rush_more_lin, "field 'appExeRushMoreLin' and method 'onClick'");
    target.appExeRushMoreLin = Utils.castView(view, R.id.appoint_execute_rush_more_lin, "field 'appExeRushMoreLin'", LinearLayout.class);
    appExeRushMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appExeRushDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_down_iv, "field 'appExeRushDownIv'", ImageView.class);
    target.appExeRushUpIv = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_up_iv, "field 'appExeRushUpIv'", ImageView.class);
    target.appExeRushMoreShowLin = Utils.findRequiredViewAsType(source, R.id.appoint_execute_rush_more_show_lin, "field 'appExeRushMoreShowLin'", LinearLayout.class);
    // Views with the appoint_fail id prefix. The More row and the call-again row are clickable.
    target.appointFailLin = Utils.findRequiredViewAsType(source, R.id.appoint_fail_lin, "field 'appointFailLin'", LinearLayout.class);
    target.appointFailCreatetimeTv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_createtime_tv, "field 'appointFailCreatetimeTv'", TextView.class);
    target.appointFailReasonTv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_reason_tv, "field 'appointFailReasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.appoint_fail_more_lin, "field 'appointFailMoreLin' and method 'onClick'");
    target.appointFailMoreLin = Utils.castView(view, R.id.appoint_fail_more_lin, "field 'appointFailMoreLin'", LinearLayout.class);
    appointFailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.appointFailDownIv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_down_iv, "field 'appointFailDownIv'", ImageView.class);
    target.appointFailUpIv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_up_iv, "field 'appointFailUpIv'", ImageView.class);
    target.appointFailMoreShowLin = Utils.findRequiredViewAsType(source, R.id.appoint_fail_more_show_lin, "field 'appointFailMoreShowLin'", LinearLayout.class);
    target.appointFailGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_getonadd_tv, "field 'appointFailGetOnAddTv'", TextView.class);
    target.appointFailGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.appoint_fail_getoffadd_tv, "field 'appointFailGetOffAddTv'", TextView.class);
    // The call-again row uses the same debounced routing to onClick as every other clickable view
    // here.
    view = Utils.findRequiredView(source, R.id.appoint_fail_callagain_rel, "field 'appointFailCallagainRel' and method 'onClick'");
    target.appointFailCallagainRel = Utils.castView(view, R.id.appoint_fail_callagain_rel, "field 'appointFailCallagainRel'", RelativeLayout.class);
    appointFailCallagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with the order_fail id prefix. This group mirrors the appoint_fail group field for
    // field, including its two clickable rows.
    target.orderFailLin = Utils.findRequiredViewAsType(source, R.id.order_fail_lin, "field 'orderFailLin'", LinearLayout.class);
    target.orderFailCreatetimeTv = Utils.findRequiredViewAsType(source, R.id.order_fail_createtime_tv, "field 'orderFailCreatetimeTv'", TextView.class);
    target.orderFailReasonTv = Utils.findRequiredViewAsType(source, R.id.order_fail_reason_tv, "field 'orderFailReasonTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_fail_more_lin, "field 'orderFailMoreLin' and method 'onClick'");
    target.orderFailMoreLin = Utils.castView(view, R.id.order_fail_more_lin, "field 'orderFailMoreLin'", LinearLayout.class);
    orderFailMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderFailDownIv = Utils.findRequiredViewAsType(source, R.id.order_fail_down_iv, "field 'orderFailDownIv'", ImageView.class);
    target.orderFailUpIv = Utils.findRequiredViewAsType(source, R.id.order_fail_up_iv, "field 'orderFailUpIv'", ImageView.class);
    target.orderFailMoreShowLin = Utils.findRequiredViewAsType(source, R.id.order_fail_more_show_lin, "field 'orderFailMoreShowLin'", LinearLayout.class);
    target.orderFailGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.order_fail_getonadd_tv, "field 'orderFailGetOnAddTv'", TextView.class);
    target.orderFailGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.order_fail_getoffadd_tv, "field 'orderFailGetOffAddTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_fail_callagain_rel, "field 'orderFailCallagainRel' and method 'onClick'");
    target.orderFailCallagainRel = Utils.castView(view, R.id.order_fail_callagain_rel, "field 'orderFailCallagainRel'", RelativeLayout.class);
    orderFailCallagainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with the order_finish id prefix. The More row and the evaluate row are clickable.
    target.orderFinishLin = Utils.findRequiredViewAsType(source, R.id.order_finish_lin, "field 'orderFinishLin'", LinearLayout.class);
    target.orderFinishMoneyTv = Utils.findRequiredViewAsType(source, R.id.order_finish_money_tv, "field 'orderFinishMoneyTv'", TextView.class);
    target.orderFinishDistanceTv = Utils.findRequiredViewAsType(source, R.id.order_finish_distance_tv, "field 'orderFinishDistanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_finish_more_lin, "field 'orderFinishMoreLin' and method 'onClick'");
    target.orderFinishMoreLin = Utils.castView(view, R.id.order_finish_more_lin, "field 'orderFinishMoreLin'", LinearLayout.class);
    orderFinishMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderFinishDownIv = Utils.findRequiredViewAsType(source, R.id.order_finish_down_iv, "field 'orderFinishDownIv'", ImageView.class);
    target.orderFinishUpIv = Utils.findRequiredViewAsType(source, R.id.order_finish_up_iv, "field 'orderFinishUpIv'", ImageView.class);
    target.orderFinishMoreShowLin = Utils.findRequiredViewAsType(source, R.id.order_finish_more_show_lin, "field 'orderFinishMoreShowLin'", LinearLayout.class);
    target.orderFinishGetOnAddTv = Utils.findRequiredViewAsType(source, R.id.order_finish_getonadd_tv, "field 'orderFinishGetOnAddTv'", TextView.class);
    target.orderFinishGetOffAddTv = Utils.findRequiredViewAsType(source, R.id.order_finish_getoffadd_tv, "field 'orderFinishGetOffAddTv'", TextView.class);
    target.orderFinishGetOnTimeTv = Utils.findRequiredViewAsType(source, R.id.order_finish_getontime_tv, "field 'orderFinishGetOnTimeTv'", TextView.class);
    target.orderFinishGetOffTimeTv = Utils.findRequiredViewAsType(source, R.id.order_finish_getofftime_tv, "field 'orderFinishGetOffTimeTv'", TextView.class);
    target.orderFinishNameTv = Utils.findRequiredViewAsType(source, R.id.order_finish_name_tv, "field 'orderFinishNameTv'", TextView.class);
    target.orderFinishVehicleTv = Utils.findRequiredViewAsType(source, R.id.order_finish_vehicle_tv, "field 'orderFinishVehicleTv'", TextView.class);
    // The tenth and last clickable view. Adding another click target means adding a field, a
    // stored reference and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.order_finish_evaluate_lin, "field 'orderFinishEvaluateLin' and method 'onClick'");
    target.orderFinishEvaluateLin = Utils.castView(view, R.id.order_finish_evaluate_lin, "field 'orderFinishEvaluateLin'", LinearLayout.class);
    orderFinishEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it. The method can then keep working on the
    // activity while the binding already reads as unbound.
    OrderNewDetailActivity target = this.target;
    // A second call finds null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view fields lets the views be collected with the layout even if the
    // activity object lives on. Any later read of these fields yields null.
    target.toolbar = null;
    target.mapView = null;
    target.appointWaitLin = null;
    target.appointWaitGetOnAddTv = null;
    target.appointWaitGetOffAddTv = null;
    target.appointWaitAppointTimeTv = null;
    target.appointWaitCancelCallRel = null;
    target.appExeHurryLin = null;
    target.appExeHurryGetOnAddTv = null;
    target.appExeHurryGetOffAddTv = null;
    target.appExeHurryCreateTimeTv = null;
    target.appExeHurryNameTv = null;
    target.appExeHurryVehicleTv = null;
    target.appExeHurryMoreLin = null;
    target.appExeHurryDownIv = null;
    target.appExeHurryUpIv = null;
    target.appExeHurryMoreShowLin = null;
    target.appExeHurryCancelOrederRel = null;
    target.appExeRushLin = null;
    target.appExeRushGetOnAddTv = null;
    target.appExeRushGetOffAddTv = null;
    target.appExeRushGetOnTimeTv = null;
    target.appExeRushCreateTimeTv = null;
    target.appExeRushNameTv = null;
    target.appExeRushVehicleTv = null;
    target.appExeRushMoreLin = null;
    target.appExeRushDownIv = null;
    target.appExeRushUpIv = null;
    target.appExeRushMoreShowLin = null;
    target.appointFailLin = null;
    target.appointFailCreatetimeTv = null;
    target.appointFailReasonTv = null;
    target.appointFailMoreLin = null;
    target.appointFailDownIv = null;
    target.appointFailUpIv = null;
    target.appointFailMoreShowLin = null;
    target.appointFailGetOnAddTv = null;
    target.appointFailGetOffAddTv = null;
    target.appointFailCallagainRel = null;
    target.orderFailLin = null;
    target.orderFailCreatetimeTv = null;
    target.orderFailReasonTv = null;
    target.orderFailMoreLin = null;
    target.orderFailDownIv = null;
    target.orderFailUpIv = null;
    target.orderFailMoreShowLin = null;
    target.orderFailGetOnAddTv = null;
    target.orderFailGetOffAddTv = null;
    target.orderFailCallagainRel = null;
    target.orderFinishLin = null;
    target.orderFinishMoneyTv = null;
    target.orderFinishDistanceTv = null;
    target.orderFinishMoreLin = null;
    target.orderFinishDownIv = null;
    target.orderFinishUpIv = null;
    target.orderFinishMoreShowLin = null;
    target.orderFinishGetOnAddTv = null;
    target.orderFinishGetOffAddTv = null;
    target.orderFinishGetOnTimeTv = null;
    target.orderFinishGetOffTimeTv = null;
    target.orderFinishNameTv = null;
    target.orderFinishVehicleTv = null;
    target.orderFinishEvaluateLin = null;

    // Removing each listener breaks the link from view to activity that the anonymous listeners
    // hold, and then the stored view reference is dropped. These fields are non-null here because
    // the constructor sets all ten, and the guard above blocks a second pass.
    appointWaitCancelCallView.setOnClickListener(null);
    appointWaitCancelCallView = null;
    appExeHurryMoreView.setOnClickListener(null);
    appExeHurryMoreView = null;
    appExeHurryCancelOrderView.setOnClickListener(null);
    appExeHurryCancelOrderView = null;
    appExeRushMoreView.setOnClickListener(null);
    appExeRushMoreView = null;
    appointFailMoreView.setOnClickListener(null);
    appointFailMoreView = null;
    appointFailCallagainView.setOnClickListener(null);
    appointFailCallagainView = null;
    orderFailMoreView.setOnClickListener(null);
    orderFailMoreView = null;
    orderFailCallagainView.setOnClickListener(null);
    orderFailCallagainView = null;
    orderFinishMoreView.setOnClickListener(null);
    orderFinishMoreView = null;
    orderFinishEvaluateView.setOnClickListener(null);
    orderFinishEvaluateView = null;
  }
}
