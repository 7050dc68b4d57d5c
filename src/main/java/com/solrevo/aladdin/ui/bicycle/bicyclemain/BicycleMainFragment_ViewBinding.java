/*
 * Wires the fragment's map, address label and back button from the inflated layout, and clears
 * them again on unbind.
 */
package com.solrevo.aladdin.ui.bicycle.bicyclemain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solrevo.aladdin.R;

public class BicycleMainFragment_ViewBinding implements Unbinder {
  private BicycleMainFragment target;

  @UiThread
  public BicycleMainFragment_ViewBinding(BicycleMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type,
    // with the field name in the message.
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", TextureMapView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.backToLocation = Utils.findRequiredViewAsType(source, R.id.backToLocation, "field 'backToLocation'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BicycleMainFragment target = this.target;
    // A second unbind throws, because the target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map = null;
    target.location = null;
    target.backToLocation = null;
  }
}
