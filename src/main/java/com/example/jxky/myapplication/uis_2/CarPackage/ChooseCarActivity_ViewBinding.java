/*
 * Connects ChooseCarActivity's annotated view fields to views found by id under a source view, and
 * routes clicks on the back button to back(). The one-argument constructor uses the window's decor
 * view as that source. unbind clears every field it set, plus the click listener, and may run only
 * once.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.WaveSideBar.WaveSideBar;

public class ChooseCarActivity_ViewBinding implements Unbinder {
  private ChooseCarActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view2131690352;

  @UiThread
  public ChooseCarActivity_ViewBinding(ChooseCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseCarActivity_ViewBinding(final ChooseCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclview_car, "field 'recyclerView'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.recy_right = Utils.findRequiredViewAsType(source, R.id.recy_car, "field 'recy_right'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.sb = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sb'", WaveSideBar.class);
    target.tv_header_carname = Utils.findRequiredViewAsType(source, R.id.tv_header_carName, "field 'tv_header_carname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap calls back() once.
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
    ChooseCarActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.drawerLayout = null;
    target.recy_right = null;
    target.tv_title = null;
    target.sb = null;
    target.tv_header_carname = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
