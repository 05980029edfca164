/*
 * Butter Knife binding for LoginActivity. The constructor finds each annotated view under a root
 * view, casts it and stores it in the activity's fields, then wires four clickable views to
 * getYzm, login, ForgetPaw and Regist through DebouncingOnClickListener. unbind reverses this by
 * nulling the fields and detaching the listeners, and it can run only once.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields keep the views that received click listeners so that unbind can detach them.
   */
  private View view2131690042;

  private View view2131690045;

  private View view2131690046;

  private View view2131690047;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.editText_no = Utils.findRequiredViewAsType(source, R.id.et_phNo, "field 'editText_no'", EditText.class);
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_yanzheng, "field 'et_yzm'", EditText.class);
    // tv_login_yzm is both a bound field and a click target, so it is looked up once, cast for the
    // field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_login_yzm, "field 'tv_login_yzm' and method 'getYzm'");
    target.tv_login_yzm = Utils.castView(view, R.id.tv_login_yzm, "field 'tv_login_yzm'", CountDownTextView.class);
    view2131690042 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks triggers the method
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzm();
      }
    });
    target.rb_pasw = Utils.findRequiredViewAsType(source, R.id.rb_password, "field 'rb_pasw'", RadioButton.class);
    target.rb_yzm = Utils.findRequiredViewAsType(source, R.id.rb_yzm, "field 'rb_yzm'", RadioButton.class);
    target.rg_login = Utils.findRequiredViewAsType(source, R.id.rg_login, "field 'rg_login'", RadioGroup.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_logint_parent, "field 'parent'", RelativeLayout.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131690045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pas, "method 'ForgetPaw'");
    view2131690046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ForgetPaw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_regist, "method 'Regist'");
    view2131690047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Regist();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_no = null;
    target.et_yzm = null;
    target.tv_login_yzm = null;
    target.rb_pasw = null;
    target.rb_yzm = null;
    target.rg_login = null;
    target.parent = null;
    target.tv_agreement = null;
    target.webview = null;

    // Removing the listeners releases the anonymous classes, which hold the activity.
    view2131690042.setOnClickListener(null);
    view2131690042 = null;
    view2131690045.setOnClickListener(null);
    view2131690045 = null;
    view2131690046.setOnClickListener(null);
    view2131690046 = null;
    view2131690047.setOnClickListener(null);
    view2131690047 = null;
  }
}
