/*
 * Fills the fragment's eight view fields by looking up each id in the inflated view and checking
 * its type, and clears them again on unbind. ButterKnife.bind in BusFragment.onCreateView creates
 * this class. Its direct field writes need those fields to stay non-private on BusFragment.
 */
package com.solrevo.aladdin.ui.bus.busmain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class BusFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already released.
   */
  private BusFragment target;

  @UiThread
  public BusFragment_ViewBinding(BusFragment target, View source) {
    this.target = target;

    target.exchange = Utils.findRequiredViewAsType(source, R.id.exchange, "field 'exchange'", RelativeLayout.class);
    target.mylocation = Utils.findRequiredViewAsType(source, R.id.mylocation, "field 'mylocation'", TextView.class);
    target.destination = Utils.findRequiredViewAsType(source, R.id.destination, "field 'destination'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", RelativeLayout.class);
    target.mylocationRel = Utils.findRequiredViewAsType(source, R.id.mylocationRel, "field 'mylocationRel'", RelativeLayout.class);
    target.destinationRel = Utils.findRequiredViewAsType(source, R.id.destinationRel, "field 'destinationRel'", RelativeLayout.class);
    target.searchRoad = Utils.findRequiredViewAsType(source, R.id.searchRoad, "field 'searchRoad'", RelativeLayout.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.searchLine, "field 'searchLine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchange = null;
    target.mylocation = null;
    target.destination = null;
    target.search = null;
    target.mylocationRel = null;
    target.destinationRel = null;
    target.searchRoad = null;
    target.searchLine = null;
  }
}
