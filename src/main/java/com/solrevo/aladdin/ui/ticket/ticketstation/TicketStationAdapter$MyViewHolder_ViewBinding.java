/*
 * Binds a station row holder's name and description text views from its item view, and clears both
 * fields on unbind.
 */
package com.solrevo.aladdin.ui.ticket.ticketstation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TicketStationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TicketStationAdapter.MyViewHolder target;

  @UiThread
  public TicketStationAdapter$MyViewHolder_ViewBinding(TicketStationAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks the view or it is
    // not a TextView.
    target.stationName = Utils.findRequiredViewAsType(source, R.id.stationName, "field 'stationName'", TextView.class);
    target.stationDesc = Utils.findRequiredViewAsType(source, R.id.stationDesc, "field 'stationDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketStationAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stationName = null;
    target.stationDesc = null;
  }
}
