/*
 * Fills the toolbar, the two clickable rows, both lists and the loading layout of
 * SubwayDetailActivity from its content view, and nulls them on unbind.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class SubwayDetailActivity_ViewBinding implements Unbinder {
  private SubwayDetailActivity target;

  @UiThread
  public SubwayDetailActivity_ViewBinding(SubwayDetailActivity target, View source) {
    // The activity is kept so that unbind can clear the same fields it filled.
    this.target = target;

    // The fields are filled in a different order from their declarations in the activity; each
    // lookup is separate, so the order has no effect.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mylocationRel = Utils.findRequiredViewAsType(source, R.id.mylocationRel, "field 'mylocationRel'", RelativeLayout.class);
    target.destinationRel = Utils.findRequiredViewAsType(source, R.id.destinationRel, "field 'destinationRel'", RelativeLayout.class);
    target.timeList = Utils.findRequiredViewAsType(source, R.id.timeList, "field 'timeList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.roadList = Utils.findRequiredViewAsType(source, R.id.roadList, "field 'roadList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubwayDetailActivity target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no reference to any of the six views.
    target.toolbar = null;
    target.mylocationRel = null;
    target.destinationRel = null;
    target.timeList = null;
    target.loadingLayout = null;
    target.roadList = null;
  }
}
