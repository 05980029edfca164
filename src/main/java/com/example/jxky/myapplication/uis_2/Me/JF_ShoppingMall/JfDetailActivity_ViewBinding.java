/*
 * Connects a JfDetailActivity to its layout. The constructor stores the title text view and the
 * recycler view in the activity's fields and gives the back view a debounced click listener that
 * calls back(). unbind() undoes each of these steps.
 */
package com.example.jxky.myapplication.uis_2.Me.JF_ShoppingMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class JfDetailActivity_ViewBinding implements Unbinder {
  private JfDetailActivity target;

  private View view2131690352;

  @UiThread
  public JfDetailActivity_ViewBinding(JfDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for views, so the
    // activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JfDetailActivity_ViewBinding(final JfDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_jf_detail, "field 'recyclerview'", RecyclerView.class);
    // The back view is kept in view2131690352 so that unbind() can detach its listener.
    // findRequiredView throws if the id is absent under source.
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
    JfDetailActivity target = this.target;
    // The target is nulled right after this check, so a second unbind() fails here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerview = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
