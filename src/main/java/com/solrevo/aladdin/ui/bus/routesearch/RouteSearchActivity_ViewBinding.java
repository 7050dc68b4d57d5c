/*
 * Connects RouteSearchActivity's view fields and click method to a layout. The constructor looks
 * up each required view by id in source, casts it and stores it in the activity, and makes both
 * the clear button and the up button call onClicks through a debouncing listener. unbind nulls the
 * activity's fields and removes both listeners; a second call throws.
 */
package com.solrevo.aladdin.ui.bus.routesearch;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class RouteSearchActivity_ViewBinding implements Unbinder {
  private RouteSearchActivity target;

  private View actionEmptyBtnView;

  private View actionUpBtnView;

  @UiThread
  public RouteSearchActivity_ViewBinding(final RouteSearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.action_empty_btn, "field 'actionEmptyBtn' and method 'onClicks'");
    target.actionEmptyBtn = Utils.castView(view, R.id.action_empty_btn, "field 'actionEmptyBtn'", ImageButton.class);
    // The button view is kept here so unbind can remove its listener after the activity field is
    // cleared.
    actionEmptyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.routeListRv = Utils.findRequiredViewAsType(source, R.id.route_list_rv, "field 'routeListRv'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    // The up button has no field in the activity, only the click binding.
    view = Utils.findRequiredView(source, R.id.action_up_btn, "method 'onClicks'");
    actionUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteSearchActivity target = this.target;
    // target is null only after an earlier unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchTextView = null;
    target.actionEmptyBtn = null;
    target.routeListRv = null;
    target.loadingLayout = null;

    actionEmptyBtnView.setOnClickListener(null);
    actionEmptyBtnView = null;
    actionUpBtnView.setOnClickListener(null);
    actionUpBtnView = null;
  }
}
