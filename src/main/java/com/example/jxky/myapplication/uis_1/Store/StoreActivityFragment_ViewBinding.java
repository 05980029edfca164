/*
 * Connects StoreActivityFragment to its inflated view. It fills the layout and recyclerview
 * fields, and routes clicks on iv1 and iv2 to toUpkeeCards and toInsun through
 * DebouncingOnClickListener, which filters rapid repeat clicks. The two clicked views are kept in
 * fields so unbind can remove their listeners as it clears the fields.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class StoreActivityFragment_ViewBinding implements Unbinder {
  private StoreActivityFragment target;

  /**
   * Held only so unbind can detach the click listener set on iv1.
   */
  private View view2131689486;

  private View view2131689487;

  @UiThread
  public StoreActivityFragment_ViewBinding(final StoreActivityFragment target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredView(source, R.id.layout1, "field 'layout'");
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_activity, "field 'recyclerview'", RecyclerView.class);
    // The description string names the bound method in the exception thrown if iv1 is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv1, "method 'toUpkeeCards'");
    view2131689486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUpkeeCards();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "method 'toInsun'");
    view2131689487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toInsun();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running again.
    this.target = null;

    target.layout = null;
    target.recyclerview = null;

    // Removing the listeners stops the views from calling into the fragment once its bindings are
    // cleared.
    view2131689486.setOnClickListener(null);
    view2131689486 = null;
    view2131689487.setOnClickListener(null);
    view2131689487 = null;
  }
}
