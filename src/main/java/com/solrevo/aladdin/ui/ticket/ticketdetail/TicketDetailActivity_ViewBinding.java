/*
 * Sets each of the screen's nine view fields from the view with the matching id under the given
 * root, and clears them all on unbind. Every lookup is required and typed, so a missing id or a
 * view of another class makes the constructor throw, with the field named in the message. After
 * unbind the stored screen is null and any further unbind call throws, so unbinding works exactly
 * once per binding.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  /**
   * The screen whose fields are set; unbind nulls it, and that null is how a second unbind call is
   * detected.
   */
  private TicketDetailActivity target;

  @UiThread
  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.timeDetail = Utils.findRequiredViewAsType(source, R.id.timeDetail, "field 'timeDetail'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.pickTicketDesRel = Utils.findRequiredViewAsType(source, R.id.pickTicketDesRel, "field 'pickTicketDesRel'", RelativeLayout.class);
    target.backTicketDesRel = Utils.findRequiredViewAsType(source, R.id.backTicketDesRel, "field 'backTicketDesRel'", RelativeLayout.class);
    target.passengersList = Utils.findRequiredViewAsType(source, R.id.passengersList, "field 'passengersList'", RecyclerView.class);
    target.addAdultRel = Utils.findRequiredViewAsType(source, R.id.addAdultRel, "field 'addAdultRel'", RelativeLayout.class);
    target.addChildRel = Utils.findRequiredViewAsType(source, R.id.addChildRel, "field 'addChildRel'", RelativeLayout.class);
    target.ticketNameList = Utils.findRequiredViewAsType(source, R.id.ticketNameList, "field 'ticketNameList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views once the binding is released.
    target.toolbar = null;
    target.timeDetail = null;
    target.money = null;
    target.pickTicketDesRel = null;
    target.backTicketDesRel = null;
    target.passengersList = null;
    target.addAdultRel = null;
    target.addChildRel = null;
    target.ticketNameList = null;
  }
}
