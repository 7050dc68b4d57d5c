/*
 * Binds the eight view fields of BusChangeDetailFragment from the fragment's inflated layout, and
 * sets all of them back to null on unbind.
 */
package com.solrevo.aladdin.ui.bus.buschangedetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class BusChangeDetailFragment_ViewBinding implements Unbinder {
  private BusChangeDetailFragment target;

  @UiThread
  public BusChangeDetailFragment_ViewBinding(BusChangeDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source view or the view has another
    // class, so every listed id must exist in the inflated fragment layout. The quoted string
    // names the field in that error.
    target.roadline = Utils.findRequiredViewAsType(source, R.id.roadline, "field 'roadline'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.walkdistance = Utils.findRequiredViewAsType(source, R.id.walkdistance, "field 'walkdistance'", TextView.class);
    target.walkdistanceRel = Utils.findRequiredViewAsType(source, R.id.walkdistanceRel, "field 'walkdistanceRel'", RelativeLayout.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.cost, "field 'cost'", TextView.class);
    target.roadDetailLiner = Utils.findRequiredViewAsType(source, R.id.roadDetailLiner, "field 'roadDetailLiner'", LinearLayout.class);
    target.detailList = Utils.findRequiredViewAsType(source, R.id.detailList, "field 'detailList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusChangeDetailFragment target = this.target;
    // The target reference is the once-only guard. It is nulled before the fields, so a repeated
    // unbind fails here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadline = null;
    target.time = null;
    target.distance = null;
    target.walkdistance = null;
    target.walkdistanceRel = null;
    target.cost = null;
    target.roadDetailLiner = null;
    target.detailList = null;
  }
}
