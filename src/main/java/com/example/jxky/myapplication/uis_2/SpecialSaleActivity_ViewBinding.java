/*
 * Binds SpecialSaleActivity's title, list, radio group and first radio button from the window's
 * decor view, and forwards debounced back clicks to back(). unbind nulls those fields and the
 * listener, and throws if it is called twice.
 */
package com.example.jxky.myapplication.uis_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class SpecialSaleActivity_ViewBinding implements Unbinder {
  private SpecialSaleActivity target;

  /**
   * Only the back view gets a listener, so it is the only view kept here for unbinding.
   */
  private View backView;

  @UiThread
  public SpecialSaleActivity_ViewBinding(SpecialSaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialSaleActivity_ViewBinding(final SpecialSaleActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_mrtm, "field 'recyclerview'", RecyclerView.class);
    target.rg_mrtm = Utils.findRequiredViewAsType(source, R.id.rg_mrtm, "field 'rg_mrtm'", RadioGroup.class);
    // rb1 is bound as a field so the activity can check it once data arrives.
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_mrtm_lqxt, "field 'rb1'", RadioButton.class);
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
    SpecialSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind fail at the check above.
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;
    target.rg_mrtm = null;
    target.rb1 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
