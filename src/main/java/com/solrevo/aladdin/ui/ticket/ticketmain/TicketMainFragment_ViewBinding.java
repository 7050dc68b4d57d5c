/*
 * Connects the seven view fields of TicketMainFragment to views found under a given root, and
 * clears them again on unbind. The constructor looks up each field by its R.id and casts it to the
 * field's type. The string argument names the field in Butter Knife's error if a view is missing
 * or has the wrong type.
 */
package com.solrevo.aladdin.ui.ticket.ticketmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TicketMainFragment_ViewBinding implements Unbinder {
  private TicketMainFragment target;

  @UiThread
  public TicketMainFragment_ViewBinding(TicketMainFragment target, View source) {
    this.target = target;

    target.origin = Utils.findRequiredViewAsType(source, R.id.origin, "field 'origin'", TextView.class);
    target.originRel = Utils.findRequiredViewAsType(source, R.id.originRel, "field 'originRel'", RelativeLayout.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.destinationRel = Utils.findRequiredViewAsType(source, R.id.destinationRel, "field 'destinationRel'", RelativeLayout.class);
    target.datePickerRel = Utils.findRequiredViewAsType(source, R.id.datePickerRel, "field 'datePickerRel'", RelativeLayout.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketMainFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so the binding stops holding the fragment; the views are
    // then released from the fragment's fields.
    this.target = null;

    target.origin = null;
    target.originRel = null;
    target.destination = null;
    target.destinationRel = null;
    target.datePickerRel = null;
    target.date = null;
    target.search = null;
  }
}
