/*
 * Connects the activity's four view fields to views found by id in the given source view, and
 * clears them again on unbind. Each lookup fails if its id is missing or the view has another
 * type, and the error names the field.
 */
package com.solrevo.aladdin.ui.bus.busdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class BusDetailActivity_ViewBinding implements Unbinder {
  private BusDetailActivity target;

  @UiThread
  public BusDetailActivity_ViewBinding(BusDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.stationListEv = Utils.findRequiredViewAsType(source, R.id.station_list_ev, "field 'stationListEv'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is set to null first. A second unbind call
    // then hits the null check and throws instead of clearing again.
    BusDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
    target.stationListEv = null;
  }
}
