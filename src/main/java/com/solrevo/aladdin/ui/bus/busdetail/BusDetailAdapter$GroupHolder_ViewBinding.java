/*
 * Fills a GroupHolder's station name and arrival time views from the source view by id, and sets
 * both to null on unbind.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class BusDetailAdapter$GroupHolder_ViewBinding implements Unbinder {
  private BusDetailAdapter.GroupHolder target;

  @UiThread
  public BusDetailAdapter$GroupHolder_ViewBinding(BusDetailAdapter.GroupHolder target, View source) {
    this.target = target;

    target.stationNameTv = Utils.findRequiredViewAsType(source, R.id.station_name_tv, "field 'stationNameTv'", TextView.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'arriveTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailAdapter.GroupHolder target = this.target;
    // A cleared target marks the binding as spent, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationNameTv = null;
    target.arriveTimeTv = null;
  }
}
