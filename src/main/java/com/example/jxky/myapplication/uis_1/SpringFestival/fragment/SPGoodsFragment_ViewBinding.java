/*
 * Connects the back view of an SPGoodsFragment to its back method and later undoes that link. The
 * constructor finds tv_actionbar_back in the given source view, failing if it is absent, and sets
 * a debouncing listener that calls target.back(). unbind clears the target and the listener.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class SPGoodsFragment_ViewBinding implements Unbinder {
  private SPGoodsFragment target;

  private View backView;

  @UiThread
  public SPGoodsFragment_ViewBinding(final SPGoodsFragment target, View source) {
    this.target = target;

    View view;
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
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
