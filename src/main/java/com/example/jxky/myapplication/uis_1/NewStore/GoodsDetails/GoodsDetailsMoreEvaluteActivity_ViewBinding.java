/*
 * Binds the activity's title, review list and tab group, and connects the back button to back();
 * unbind releases them. The constructor that takes only the activity uses the window's decor view
 * as the root for the lookups. Each required lookup throws if the view is missing or has the wrong
 * type.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

public class GoodsDetailsMoreEvaluteActivity_ViewBinding implements Unbinder {
  private GoodsDetailsMoreEvaluteActivity target;

  private View view2131690352;

  @UiThread
  public GoodsDetailsMoreEvaluteActivity_ViewBinding(GoodsDetailsMoreEvaluteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsMoreEvaluteActivity_ViewBinding(final GoodsDetailsMoreEvaluteActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recy_evalute = Utils.findRequiredViewAsType(source, R.id.recy_evalute, "field 'recy_evalute'", RecyclerView.class);
    target.rg_evaluate = Utils.findRequiredViewAsType(source, R.id.rg_evaluate, "field 'rg_evaluate'", FlexRadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // Kept so unbind can remove the click listener later.
    view2131690352 = view;
    // DebouncingOnClickListener ignores further clicks that come in quick succession, so back() is
    // not called twice.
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
    GoodsDetailsMoreEvaluteActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves later use of the views in the activity to fail with null.
    target.tv_title = null;
    target.recy_evalute = null;
    target.rg_evaluate = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
