/*
 * Connects the activity's view fields and its onClick handler to the inflated layout, and undoes
 * that connection. The constructor looks up each view in source, stores it in the activity's
 * fields, and gives six views a debounced listener that forwards to target.onClick, where a switch
 * on the view id picks the action. It keeps its own references to those six views so unbind can
 * detach their listeners after clearing the activity's fields. Because unbind nulls target first,
 * a second call fails at once.
 */
package com.solrevo.aladdin.ui.texi.texiappointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.widget.wheelpick.AbstractWheel;

public class TexiAppointmnetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private TexiAppointmnetActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the five view
   * fields below.
   */
  private View sendOrderView;

  private View okTimeView;

  private View cancelTimeView;

  private View timeToGoView;

  private View departView;

  private View endView;

  @UiThread
  public TexiAppointmnetActivity_ViewBinding(final TexiAppointmnetActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type raises an error quoting the description string, so a
    // layout change shows up at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.activity_texi_appointment_sendorder_bt, "field 'sendOrder' and method 'onClick'");
    target.sendOrder = Utils.castView(view, R.id.activity_texi_appointment_sendorder_bt, "field 'sendOrder'", Button.class);
    sendOrderView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.hours = Utils.findRequiredViewAsType(source, R.id.activity_texi_appiontment_hour, "field 'hours'", AbstractWheel.class);
    target.mins = Utils.findRequiredViewAsType(source, R.id.activity_texi_appiontment_mins, "field 'mins'", AbstractWheel.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_texi_appiontment_date, "field 'date'", AbstractWheel.class);
    view = Utils.findRequiredView(source, R.id.activity_texi_appiontment_bottom_time_ok, "field 'ok_time' and method 'onClick'");
    target.ok_time = Utils.castView(view, R.id.activity_texi_appiontment_bottom_time_ok, "field 'ok_time'", TextView.class);
    okTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.timetogo = Utils.findRequiredViewAsType(source, R.id.activity_texi_appointment_textView2, "field 'timetogo'", TextView.class);
    target.showday = Utils.findRequiredViewAsType(source, R.id.activity_texi_appointment_showday, "field 'showday'", TextView.class);
    target.showtime = Utils.findRequiredViewAsType(source, R.id.activity_texi_appointment_showtime, "field 'showtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_texi_appiontment_bottom_time_cancel, "field 'cancelselecttime' and method 'onClick'");
    target.cancelselecttime = Utils.castView(view, R.id.activity_texi_appiontment_bottom_time_cancel, "field 'cancelselecttime'", TextView.class);
    cancelTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pickstart = Utils.findRequiredViewAsType(source, R.id.activity_texi_appointment_start_textView, "field 'pickstart'", TextView.class);
    target.pickend = Utils.findRequiredViewAsType(source, R.id.activity_texi_appointment_end_textView, "field 'pickend'", TextView.class);
    target.wheelpickRel = Utils.findRequiredViewAsType(source, R.id.activity_texi_appiontment_bottom_time_rel, "field 'wheelpickRel'", RelativeLayout.class);
    // This row has a click handler but no field; the field named timetogo is bound to a different
    // id.
    view = Utils.findRequiredView(source, R.id.activity_texi_appointment_timetogo, "method 'onClick'");
    timeToGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_texi_appointment_depart_rel, "method 'onClick'");
    departView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_texi_appointment_end_rel, "method 'onClick'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TexiAppointmnetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind hits the exception above
    // instead of touching cleared views.
    this.target = null;

    target.toolbar = null;
    target.sendOrder = null;
    target.hours = null;
    target.mins = null;
    target.date = null;
    target.ok_time = null;
    target.timetogo = null;
    target.showday = null;
    target.showtime = null;
    target.cancelselecttime = null;
    target.pickstart = null;
    target.pickend = null;
    target.wheelpickRel = null;

    // Listeners are removed through the saved view references, because the activity's fields are
    // already null at this point.
    sendOrderView.setOnClickListener(null);
    sendOrderView = null;
    okTimeView.setOnClickListener(null);
    okTimeView = null;
    cancelTimeView.setOnClickListener(null);
    cancelTimeView = null;
    timeToGoView.setOnClickListener(null);
    timeToGoView = null;
    departView.setOnClickListener(null);
    departView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
