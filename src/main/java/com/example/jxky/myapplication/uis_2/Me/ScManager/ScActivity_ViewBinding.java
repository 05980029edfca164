/*
 * ButterKnife binder for ScActivity: it assigns six view fields from the root view and attaches
 * debouncing click listeners that call edit, cbAll, allDele and back. The four clicked views are
 * kept in their own fields because unbind must detach each listener; unbind also clears the
 * activity's fields and can run only once.
 */
package com.example.jxky.myapplication.uis_2.Me.ScManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class ScActivity_ViewBinding implements Unbinder {
  private ScActivity target;

  private View rightView;

  private View cbAllView;

  private View allDeleView;

  private View backView;

  @UiThread
  public ScActivity_ViewBinding(ScActivity target) {
    // The decor view is the search root, so the layout must be in place before this binder is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScActivity_ViewBinding(final ScActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_sc, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty_sc = Utils.findRequiredViewAsType(source, R.id.tv_empty_sc, "field 'tv_empty_sc'", TextView.class);
    target.ll_dele = Utils.findRequiredViewAsType(source, R.id.ll_all_delete, "field 'll_dele'", LinearLayout.class);
    // tv_actionbar_right is both a bound field and a click target, so it is found once as a plain
    // View, then cast to TextView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_right' and method 'edit'");
    target.tv_right = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_right'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.edit();
      }
    });
    // The select-all CheckBox uses the same two steps; its click listener runs after the box has
    // toggled itself.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cb' and method 'cbAll'");
    target.cb = Utils.castView(view, R.id.cb_all, "field 'cb'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_dele, "method 'allDele'");
    allDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allDele();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ScActivity target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_empty_sc = null;
    target.ll_dele = null;
    target.tv_right = null;
    target.cb = null;

    // Removing the listeners stops later taps from calling into an activity whose fields are now
    // null.
    rightView.setOnClickListener(null);
    rightView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    allDeleView.setOnClickListener(null);
    allDeleView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
