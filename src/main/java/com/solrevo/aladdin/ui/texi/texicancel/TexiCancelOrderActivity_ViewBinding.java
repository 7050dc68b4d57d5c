/*
 * Fills the activity's annotated fields with views found in source. It routes clicks on the cancel
 * button to the activity's onClick through a debouncing listener, which drops rapid repeat clicks.
 * Each lookup throws if its id is missing or the view has the wrong type. unbind nulls every field
 * and removes the click listener. It can run only once, because it clears target and a second call
 * throws IllegalStateException.
 */
package com.solrevo.aladdin.ui.texi.texicancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class TexiCancelOrderActivity_ViewBinding implements Unbinder {
  private TexiCancelOrderActivity target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View cancelButton;

  @UiThread
  public TexiCancelOrderActivity_ViewBinding(final TexiCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // The quoted field name is used in the error message if the view cannot be found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.cancel_rg = Utils.findRequiredViewAsType(source, R.id.activity_texi_cancelorder_radiogroup, "field 'cancel_rg'", RadioGroup.class);
    target.cancel_rb1 = Utils.findRequiredViewAsType(source, R.id.activity_texi_cancelorder_rb1, "field 'cancel_rb1'", RadioButton.class);
    target.cancel_rb2 = Utils.findRequiredViewAsType(source, R.id.activity_texi_cancelorder_rb2, "field 'cancel_rb2'", RadioButton.class);
    target.cancel_rb3 = Utils.findRequiredViewAsType(source, R.id.activity_texi_cancelorder_rb3, "field 'cancel_rb3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.activity_texi_cancelorder_bt, "method 'onClick'");
    cancelButton = view;
    // Each click is forwarded with the clicked view, so onClick can check its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TexiCancelOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.toolbar = null;
    target.cancel_rg = null;
    target.cancel_rb1 = null;
    target.cancel_rb2 = null;
    target.cancel_rb3 = null;

    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
