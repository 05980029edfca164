/*
 * Wires ChooseCjActivity's annotated fields and click handlers to views in its layout, and undoes
 * that on unbind. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each view by id and fails with the given description if a required view is
 * absent or has the wrong type. It attaches debouncing click listeners that call next and back.
 * unbind may run only once: it nulls the target, its fields and the listeners, and a second call
 * throws.
 */
package com.example.jxky.myapplication.uis_1.CjProject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ChooseCjActivity_ViewBinding implements Unbinder {
  private ChooseCjActivity target;

  private View ivButtonView;

  private View backView;

  @UiThread
  public ChooseCjActivity_ViewBinding(ChooseCjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCjActivity_ViewBinding(final ChooseCjActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_button, "field 'iv_button' and method 'next'");
    target.iv_button = Utils.castView(view, R.id.iv_button, "field 'iv_button'", ImageView.class);
    // Kept so unbind can remove this view's listener later.
    ivButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_cj = Utils.findRequiredViewAsType(source, R.id.recy_cj, "field 'recy_cj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // Only the listener is needed for the back view, so no field on the target is set; the
    // reference is kept for unbind.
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
    ChooseCjActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_button = null;
    target.tv_title = null;
    target.recy_cj = null;

    ivButtonView.setOnClickListener(null);
    ivButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
