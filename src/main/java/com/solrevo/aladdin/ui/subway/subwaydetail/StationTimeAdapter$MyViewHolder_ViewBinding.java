/*
 * Binds the four text views of a StationTimeAdapter row holder by finding them in the row view,
 * and sets them back to null on unbind.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class StationTimeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StationTimeAdapter.MyViewHolder target;

  @UiThread
  public StationTimeAdapter$MyViewHolder_ViewBinding(StationTimeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if item_stationtime lacks the id or
    // holds a view of another type.
    target.endStops = Utils.findRequiredViewAsType(source, R.id.endStops, "field 'endStops'", TextView.class);
    target.nextStops = Utils.findRequiredViewAsType(source, R.id.nextStops, "field 'nextStops'", TextView.class);
    target.remainTime = Utils.findRequiredViewAsType(source, R.id.remainTime, "field 'remainTime'", TextView.class);
    target.nextStopsTime = Utils.findRequiredViewAsType(source, R.id.nextStopsTime, "field 'nextStopsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationTimeAdapter.MyViewHolder target = this.target;
    // unbind works only once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endStops = null;
    target.nextStops = null;
    target.remainTime = null;
    target.nextStopsTime = null;
  }
}
