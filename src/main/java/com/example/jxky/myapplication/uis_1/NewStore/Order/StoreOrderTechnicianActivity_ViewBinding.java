/*
 * Connects StoreOrderTechnicianActivity to its views. The constructor looks up the title text and
 * the technician list by id, and fails if either is missing or has the wrong type. It also routes
 * clicks on the back view through a debouncing listener to target.back(). unbind reverses this by
 * nulling the fields and detaching the listener, and it throws if it is called a second time.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class StoreOrderTechnicianActivity_ViewBinding implements Unbinder {
  private StoreOrderTechnicianActivity target;

  private View backView;

  @UiThread
  public StoreOrderTechnicianActivity_ViewBinding(StoreOrderTechnicianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderTechnicianActivity_ViewBinding(final StoreOrderTechnicianActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_technician = Utils.findRequiredViewAsType(source, R.id.recy_technician, "field 'recy_technician'", RecyclerView.class);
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
    StoreOrderTechnicianActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recy_technician = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
