/*
 * Fills the place-name and snippet text views of one search row from its item view, and sets both
 * to null on unbind. Each lookup uses the row layout's ids and throws if the view is absent or not
 * a TextView; a second unbind also throws.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class BusSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BusSearchAdapter.MyViewHolder target;

  @UiThread
  public BusSearchAdapter$MyViewHolder_ViewBinding(BusSearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // These ids must exist in the row layout that the adapter inflates, or creating the holder
    // fails.
    target.itemSearchaddressPoi = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_poi, "field 'itemSearchaddressPoi'", TextView.class);
    target.itemSearchaddressSnippet = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet, "field 'itemSearchaddressSnippet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusSearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSearchaddressPoi = null;
    target.itemSearchaddressSnippet = null;
  }
}
