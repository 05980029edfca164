/*
 * Connects ModificationPasd2Activity to its layout. It fills six view fields and sets debounced
 * click listeners on four views: the code button, the eye icon, confirm and back. unbind clears
 * the fields and removes the listeners. The code button and the eye icon are each found once and
 * serve both as a bound field and as a click source.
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

public class ModificationPasd2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private ModificationPasd2Activity target;

  /**
   * This field and the three below it hold the clicked views, only so unbind can detach their
   * listeners.
   */
  private View view2131690000;

  private View view2131690002;

  private View view2131690003;

  private View view2131690352;

  @UiThread
  public ModificationPasd2Activity_ViewBinding(ModificationPasd2Activity target) {
    // Searches the activity's decor view, so the content layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationPasd2Activity_ViewBinding(final ModificationPasd2Activity target,
      View source) {
    this.target = target;

    View view;
    target.tv_tite = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_tite'", TextView.class);
    target.tv_mdfi2_wraing = Utils.findRequiredViewAsType(source, R.id.tv_mdfi2_pasd_wraing, "field 'tv_mdfi2_wraing'", TextView.class);
    // This view is found once, then cast to CountDownTextView for the field. castView throws if
    // the layout puts a different view type at this id.
    view = Utils.findRequiredView(source, R.id.tv_mdfi2_yzm, "field 'tv_get_yzm' and method 'getYzm'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_mdfi2_yzm, "field 'tv_get_yzm'", CountDownTextView.class);
    view2131690000 = view;
    // The debounced listener ignores a rapid second tap, so a double tap sends one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getYzm();
      }
    });
    target.et_yzm = Utils.findRequiredViewAsType(source, R.id.et_mdfi2_yzm, "field 'et_yzm'", EditText.class);
    target.et_pasd = Utils.findRequiredViewAsType(source, R.id.et_mdfi2__password, "field 'et_pasd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pass1, "field 'iv_pas1' and method 'Pass1'");
    // The eye icon is both the field iv_pas1 and the click source for Pass1.
    target.iv_pas1 = Utils.castView(view, R.id.iv_pass1, "field 'iv_pas1'", ImageView.class);
    view2131690002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pass1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_mdfi2, "method 'Sure_mdif'");
    view2131690003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Sure_mdif();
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
    ModificationPasd2Activity target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no views once unbind has run.
    target.tv_tite = null;
    target.tv_mdfi2_wraing = null;
    target.tv_get_yzm = null;
    target.et_yzm = null;
    target.et_pasd = null;
    target.iv_pas1 = null;

    // Each listener is removed before its field is cleared, so later clicks no longer reach the
    // activity.
    view2131690000.setOnClickListener(null);
    view2131690000 = null;
    view2131690002.setOnClickListener(null);
    view2131690002 = null;
    view2131690003.setOnClickListener(null);
    view2131690003 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
