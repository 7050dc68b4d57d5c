/*
 * Binds FeedBackActivity's toolbar and feedback_et views into its toolbar and mEditText fields,
 * and clears them on unbind. No click listeners are set, so unbind only nulls fields. Calling it
 * twice throws IllegalStateException.
 */
package com.solrevo.aladdin.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.feedback_et, "field 'mEditText'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEditText = null;
    }
}
