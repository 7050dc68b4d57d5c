/*
 * Wires each view field of a passenger row holder to the view with the matching id under the row's
 * root, and clears them again on unbind. The constructor looks up all thirteen views at once, each
 * as a required view cast to the field's type, so a missing id or a widget of another class fails
 * when the row is bound rather than later. unbind works once per binding: it drops the stored
 * holder first and then nulls every field, and a second call throws.
 */
package com.solrevo.aladdin.ui.ticket.ticketdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class PassengersListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are set; it is null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private PassengersListAdapter.MyViewHolder target;

  @UiThread
  public PassengersListAdapter$MyViewHolder_ViewBinding(PassengersListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the view is missing or of
    // another type.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.nameBtn = Utils.findRequiredViewAsType(source, R.id.nameBtn, "field 'nameBtn'", ImageButton.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", EditText.class);
    target.idBtn = Utils.findRequiredViewAsType(source, R.id.idBtn, "field 'idBtn'", ImageButton.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.inputRel = Utils.findRequiredViewAsType(source, R.id.inputRel, "field 'inputRel'", LinearLayout.class);
    target.position = Utils.findRequiredViewAsType(source, R.id.position, "field 'position'", TextView.class);
    target.showName = Utils.findRequiredViewAsType(source, R.id.showName, "field 'showName'", TextView.class);
    target.showId = Utils.findRequiredViewAsType(source, R.id.showId, "field 'showId'", TextView.class);
    target.editRel = Utils.findRequiredViewAsType(source, R.id.editRel, "field 'editRel'", RelativeLayout.class);
    target.showRel = Utils.findRequiredViewAsType(source, R.id.showRel, "field 'showRel'", RelativeLayout.class);
    target.ticketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'ticketType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengersListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views, even if the holder
    // object itself is still held.
    target.name = null;
    target.nameBtn = null;
    target.id = null;
    target.idBtn = null;
    target.confirm = null;
    target.cancel = null;
    target.inputRel = null;
    target.position = null;
    target.showName = null;
    target.showId = null;
    target.editRel = null;
    target.showRel = null;
    target.ticketType = null;
  }
}
