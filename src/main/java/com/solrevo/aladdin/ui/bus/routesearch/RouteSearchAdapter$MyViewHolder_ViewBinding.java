/*
 * Fills a row holder's two text views from its item view by id and clears them again on unbind.
 * The holder reference is nulled on the first unbind, so a second call throws.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class RouteSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RouteSearchAdapter.MyViewHolder holder;

  @UiThread
  public RouteSearchAdapter$MyViewHolder_ViewBinding(RouteSearchAdapter.MyViewHolder holder,
      View source) {
    this.holder = holder;

    // findRequiredViewAsType throws if the layout lacks this id or the view is of another type.
    holder.routeNameTv = Utils.findRequiredViewAsType(source, R.id.route_name_tv, "field 'routeNameTv'", TextView.class);
    holder.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteSearchAdapter.MyViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.routeNameTv = null;
    holder.distanceTv = null;
  }
}
