/*
 * Connects Register2Activity to its layout: the constructor finds each required view in source,
 * casts it and stores it in the activity's fields, and attaches a DebouncingOnClickListener to
 * each of the five clickable views so taps reach Pass1, Pass2, getYzm, Regish and back. The
 * clickable views are also held here so unbind can remove their listeners. unbind clears every
 * field and listener it set; it nulls target first, so a second call throws.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.CountDownTextView;

public class Register2Activity_ViewBinding implements Unbinder {
  private Register2Activity target;

  private View pass1View;
  private View pass2View;
  private View getYzmView;
  private View regishView;
  private View backView;

  @UiThread
  public Register2Activity_ViewBinding(Register2Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Register2Activity_ViewBinding(final Register2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_regist_password, "field 'et_pass'", EditText.class);
    target.et_argin_pass = Utils.findRequiredViewAsType(source, R.id.et_regist_argin_password, "field 'et_argin_pass'", EditText.class);
    // iv_pass1 needs both a field and a click method, so it is found once as a plain View, then
    // cast for the field and given the listener; iv_pass2 and tv_get_yzm follow the same pattern.
    view = Utils.findRequiredView(source, R.id.iv_pass1, "field 'iv_pas1' and method 'Pass1'");
    target.iv_pas1 = Utils.castView(view, R.id.iv_pass1, "field 'iv_pas1'", ImageView.class);
    pass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass2, "field 'iv_pas2' and method 'Pass2'");
    target.iv_pas2 = Utils.castView(view, R.id.iv_pass2, "field 'iv_pas2'", ImageView.class);
    pass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'getYzm'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", CountDownTextView.class);
    getYzmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzm();
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_regist_yzm, "field 'et_yzm'", EditText.class);
    target.tv_wraing = Utils.findRequiredViewAsType(source, R.id.tv_regist_wraing, "field 'tv_wraing'", TextView.class);
    // tv_regist and tv_actionbar_back have only click methods, so no activity field is set for
    // them, only the listener and the held view.
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'Regish'");
    regishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Regish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Register2Activity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_pass = null;
    target.et_argin_pass = null;
    target.iv_pas1 = null;
    target.iv_pas2 = null;
    target.tv_get_yzm = null;
    target.et_yzm = null;
    target.tv_wraing = null;

    pass1View.setOnClickListener(null);
    pass1View = null;
    pass2View.setOnClickListener(null);
    pass2View = null;
    getYzmView.setOnClickListener(null);
    getYzmView = null;
    regishView.setOnClickListener(null);
    regishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
