/*
 * Fills the activity's six view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which throws an exception naming
 * the field if a view is missing or has another type. unbind sets every field to null and may run
 * only once.
 */
package com.solrevo.aladdin.ui.bus.bussearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class BusSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second call is detected.
   */
  private BusSearchActivity target;

  @UiThread
  public BusSearchActivity_ViewBinding(BusSearchActivity target, View source) {
    this.target = target;

    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", EditText.class);
    target.actionUpBtn = Utils.findRequiredViewAsType(source, R.id.action_up_btn, "field 'actionUpBtn'", ImageButton.class);
    target.actionEmptyBtn = Utils.findRequiredViewAsType(source, R.id.action_empty_btn, "field 'actionEmptyBtn'", ImageButton.class);
    target.activitySearchList = Utils.findRequiredViewAsType(source, R.id.activity_search_list, "field 'activitySearchList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.actionLocation = Utils.findRequiredViewAsType(source, R.id.action_location, "field 'actionLocation'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.actionUpBtn = null;
    target.actionEmptyBtn = null;
    target.activitySearchList = null;
    target.loadingLayout = null;
    target.actionLocation = null;
  }
}
