/*
 * Attaches the nine views the transfer screen uses to the activity's fields by id, and in unbind
 * clears every one of them so the activity holds no view references afterwards.
 */
package com.solrevo.aladdin.ui.subway.subwaychange;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class SubwayChangeAcitivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind, so that a second unbind can be detected.
   */
  private SubwayChangeAcitivity target;

  /**
   * Runs on the UI thread; each lookup below fails with an exception if the layout lacks that id
   * or the view has another type.
   */
  @UiThread
  public SubwayChangeAcitivity_ViewBinding(SubwayChangeAcitivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", RelativeLayout.class);
    target.mylocation = Utils.findRequiredViewAsType(source, R.id.mylocation, "field 'mylocation'", TextView.class);
    target.mylocationRel = Utils.findRequiredViewAsType(source, R.id.mylocationRel, "field 'mylocationRel'", RelativeLayout.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.destinationRel = Utils.findRequiredViewAsType(source, R.id.destinationRel, "field 'destinationRel'", RelativeLayout.class);
    target.busChangeList = Utils.findRequiredViewAsType(source, R.id.busChangeList, "field 'busChangeList'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is nulled before the views are cleared.
    SubwayChangeAcitivity target = this.target;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, all nine fields are null, so no field of the activity still points into the old
    // layout.
    target.toolbar = null;
    target.exchange = null;
    target.mylocation = null;
    target.mylocationRel = null;
    target.destination = null;
    target.destinationRel = null;
    target.busChangeList = null;
    target.loadingLayout = null;
    target.refreshLayout = null;
  }
}
