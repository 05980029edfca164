/*
 * ButterKnife binding for AddressActivity: it finds the title and list views and routes taps on
 * the add button and back arrow to add() and back(). It keeps those two views so that unbind can
 * detach their listeners.
 */
package com.example.jxky.myapplication.uis_2.Me.AddressManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds AddressActivity's title and list and wires the add and back clicks.
 */
public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View viewAdd;

  private View viewBack;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_address, "field 'recyclerView'", RecyclerView.class);
    viewAdd = Utils.findRequiredView(source, R.id.btn_add_address, "method 'add'");
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap calls add only once.
    viewAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    viewBack = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    // Removing the listeners drops their references to the activity.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
