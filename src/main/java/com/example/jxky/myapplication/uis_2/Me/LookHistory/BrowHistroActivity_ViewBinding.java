/*
 * Connects BrowHistroActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id, stores it in the activity's field, and attaches click listeners that
 * call right, all, back and all_dele. unbind reverses this by clearing the fields and the
 * listeners. The clicked views are kept in private fields so unbind can still detach their
 * listeners after the activity's own references are cleared.
 */
package com.example.jxky.myapplication.uis_2.Me.LookHistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class BrowHistroActivity_ViewBinding implements Unbinder {
  private BrowHistroActivity target;

  private View tvRightView;

  private View cbAllView;

  private View backView;

  private View allDeleView;

  @UiThread
  public BrowHistroActivity_ViewBinding(BrowHistroActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowHistroActivity_ViewBinding(final BrowHistroActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, naming
    // the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.explv, "field 'expandableListView'", ExpandableListView.class);
    target.ll_del = Utils.findRequiredViewAsType(source, R.id.ll_all_delete, "field 'll_del'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_right' and method 'right'");
    target.tv_right = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a rapid double tap
    // does not toggle edit mode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.right();
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'all'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_dele, "method 'all_dele'");
    allDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.all_dele();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowHistroActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.expandableListView = null;
    target.ll_del = null;
    target.tv_right = null;
    target.cbAll = null;

    // Listeners are removed from the stored views so the views no longer hold a reference to the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    backView.setOnClickListener(null);
    backView = null;
    allDeleView.setOnClickListener(null);
    allDeleView = null;
  }
}
