/*
 * Connects the walking route activity's toolbar, map view and distance label to the views with
 * matching ids under a given root, and clears them again on unbind. The constructor fills all
 * three fields in one pass; unbind may run only once.
 */
package com.solrevo.aladdin.ui.bicycle.bicycleroad;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solrevo.aladdin.R;

public class BicycleRoadActivity_ViewBinding implements Unbinder {
  private BicycleRoadActivity target;

  @UiThread
  public BicycleRoadActivity_ViewBinding(BicycleRoadActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.distanceAndTime = Utils.findRequiredViewAsType(source, R.id.distanceAndTime, "field 'distanceAndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BicycleRoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes a second unbind call fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.mapView = null;
    target.distanceAndTime = null;
  }
}
