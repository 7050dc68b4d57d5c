/*
 * Sets a frequent-address row holder's tag and poi fields from the row view, and releases them
 * again in unbind.
 */
package com.solrevo.aladdin.ui.user.userfreadd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the tag and place text views of a frequent-address row (the platform's two-line row).
 */
public class UserFrequentAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private UserFrequentAddressAdapter.MyViewHolder target;

  @UiThread
  public UserFrequentAddressAdapter$MyViewHolder_ViewBinding(UserFrequentAddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The platform row's text1 and text2 must both exist as TextViews, or this throws.
    target.tag = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'tag'", TextView.class);
    target.poi = Utils.findRequiredViewAsType(source, android.R.id.text2, "field 'poi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFrequentAddressAdapter.MyViewHolder target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag = null;
    target.poi = null;
  }
}
