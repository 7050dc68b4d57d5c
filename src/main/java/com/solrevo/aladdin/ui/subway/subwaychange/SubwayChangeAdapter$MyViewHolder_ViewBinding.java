/*
 * Attaches the six TextViews of one route row to MyViewHolder's fields by id, and in unbind sets
 * them all back to null.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class SubwayChangeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; a second unbind throws.
   */
  private SubwayChangeAdapter.MyViewHolder target;

  @UiThread
  public SubwayChangeAdapter$MyViewHolder_ViewBinding(SubwayChangeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the row layout lacks the id or the view is not a
    // TextView.
    target.roadline = Utils.findRequiredViewAsType(source, R.id.roadline, "field 'roadline'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.arriveTime = Utils.findRequiredViewAsType(source, R.id.arriveTime, "field 'arriveTime'", TextView.class);
    target.station = Utils.findRequiredViewAsType(source, R.id.station, "field 'station'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayChangeAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call is caught by the check above.
    this.target = null;

    target.roadline = null;
    target.time = null;
    target.distance = null;
    target.cost = null;
    target.arriveTime = null;
    target.station = null;
  }
}
