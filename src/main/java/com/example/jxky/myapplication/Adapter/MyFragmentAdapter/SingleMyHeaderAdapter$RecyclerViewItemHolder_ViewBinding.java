/*
 * Binds the four @BindView fields of the header adapter's item holder by looking each one up by id
 * in the source view, and clears them again in unbind. The constructor must run first, and unbind
 * is valid only once per binding.
 */
package com.example.jxky.myapplication.Adapter.MyFragmentAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CircleImageView.CircleImageView;

public class SingleMyHeaderAdapter$RecyclerViewItemHolder_ViewBinding implements Unbinder {
  private SingleMyHeaderAdapter.RecyclerViewItemHolder target;

  @UiThread
  public SingleMyHeaderAdapter$RecyclerViewItemHolder_ViewBinding(SingleMyHeaderAdapter.RecyclerViewItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_login_staues, "field 'tv_status'", TextView.class);
    target.civ = Utils.findRequiredViewAsType(source, R.id.iv_arrt, "field 'civ'", CircleImageView.class);
    target.iv_setting = Utils.findRequiredViewAsType(source, R.id.iv_shezhi, "field 'iv_setting'", ImageView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_signin, "field 'tv_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleMyHeaderAdapter.RecyclerViewItemHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.civ = null;
    target.iv_setting = null;
    target.tv_sign = null;
  }
}
