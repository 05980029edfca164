/*
 * Connects ModificationPasd1Activity to its views. The constructor finds the title and phone
 * fields and sets debounced click listeners that call back and Modifi_paswd. unbind reverses each
 * of those steps.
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

public class ModificationPasd1Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ModificationPasd1Activity target;

  /**
   * The back view is kept only so unbind can remove its listener.
   */
  private View view2131690352;

  private View view2131689996;

  @UiThread
  public ModificationPasd1Activity_ViewBinding(ModificationPasd1Activity target) {
    // Views are looked up from the activity's decor view, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModificationPasd1Activity_ViewBinding(final ModificationPasd1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here at binding time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_modifi = Utils.findRequiredViewAsType(source, R.id.et_mdfi_phone, "field 'et_modifi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    // DebouncingOnClickListener drops a second click that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_mdfi_pawsd, "method 'Modifi_paswd'");
    view2131689996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Modifi_paswd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModificationPasd1Activity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_modifi = null;

    // Removing the listeners stops the views from keeping references to the activity after unbind.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
    view2131689996.setOnClickListener(null);
    view2131689996 = null;
  }
}
