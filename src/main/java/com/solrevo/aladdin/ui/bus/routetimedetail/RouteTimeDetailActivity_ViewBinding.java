/*
 * Fills the activity's four view fields from its layout and clears them on unbind;
 * ButterKnife.bind in onCreate creates it.
 */
package com.solrevo.aladdin.ui.bus.routetimedetail;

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

public class RouteTimeDetailActivity_ViewBinding implements Unbinder {
  private RouteTimeDetailActivity target;

  @UiThread
  public RouteTimeDetailActivity_ViewBinding(RouteTimeDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.busListRv = Utils.findRequiredViewAsType(source, R.id.bus_list_rv, "field 'busListRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteTimeDetailActivity target = this.target;
    // A second unbind finds target null and throws, so unbind may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled only after the binding drops its own reference.
    target.busListRv = null;
    target.refreshLayout = null;
    target.toolbar = null;
    target.loadingLayout = null;
  }
}
