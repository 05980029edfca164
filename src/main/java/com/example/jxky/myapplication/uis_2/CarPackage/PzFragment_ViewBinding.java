/*
 * ButterKnife view binding for PzFragment: the constructor fills its list field from the inflated
 * view, and unbind clears that field again.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds PzFragment's list.
 */
public class PzFragment_ViewBinding implements Unbinder {
  private PzFragment target;

  @UiThread
  public PzFragment_ViewBinding(PzFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recy_pz view, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_pz, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PzFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
