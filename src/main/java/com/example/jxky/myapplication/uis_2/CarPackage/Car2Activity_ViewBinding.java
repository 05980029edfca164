/*
 * Connects Car2Activity's annotated fields and its back handler to views in a layout, and
 * disconnects them in unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup throws if the id is missing or the view has the wrong type.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.NoScollViewPager;

public class Car2Activity_ViewBinding implements Unbinder {
  private Car2Activity target;

  private View view2131690352;

  @UiThread
  public Car2Activity_ViewBinding(Car2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Car2Activity_ViewBinding(final Car2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_car2, "field 'vp'", NoScollViewPager.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_car2_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap runs back() once.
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
    Car2Activity target = this.target;
    // Each binding can be unbound once; a second call throws because target was cleared by the
    // first. The fields are nulled and the click listener removed so the views no longer reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.vp = null;
    target.tv_name = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
