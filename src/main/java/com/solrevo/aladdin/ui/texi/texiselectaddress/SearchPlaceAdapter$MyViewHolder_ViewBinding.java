/*
 * Sets itemSearchaddressPoi and itemSearchaddressSnippet to the TextViews with the suggest-list
 * poi and snippet ids in source. Each lookup throws if its view is missing or is not a TextView.
 * unbind nulls both fields and clears target, so a second call throws IllegalStateException.
 */
package com.solrevo.aladdin.ui.texi.texiselectaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class SearchPlaceAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchPlaceAdapter.MyViewHolder target;

  @UiThread
  public SearchPlaceAdapter$MyViewHolder_ViewBinding(SearchPlaceAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Uses the same ids as the history holder, so any layout bound here must contain both of those
    // ids.
    target.itemSearchaddressPoi = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_poi, "field 'itemSearchaddressPoi'", TextView.class);
    target.itemSearchaddressSnippet = Utils.findRequiredViewAsType(source, R.id.activity_texi_selectaddress_suggestaddresslist_item_snippet, "field 'itemSearchaddressSnippet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPlaceAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail fast.
    this.target = null;

    target.itemSearchaddressPoi = null;
    target.itemSearchaddressSnippet = null;
  }
}
