/*
 * Binds GuideActivity's image and jump text from the window's views and routes jump taps; unbind()
 * nulls both fields and detaches the listener. The jump view is found once and serves as both
 * field and click target, and a second unbind() throws.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds the splash screen's guide image and its jump button, whose tap calls jump().
 */
public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Held only so unbind() can remove the jump listener.
   */
  private View viewTvJump;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.iv_guide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'iv_guide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tv_jump' and method 'jump'");
    target.tv_jump = Utils.castView(view, R.id.tv_jump, "field 'tv_jump'", TextView.class);
    viewTvJump = view;
    // Debounced, so a quick double tap calls jump() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_guide = null;
    target.tv_jump = null;

    // The listener captures the activity, so detaching it keeps the view from holding the activity
    // after unbind.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
  }
}
