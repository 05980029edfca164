/*
 * Links PinaAnActivity to its layout. The constructor looks up the title, grid and tab group,
 * which must be present, stores them in the activity's fields, and wires the back view to call
 * back(). unbind clears those fields and the click listener and may run only once.
 */
package com.example.jxky.myapplication.uis_2.PinaAnActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class PinaAnActivity_ViewBinding implements Unbinder {
  private PinaAnActivity target;

  private View tvActionbarBackView;

  @UiThread
  public PinaAnActivity_ViewBinding(PinaAnActivity target) {
    // Uses the window's decor view as the root in which all ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PinaAnActivity_ViewBinding(final PinaAnActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_pingan, "field 'recyclerView'", RecyclerView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_pingan, "field 'rg'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    tvActionbarBackView = view;
    // The debouncing listener lets quick repeated taps trigger back() once.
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
    PinaAnActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.rg = null;

    tvActionbarBackView.setOnClickListener(null);
    tvActionbarBackView = null;
  }
}
