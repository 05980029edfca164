/*
 * Connects ComInfor2Activity's title, list and empty-text fields to views found by id under a
 * source view, and sends back-button clicks to back(). unbind nulls those fields and the click
 * listener, and throws if it is called twice.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ComInfor2Activity_ViewBinding implements Unbinder {
  private ComInfor2Activity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View view2131690352;

  @UiThread
  public ComInfor2Activity_ViewBinding(ComInfor2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComInfor2Activity_ViewBinding(final ComInfor2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has the wrong type; the quoted text names
    // the field in the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_cominfor2, "field 'recyclerview'", RecyclerView.class);
    target.tv_emtpy = Utils.findRequiredViewAsType(source, R.id.tv_empty_comifor2, "field 'tv_emtpy'", TextView.class);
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
    ComInfor2Activity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;
    target.tv_emtpy = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
