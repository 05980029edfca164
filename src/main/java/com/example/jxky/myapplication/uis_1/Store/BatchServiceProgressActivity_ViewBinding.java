/*
 * Fills five view fields of a BatchServiceProgressActivity from its layout and clears them again
 * in unbind. The one-argument constructor uses the window's decor view as the root and passes it
 * to the two-argument constructor. That constructor looks up each id with
 * Utils.findRequiredViewAsType, which throws if the view is missing or has another type.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class BatchServiceProgressActivity_ViewBinding implements Unbinder {
  private BatchServiceProgressActivity target;

  @UiThread
  public BatchServiceProgressActivity_ViewBinding(BatchServiceProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchServiceProgressActivity_ViewBinding(BatchServiceProgressActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv_service_progress, "field 'iv'", ImageView.class);
    target.tv_progress_title = Utils.findRequiredViewAsType(source, R.id.tv_service_progress_title, "field 'tv_progress_title'", TextView.class);
    target.tv_progress_num = Utils.findRequiredViewAsType(source, R.id.tv_service_progress_num, "field 'tv_progress_num'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_service_progress, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchServiceProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the IllegalStateException
    // above instead of nulling fields twice.
    this.target = null;

    target.tv_title = null;
    target.iv = null;
    target.tv_progress_title = null;
    target.tv_progress_num = null;
    target.recyclerview = null;
  }
}
