/*
 * Binds the fragment's two view fields: the constructor looks up the required list and empty-state
 * views in the inflated layout and assigns them. unbind nulls both fields and drops the fragment
 * reference.
 */
package com.example.jxky.myapplication.uis_1.GoodsXq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class EvaluateFragment_ViewBinding implements Unbinder {
  private EvaluateFragment target;

  @UiThread
  public EvaluateFragment_ViewBinding(EvaluateFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_ev, "field 'recyclerview'", RecyclerView.class);
    target.tv_ev = Utils.findRequiredViewAsType(source, R.id.tv_empty_ev, "field 'tv_ev'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateFragment target = this.target;
    // Because the target is cleared just below, a second unbind on the same binding throws instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tv_ev = null;
  }
}
