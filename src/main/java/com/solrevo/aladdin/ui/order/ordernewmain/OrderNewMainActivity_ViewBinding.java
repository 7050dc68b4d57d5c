/*
 * ButterKnife binding for the order list activity: the constructor finds the toolbar, list,
 * loading layout and refresh layout in the source view by id and assigns them to the activity's
 * fields. unbind clears those four fields and its own reference; a second unbind throws.
 */
package com.solrevo.aladdin.ui.order.ordernewmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class OrderNewMainActivity_ViewBinding implements Unbinder {
  private OrderNewMainActivity target;

  @UiThread
  public OrderNewMainActivity_ViewBinding(OrderNewMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.orderList = Utils.findRequiredViewAsType(source, R.id.order_list, "field 'orderList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderNewMainActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call takes the throwing
    // branch above.
    this.target = null;

    target.toolbar = null;
    target.orderList = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
