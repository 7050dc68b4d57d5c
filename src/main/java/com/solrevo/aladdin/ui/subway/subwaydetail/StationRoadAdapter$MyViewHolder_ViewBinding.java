/*
 * Binds the roadId and roadName text views of a StationRoadAdapter row holder by finding them in
 * the row view, and sets both fields back to null when unbind is called.
 */
package com.solrevo.aladdin.ui.subway.subwaydetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class StationRoadAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StationRoadAdapter.MyViewHolder target;

  @UiThread
  public StationRoadAdapter$MyViewHolder_ViewBinding(StationRoadAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The quoted field text goes into the error raised when the row view has no view with this id,
    // or has one of another type.
    target.roadId = Utils.findRequiredViewAsType(source, R.id.roadId, "field 'roadId'", TextView.class);
    target.roadName = Utils.findRequiredViewAsType(source, R.id.roadName, "field 'roadName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StationRoadAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roadId = null;
    target.roadName = null;
  }
}
