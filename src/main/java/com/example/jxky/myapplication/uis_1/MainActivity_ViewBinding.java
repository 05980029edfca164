/*
 * Binds MainActivity's bottom-bar radio group and buttons without wiring any clicks. rb1 is looked
 * up twice, once for its own field and once as the first entry of rblist, so both refer to the
 * same view. A second unbind() throws.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

/**
 * Binds MainActivity's bottom bar: the radio group, its first button and the list of buttons rb1
 * to rb4 that select() indexes.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_bottom, "field 'rg'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    // The entries are in order rb1, rb2, rb3, rb4, so index i holds rb(i+1), e.g. index 2 is rb3.
    target.rblist = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rblist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rblist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rblist'", RadioButton.class),
        Utils.findRequiredViewAsType(source, R.id.rb4, "field 'rblist'", RadioButton.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.rb1 = null;
    // Only the list reference is dropped; the buttons in it are not touched.
    target.rblist = null;
  }
}
