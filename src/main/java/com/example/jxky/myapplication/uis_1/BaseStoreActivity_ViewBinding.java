/*
 * Looks up BaseStoreActivity's views by id, stores them in its fields and attaches the back
 * handler; unbind() undoes each step. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set, or the required lookups throw.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.example.jxky.myapplication.R;
import com.my.views.library.CustomView.DropDownMenu;

/**
 * Binds BaseStoreActivity's drop-down menu, empty text, title and root; the back arrow calls back().
 */
public class BaseStoreActivity_ViewBinding implements Unbinder {
  private BaseStoreActivity target;

  /**
   * Kept only so unbind() can detach the click listener; the arrow has no field in the activity.
   */
  private View viewiv_goback;

  @UiThread
  public BaseStoreActivity_ViewBinding(BaseStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseStoreActivity_ViewBinding(final BaseStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.paint_drop_menu, "field 'mDropDownMenu'", DropDownMenu.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty_paint_repair, "field 'tv_empty'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.rl_paint_repair_parent, "field 'parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_goback, "method 'back'");
    viewiv_goback = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls back() once.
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
    BaseStoreActivity target = this.target;
    // A second unbind() throws, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.tv_empty = null;
    target.tv_title = null;
    target.parent = null;
    viewiv_goback.setOnClickListener(null);
    viewiv_goback = null;
  }
}
