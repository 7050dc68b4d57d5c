/*
 * Looks up the four TextViews of one list row for a RouteTimeDetailAdapter.MyViewHolder, and
 * clears them on unbind; the holder's constructor creates it.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class RouteTimeDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RouteTimeDetailAdapter.MyViewHolder target;

  @UiThread
  public RouteTimeDetailAdapter$MyViewHolder_ViewBinding(RouteTimeDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the row view lacks the id or holds another view type, so the row
    // layout must contain all four.
    target.licenseTv = Utils.findRequiredViewAsType(source, R.id.license_tv, "field 'licenseTv'", TextView.class);
    target.starttimeTv = Utils.findRequiredViewAsType(source, R.id.starttime_tv, "field 'starttimeTv'", TextView.class);
    target.stationNumTv = Utils.findRequiredViewAsType(source, R.id.station_num_tv, "field 'stationNumTv'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTimeDetailAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.licenseTv = null;
    target.starttimeTv = null;
    target.stationNumTv = null;
    target.distanceTv = null;
  }
}
