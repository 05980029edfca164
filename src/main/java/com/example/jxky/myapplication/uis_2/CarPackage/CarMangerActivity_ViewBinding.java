/*
 * Wires CarMangerActivity's three annotated view fields and its two click handlers, addCar and
 * back, to views in a layout, and undoes that in unbind. The add button is both a field and a
 * click target, so it is found once, cast to Button for the field and then given the listener.
 * That view is kept in view2131689732 so unbind can remove its listener. A missing id or a wrong
 * view type throws during construction.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class CarMangerActivity_ViewBinding implements Unbinder {
  private CarMangerActivity target;

  private View view2131689732;

  private View view2131690352;

  @UiThread
  public CarMangerActivity_ViewBinding(CarMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarMangerActivity_ViewBinding(final CarMangerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_manager, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_car_manager_add, "field 'btn_add' and method 'addCar'");
    target.btn_add = Utils.castView(view, R.id.btn_car_manager_add, "field 'btn_add'", Button.class);
    view2131689732 = view;
    // Repeat taps that arrive before the debouncing listener re-enables itself are ignored, so one
    // fast double tap opens the chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCar();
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
    CarMangerActivity target = this.target;
    // A second unbind throws because target is cleared on the first. Both kept views are non-null
    // here, since the constructor either set both or threw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.btn_add = null;

    view2131689732.setOnClickListener(null);
    view2131689732 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
