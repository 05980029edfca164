/*
 * Binds an EvaluationActivity's views and click handlers from its layout and releases them again.
 * The one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor fills the title, the right-action text, the recycler view and three rating bars, and
 * routes taps on the right-action and back views to uploadingOss and back through debounced
 * listeners. unbind may run once: it clears the activity fields and both listeners, and a second
 * call throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class EvaluationActivity_ViewBinding implements Unbinder {
  private EvaluationActivity target;

  /**
   * Held here so unbind can detach the listener, since clearing the activity's tv_right field
   * alone would leave the listener attached.
   */
  private View tvRightView;

  /**
   * The back view has no field on the activity, so this reference is the only way unbind can reach
   * it.
   */
  private View backView;

  @UiThread
  public EvaluationActivity_ViewBinding(EvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluationActivity_ViewBinding(final EvaluationActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // The view is both a field and a click target, so it is looked up once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_right, "field 'tv_right' and method 'uploadingOss'");
    target.tv_right = Utils.castView(view, R.id.tv_actionbar_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadingOss();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reyc_evaluation, "field 'recyclerView'", RecyclerView.class);
    target.js_ratbar1 = Utils.findRequiredViewAsType(source, R.id.js_ratbar1, "field 'js_ratbar1'", RatingBar.class);
    target.js_ratbar2 = Utils.findRequiredViewAsType(source, R.id.js_ratbar2, "field 'js_ratbar2'", RatingBar.class);
    target.js_ratbar3 = Utils.findRequiredViewAsType(source, R.id.js_ratbar3, "field 'js_ratbar3'", RatingBar.class);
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
    EvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as spent, which is what makes the check above reject a
    // second unbind.
    this.target = null;

    target.tv_title = null;
    target.tv_right = null;
    target.recyclerView = null;
    target.js_ratbar1 = null;
    target.js_ratbar2 = null;
    target.js_ratbar3 = null;

    // Listeners are removed from the stored views rather than the activity fields, because only
    // tv_right has a matching field.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
