/*
 * Binds NoopsycheUpkeepActivity's annotated view fields and its back handler to views under a root
 * view, and releases them again on unbind. The constructor looks up each id, failing if a view is
 * missing or of the wrong type. unbind nulls those fields and removes the back listener, and works
 * only once.
 */
package com.example.jxky.myapplication.uis_1.Noopsyche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class NoopsycheUpkeepActivity_ViewBinding implements Unbinder {
  private NoopsycheUpkeepActivity target;

  private View view2131690352;

  @UiThread
  public NoopsycheUpkeepActivity_ViewBinding(NoopsycheUpkeepActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoopsycheUpkeepActivity_ViewBinding(final NoopsycheUpkeepActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_car_icon = Utils.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
    target.tv_last_upkeep_time = Utils.findRequiredViewAsType(source, R.id.tv_last_upkeep_time2, "field 'tv_last_upkeep_time'", TextView.class);
    target.et_drive_km = Utils.findRequiredViewAsType(source, R.id.et_drive_km, "field 'et_drive_km'", EditText.class);
    target.tv_evaluating = Utils.findRequiredViewAsType(source, R.id.tv_evaluating, "field 'tv_evaluating'", TextView.class);
    target.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // Kept so unbind can detach the click listener from the same view.
    view2131690352 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to back().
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
    NoopsycheUpkeepActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_car_icon = null;
    target.tv_last_upkeep_time = null;
    target.et_drive_km = null;
    target.tv_evaluating = null;
    target.tv_car_title = null;

    // Clearing the listener stops the back view from holding on to the activity through the
    // handler.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
