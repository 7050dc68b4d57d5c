/*
 * Binds the activity's toolbar, station list and loading layout fields to views under a given root
 * view, and clears them again on unbind.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class TicketStationActivity_ViewBinding implements Unbinder {
  private TicketStationActivity target;

  @UiThread
  public TicketStationActivity_ViewBinding(TicketStationActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has the wrong
    // type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.stationList = Utils.findRequiredViewAsType(source, R.id.stationList, "field 'stationList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketStationActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.toolbar = null;
    target.stationList = null;
    target.loadingLayout = null;
  }
}
