/*
 * Connects UpdatePaswActivity to its layout. It fills the activity's title, phone, three
 * password-field and three eye-icon fields by id. It then attaches debounced click listeners: the
 * three icons call Pass1 to Pass3, the submit button calls UpderPawd and the back link calls
 * back(). Each clickable view is kept in its own field so unbind() can later detach its listener.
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

public class UpdatePaswActivity_ViewBinding implements Unbinder {
  private UpdatePaswActivity target;

  private View view2131690002;

  private View view2131690103;

  private View view2131690260;

  private View view2131690261;

  private View view2131690352;

  @UiThread
  public UpdatePaswActivity_ViewBinding(UpdatePaswActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePaswActivity_ViewBinding(final UpdatePaswActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source or the view is not of the named type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_old_pasw = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'et_old_pasw'", EditText.class);
    target.et_new_pasw = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'et_new_pasw'", EditText.class);
    target.et_affirm_pasw = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'et_affirm_pasw'", EditText.class);
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind_phone, "field 'tv_bind'", TextView.class);
    // Each eye icon is both a field and a click target, so one lookup serves both.
    // findRequiredView finds the view, and castView checks that it is an ImageView before it is
    // stored.
    view = Utils.findRequiredView(source, R.id.iv_pass1, "field 'iv_pass1' and method 'Pass1'");
    target.iv_pass1 = Utils.castView(view, R.id.iv_pass1, "field 'iv_pass1'", ImageView.class);
    view2131690002 = view;
    // DebouncingOnClickListener drops a tap that arrives right after another, so a quick double
    // tap does not switch the field and then switch it straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass2, "field 'iv_pass2' and method 'Pass2'");
    target.iv_pass2 = Utils.castView(view, R.id.iv_pass2, "field 'iv_pass2'", ImageView.class);
    view2131690103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pass3, "field 'iv_pass3' and method 'Pass3'");
    target.iv_pass3 = Utils.castView(view, R.id.iv_pass3, "field 'iv_pass3'", ImageView.class);
    view2131690260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_pasd, "method 'UpderPawd'");
    view2131690261 = view;
    // The same debouncing applies here, so a quick double tap on submit runs validation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.UpderPawd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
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
    UpdatePaswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind() throw above rather than run again.
    this.target = null;

    target.tv_title = null;
    target.et_old_pasw = null;
    target.et_new_pasw = null;
    target.et_affirm_pasw = null;
    target.tv_bind = null;
    target.iv_pass1 = null;
    target.iv_pass2 = null;
    target.iv_pass3 = null;

    // Removing each listener drops that listener's reference to the activity, so views that
    // outlive the binding no longer reach it.
    view2131690002.setOnClickListener(null);
    view2131690002 = null;
    view2131690103.setOnClickListener(null);
    view2131690103 = null;
    view2131690260.setOnClickListener(null);
    view2131690260 = null;
    view2131690261.setOnClickListener(null);
    view2131690261 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
