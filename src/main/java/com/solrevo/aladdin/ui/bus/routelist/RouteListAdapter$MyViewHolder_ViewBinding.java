/*
 * Fills the four TextView fields of one route row holder by id from the row view, and clears them
 * again in unbind, which throws if called a second time.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class RouteListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RouteListAdapter.MyViewHolder target;

  @UiThread
  public RouteListAdapter$MyViewHolder_ViewBinding(RouteListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The row view is inflated from item_route_list by the adapter, so every id here must exist in
    // that layout with a TextView type.
    target.routeNumberTv = Utils.findRequiredViewAsType(source, R.id.route_number_tv, "field 'routeNumberTv'", TextView.class);
    target.nextStationTv = Utils.findRequiredViewAsType(source, R.id.next_station_tv, "field 'nextStationTv'", TextView.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arrive_time_tv, "field 'arriveTimeTv'", TextView.class);
    target.otherArriveTimeTv = Utils.findRequiredViewAsType(source, R.id.other_arrive_time_tv, "field 'otherArriveTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields afterwards drops the holder's references to the row's views.
    this.target = null;

    target.routeNumberTv = null;
    target.nextStationTv = null;
    target.arriveTimeTv = null;
    target.otherArriveTimeTv = null;
  }
}
