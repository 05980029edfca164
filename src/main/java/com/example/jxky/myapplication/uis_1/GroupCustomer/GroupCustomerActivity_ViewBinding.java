/*
 * Connects a GroupCustomerActivity to its views. The constructor looks up four TextViews in a
 * source view and assigns them to the activity's fields, and routes clicks on the back control to
 * target.back(). unbind reverses this, and a second call throws.
 */
package com.example.jxky.myapplication.uis_1.GroupCustomer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class GroupCustomerActivity_ViewBinding implements Unbinder {
  private GroupCustomerActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View viewBack;

  @UiThread
  public GroupCustomerActivity_ViewBinding(GroupCustomerActivity target) {
    // With no source given, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCustomerActivity_ViewBinding(final GroupCustomerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is not a TextView, so a layout change fails here
    // rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_dh_pa = Utils.findRequiredViewAsType(source, R.id.tv_dh_pa, "field 'tv_dh_pa'", TextView.class);
    target.tv_dh_yn = Utils.findRequiredViewAsType(source, R.id.tv_dh_yn, "field 'tv_dh_yn'", TextView.class);
    target.tv_dh_byk = Utils.findRequiredViewAsType(source, R.id.tv_dh_byk, "field 'tv_dh_byk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    viewBack = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.tv_title = null;
    target.tv_dh_pa = null;
    target.tv_dh_yn = null;
    target.tv_dh_byk = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
