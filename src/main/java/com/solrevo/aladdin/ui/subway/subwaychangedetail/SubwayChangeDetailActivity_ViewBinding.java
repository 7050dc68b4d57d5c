/*
 * Connects the activity's toolbar and detailList fields to views found by id in the given source
 * view, and clears them on unbind. unbind works once; a second call throws IllegalStateException
 * because the target reference is already null.
 */
package com.solrevo.aladdin.ui.subway.subwaychangedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class SubwayChangeDetailActivity_ViewBinding implements Unbinder {
  private SubwayChangeDetailActivity target;

  @UiThread
  public SubwayChangeDetailActivity_ViewBinding(SubwayChangeDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given class, naming the quoted field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SubwayChangeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.detailList = null;
  }
}
