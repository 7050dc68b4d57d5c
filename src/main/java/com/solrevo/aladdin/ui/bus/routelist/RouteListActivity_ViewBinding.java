/*
 * Looks up the activity's four views by id in the given root view and stores them in its @BindView
 * fields. unbind clears them again and may be called only once.
 */
package com.solrevo.aladdin.ui.bus.routelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class RouteListActivity_ViewBinding implements Unbinder {
  private RouteListActivity target;

  @UiThread
  public RouteListActivity_ViewBinding(RouteListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that message.
    target.routeListRv = Utils.findRequiredViewAsType(source, R.id.route_list_rv, "field 'routeListRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteListActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeListRv = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.loadingLayout = null;
  }
}
