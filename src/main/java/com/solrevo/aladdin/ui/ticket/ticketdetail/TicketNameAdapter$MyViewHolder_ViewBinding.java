/*
 * Sets the name row holder's single text field from the view with the matching id under the row
 * root, and clears it on unbind. A missing or wrongly typed view makes the constructor throw.
 * unbind nulls the stored holder first, so a second call throws.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TicketNameAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TicketNameAdapter.MyViewHolder target;

  @UiThread
  public TicketNameAdapter$MyViewHolder_ViewBinding(TicketNameAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ticketname = Utils.findRequiredViewAsType(source, R.id.ticketname, "field 'ticketname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketNameAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketname = null;
  }
}
