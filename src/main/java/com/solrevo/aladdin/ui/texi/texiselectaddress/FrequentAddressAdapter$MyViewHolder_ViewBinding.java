/*
 * Sets the holder's frequentAddr field to the TextView with the frequent-address item id in
 * source. The lookup throws if that view is missing or is not a TextView. unbind nulls the field
 * and clears target, so a second call throws IllegalStateException.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class FrequentAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FrequentAddressAdapter.MyViewHolder target;

  @UiThread
  public FrequentAddressAdapter$MyViewHolder_ViewBinding(FrequentAddressAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.frequentAddr = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_freqaddress_tv, "field 'frequentAddr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrequentAddressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail fast.
    this.target = null;

    target.frequentAddr = null;
  }
}
