/*
 * Attaches LoadHtmlActivity's webview, progressBar and toolbar fields to the views found by id
 * under the source view, and clears them again in unbind. The constructor throws if an id is
 * missing or the view has the wrong type, so a layout change that drops one of these ids fails as
 * soon as the screen binds.
 */
package com.solrevo.aladdin.ui.loadhtml;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class LoadHtmlActivity_ViewBinding implements Unbinder {
  private LoadHtmlActivity target;

  @UiThread
  public LoadHtmlActivity_ViewBinding(LoadHtmlActivity target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadHtmlActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call reaches the check above.
    this.target = null;

    target.webview = null;
    target.progressBar = null;
    target.toolbar = null;
  }
}
