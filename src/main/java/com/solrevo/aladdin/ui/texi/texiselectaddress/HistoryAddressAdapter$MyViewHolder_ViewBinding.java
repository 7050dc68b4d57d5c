/*
 * Sets the holder's snippet and poi fields to the two TextViews with the suggest-list item ids in
 * source. Each lookup throws if its view is missing or is not a TextView. unbind nulls both fields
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

public class HistoryAddressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistoryAddressAdapter.MyViewHolder target;

  @UiThread
  public HistoryAddressAdapter$MyViewHolder_ViewBinding(HistoryAddressAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.snippet = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet, "field 'snippet'", TextView.class);
    // The poi field uses the poi id and the snippet field uses the snippet id; swapping them would
    // swap the two lines of each row.
    target.poi = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_poi, "field 'poi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAddressAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail fast.
    this.target = null;

    target.snippet = null;
    target.poi = null;
  }
}
