/*
 * Fills the fragment's webview and loadingLayout fields with the views found by id in the inflated
 * layout, and nulls them again in unbind. The fields are package-private so that this class can
 * assign them directly.
 */
package com.solrevo.aladdin.ui.subway.subwaymain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.weavey.loading.lib.LoadingLayout;

public class SubwayMainFragment_ViewBinding implements Unbinder {
    private SubwayMainFragment target;

    @UiThread
    public SubwayMainFragment_ViewBinding(SubwayMainFragment target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubwayMainFragment target = this.target;
        // The first unbind clears target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.loadingLayout = null;
    }
}
