/*
 * Fills a ticket row holder's time, line and price fields from the row view, and clears them
 * again. The constructor throws if any of the three ids is missing from the view or is not a
 * TextView. unbind nulls the fields and may run only once.
 */
package com.solrevo.aladdin.ui.ticket.ticketlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TicketListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TicketListAdapter.MyViewHolder target;

  @UiThread
  public TicketListAdapter$MyViewHolder_ViewBinding(TicketListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.lineId = Utils.findRequiredViewAsType(source, R.id.lineId, "field 'lineId'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListAdapter.MyViewHolder target = this.target;
    // target is nulled first, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.lineId = null;
    target.price = null;
  }
}
