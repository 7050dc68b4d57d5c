/*
 * Attaches LoginActivity's eight view fields to the views found by id under the source view, and
 * sends clicks on the code button, login button and clause text to LoginActivity.onClick. It keeps
 * its own references to those three views so that unbind can remove their listeners after it
 * clears the activity's fields. The constructor throws if an id is missing or a view has the wrong
 * type, and a second unbind throws too.
 */
package com.solrevo.aladdin.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrevo.aladdin.R;
import com.solrevo.aladdin.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the same holds for the two
   * fields below.
   */
  private View viewGetCaptcha;

  private View viewLogin;

  private View viewClause;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is fetched untyped and cast separately because it serves both as the typed field
    // and as the holder of the click listener. The description names both the field and the method
    // for the error message.
    view = Utils.findRequiredView(source, R.id.activity_login_getCaptcha, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.activity_login_getCaptcha, "field 'getCode'", Button.class);
    viewGetCaptcha = view;
    // ButterKnife's debouncing listener ignores a click that arrives before it re-enables itself
    // on the main thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_login_bt, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.activity_login_bt, "field 'login'", Button.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", AppBarLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.activity_login_mobile, "field 'mobile'", ClearEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.activity_login_captcha, "field 'code'", ClearEditText.class);
    // The field is a plain View, so no cast is needed.
    target.dividerTwo = Utils.findRequiredView(source, R.id.divider_two, "field 'dividerTwo'");
    view = Utils.findRequiredView(source, R.id.activity_login_clause, "field 'activityLoginClause' and method 'onClick'");
    target.activityLoginClause = Utils.castView(view, R.id.activity_login_clause, "field 'activityLoginClause'", TextView.class);
    viewClause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.getCode = null;
    target.login = null;
    target.layoutToolbar = null;
    target.mobile = null;
    target.code = null;
    target.dividerTwo = null;
    target.activityLoginClause = null;

    // The listeners hold the activity, so removing them stops clicks from reaching it once the
    // bindings are cleared.
    viewGetCaptcha.setOnClickListener(null);
    viewGetCaptcha = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewClause.setOnClickListener(null);
    viewClause = null;
  }
}
