/*
 * Connects UserInfoActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, assigns it to the activity, and routes clicks on the
 * portrait, nickname row, email row and logout button to the activity's onClick. unbind reverses
 * all of this and may be called only once.
 */
package com.solrevo.aladdin.ui.user.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solrevo.aladdin.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind, which treats a null target as a sign that the bindings were already
     * cleared.
     */
    private UserInfoActivity target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    private View portraitView;
    private View nickItemView;
    private View emailItemView;
    private View logoutButton;

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is not in the layout, so a layout missing any of these
        // views fails at bind time instead of later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activity_user_info_portrait_img, "field 'portrait' and method 'onClick'");
        target.portrait = Utils.castView(view, R.id.activity_user_info_portrait_img, "field 'portrait'", SimpleDraweeView.class);
        portraitView = view;
        // Debounced listeners ignore a second click that comes right after the first, so a double
        // tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mobile_num = Utils.findRequiredViewAsType(source, R.id.activity_user_info_mobile_num, "field 'mobile_num'", TextView.class);
        target.nick = Utils.findRequiredViewAsType(source, R.id.activity_user_info_nick, "field 'nick'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.activity_user_info_email, "field 'email'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_user_info_nick_rel, "method 'onClick'");
        nickItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_user_info_email_rel, "method 'onClick'");
        emailItemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_loginout_bt, "method 'onClick'");
        logoutButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.portrait = null;
        target.mobile_num = null;
        target.nick = null;
        target.email = null;

        // Removing the listeners drops the references to the activity held by the anonymous click
        // handlers.
        portraitView.setOnClickListener(null);
        portraitView = null;
        nickItemView.setOnClickListener(null);
        nickItemView = null;
        emailItemView.setOnClickListener(null);
        emailItemView = null;
        logoutButton.setOnClickListener(null);
        logoutButton = null;
    }
}
