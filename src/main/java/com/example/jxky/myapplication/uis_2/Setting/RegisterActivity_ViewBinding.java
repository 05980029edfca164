/*
 * Connects RegisterActivity's views and clicks. The constructor finds each view by id, stores the
 * title and the phone field in the activity's fields, and sets listeners that call Regist and
 * back. unbind clears the fields and detaches the listeners; it can run only once per binding
 * object. The two view references are kept only so unbind can remove their listeners.
 */
package com.example.jxky.myapplication.uis_2.Setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds the first registration step: the title, the phone field, next (Regist) and back.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTvNext;

  private View viewTvBack;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is used as the root to search, so the activity's layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field name if the id is missing or the view is
    // of another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_regist_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'Regist'");
    viewTvNext = view;
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so a fast double tap does not run Regist twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Regist();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    viewTvBack = view;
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
    RegisterActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_phone = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
  }
}
