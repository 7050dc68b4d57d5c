/*
 * Binds MainFragment's view fields to views in an inflated layout, in the ButterKnife style. The
 * constructor looks up each id in source, casts the view to the field's type and stores it on
 * target. unbind reverses this by nulling every field. The binding keeps its target so that unbind
 * can succeed only once.
 */
package com.solrevo.aladdin.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solrevo.aladdin.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is absent or the view has another
    // type; the quoted field description is used in that error.
    target.getOnAddress = Utils.findRequiredViewAsType(source, R.id.getOnAddress, "field 'getOnAddress'", TextView.class);
    target.getOffAddress = Utils.findRequiredViewAsType(source, R.id.getOffAddress, "field 'getOffAddress'", TextView.class);
    target.backToLocation = Utils.findRequiredViewAsType(source, R.id.backToLocation, "field 'backToLocation'", ImageButton.class);
    target.getOffAddressRel = Utils.findRequiredViewAsType(source, R.id.getOffAddressRel, "field 'getOffAddressRel'", RelativeLayout.class);
    target.getOnAddressRel = Utils.findRequiredViewAsType(source, R.id.getOnAddressRel, "field 'getOnAddressRel'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.showMoneyTv = Utils.findRequiredViewAsType(source, R.id.showMoneyTv, "field 'showMoneyTv'", TextView.class);
    target.showMoneyLiner = Utils.findRequiredViewAsType(source, R.id.showMoneyLiner, "field 'showMoneyLiner'", LinearLayout.class);
    target.showMoneyRel = Utils.findRequiredViewAsType(source, R.id.showMoneyRel, "field 'showMoneyRel'", RelativeLayout.class);
    target.callTaxi = Utils.findRequiredViewAsType(source, R.id.callTaxi, "field 'callTaxi'", Button.class);
    // The mapView field is bound from the id named map, not from an id that matches the field
    // name.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call finds target null and throws, so each binding is released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views, so a fragment that
    // outlives its view does not keep them reachable.
    target.getOnAddress = null;
    target.getOffAddress = null;
    target.backToLocation = null;
    target.getOffAddressRel = null;
    target.getOnAddressRel = null;
    target.progressBar = null;
    target.showMoneyTv = null;
    target.showMoneyLiner = null;
    target.showMoneyRel = null;
    target.callTaxi = null;
    target.mapView = null;
  }
}
