/*
 * Fills a ChildHolder's three text views from the given source view by id and sets them to null on
 * unbind. Unbind works only once; a second call throws IllegalStateException.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class BusDetailAdapter$ChildHolder_ViewBinding implements Unbinder {
  private BusDetailAdapter.ChildHolder target;

  @UiThread
  public BusDetailAdapter$ChildHolder_ViewBinding(BusDetailAdapter.ChildHolder target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the expected type; if not, its error reports
    // the field name.
    target.estimateTimeTv = Utils.findRequiredViewAsType(source, R.id.estimate_time_tv, "field 'estimateTimeTv'", TextView.class);
    target.stationNumTv = Utils.findRequiredViewAsType(source, R.id.station_num_tv, "field 'stationNumTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusDetailAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.estimateTimeTv = null;
    target.stationNumTv = null;
    target.distanceTv = null;
  }
}
