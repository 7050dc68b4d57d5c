/*
 * Wires a TexiWaitActivity to its inflated layout. The constructor looks up each required view
 * under source by id, casts it to the field's type and stores it on the activity. It also gives
 * five clickable views a debounced listener that forwards to the activity's single onClick, and
 * keeps those five views so unbind can detach the listeners later. The constructor runs on the UI
 * thread after the layout exists; unbind may run once and clears every field and listener set
 * here.
 */
package com.solrevo.aladdin.ui.texi.texiwait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.solrevo.aladdin.R;

public class TexiWaitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private TexiWaitActivity target;

  /**
   * Held only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View viewBackToLocation;

  private View viewOrderBackRel;

  private View viewCancelCallTexi;

  private View viewCancelOrder;

  private View viewCallTexiAgain;

  /**
   * Each required lookup fails with an exception that names the field when the id is absent or the
   * view has another type. A layout edit that drops or retypes one of these ids therefore fails at
   * bind time.
   */
  @UiThread
  public TexiWaitActivity_ViewBinding(final TexiWaitActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // Clickable views are first found untyped, so the same View can be cast into the field and
    // also kept for unbind. The description string names both the field and the onClick method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.map_reposition_btn, "field 'backToLocation' and method 'onClick'");
    target.backToLocation = Utils.castView(view, R.id.map_reposition_btn, "field 'backToLocation'", ImageButton.class);
    viewBackToLocation = view;
    // All five listeners call the same target.onClick, so the activity must tell them apart by the
    // view passed in. The debouncing base drops a repeated click that lands before the previous
    // one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_back_rel, "field 'orderBackRel' and method 'onClick'");
    target.orderBackRel = Utils.castView(view, R.id.activity_order_back_rel, "field 'orderBackRel'", LinearLayout.class);
    viewOrderBackRel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_calltexi_tv, "field 'cancelCallTexi' and method 'onClick'");
    target.cancelCallTexi = Utils.castView(view, R.id.cancel_calltexi_tv, "field 'cancelCallTexi'", TextView.class);
    viewCancelCallTexi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.waitReplyRel = Utils.findRequiredViewAsType(source, R.id.activity_order_waitreply_rel, "field 'waitReplyRel'", LinearLayout.class);
    target.showTexiInfoTv = Utils.findRequiredViewAsType(source, R.id.activity_order_texiinfo_tv, "field 'showTexiInfoTv'", TextView.class);
    target.waitTexiLin = Utils.findRequiredViewAsType(source, R.id.activity_order_waitTexi_lin, "field 'waitTexiLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancel_oreder_tv, "field 'cancelOrder' and method 'onClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_oreder_tv, "field 'cancelOrder'", TextView.class);
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.showGoDesLinTv = Utils.findRequiredViewAsType(source, R.id.activity_order_goDes_tv, "field 'showGoDesLinTv'", TextView.class);
    target.goDesLin = Utils.findRequiredViewAsType(source, R.id.activity_order_goDes_lin, "field 'goDesLin'", LinearLayout.class);
    target.noDriverRel = Utils.findRequiredViewAsType(source, R.id.activity_order_nodriver_rel, "field 'noDriverRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_order_callagain_btn, "field 'callTexiAgain' and method 'onClick'");
    target.callTexiAgain = Utils.castView(view, R.id.activity_order_callagain_btn, "field 'callTexiAgain'", Button.class);
    viewCallTexiAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TexiWaitActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.mapView = null;
    target.backToLocation = null;
    target.orderBackRel = null;
    target.cancelCallTexi = null;
    target.waitReplyRel = null;
    target.showTexiInfoTv = null;
    target.waitTexiLin = null;
    target.cancelOrder = null;
    target.showGoDesLinTv = null;
    target.goDesLin = null;
    target.noDriverRel = null;
    target.callTexiAgain = null;

    // Listeners are removed after the fields are cleared. Each listener holds the activity through
    // target, so leaving one set would keep the activity reachable from its view.
    viewBackToLocation.setOnClickListener(null);
    viewBackToLocation = null;
    viewOrderBackRel.setOnClickListener(null);
    viewOrderBackRel = null;
    viewCancelCallTexi.setOnClickListener(null);
    viewCancelCallTexi = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewCallTexiAgain.setOnClickListener(null);
    viewCallTexiAgain = null;
  }
}
