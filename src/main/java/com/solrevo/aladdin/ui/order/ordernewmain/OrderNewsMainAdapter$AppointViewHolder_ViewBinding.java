/*
 * ButterKnife binding for the reservation row holder: the constructor takes the status, time and
 * two address text views from the row view by id and stores them in the holder. unbind nulls those
 * fields and its holder reference, and throws if called a second time.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class OrderNewsMainAdapter$AppointViewHolder_ViewBinding implements Unbinder {
  private OrderNewsMainAdapter.AppointViewHolder holder;

  @UiThread
  public OrderNewsMainAdapter$AppointViewHolder_ViewBinding(OrderNewsMainAdapter.AppointViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the row layout has no view with that id or the view is not a TextView.
    holder.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    holder.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    holder.orderGetOnAddress = Utils.findRequiredViewAsType(source, R.id.orderGetOnAddress, "field 'orderGetOnAddress'", TextView.class);
    holder.orderGetOffAddress = Utils.findRequiredViewAsType(source, R.id.orderGetOffAddress, "field 'orderGetOffAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewsMainAdapter.AppointViewHolder target = this.holder;
    // A second unbind sees the holder already null and fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call throws.
    this.holder = null;

    target.orderStatus = null;
    target.time = null;
    target.orderGetOnAddress = null;
    target.orderGetOffAddress = null;
  }
}
