/*
 * Connects HotTopActivity's annotated fields and its back click to views in a layout. The
 * constructor looks up each view by id, casts it and stores it on the activity, then wires the
 * back view to call back(). unbind reverses all of this and can run only once.
 */
package com.example.jxky.myapplication.uis_2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class HotTopActivity_ViewBinding implements Unbinder {
  private HotTopActivity target;

  private View backView;

  @UiThread
  public HotTopActivity_ViewBinding(HotTopActivity target) {
    // Uses the window's decor view as the root in which each id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTopActivity_ViewBinding(final HotTopActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_hottop1, "field 'rb1'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.hot_top_recyview, "field 'recyclerView'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_hottop, "field 'rg'", RadioGroup.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_hottop_bg, "field 'iv_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    // The debouncing listener drops a click that arrives right after another, so rapid taps call
    // back() once.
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
    HotTopActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rb1 = null;
    target.recyclerView = null;
    target.rg = null;
    target.iv_bg = null;

    // Detaching the listener removes the view's reference back to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
