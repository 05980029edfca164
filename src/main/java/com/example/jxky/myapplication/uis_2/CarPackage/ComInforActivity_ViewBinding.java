/*
 * Looks up six views of ComInforActivity in the given root and stores them in its fields, then
 * wires the clicks. The three step rows share one listener that calls choose with the tapped view,
 * while save and back each call their own method. The five clickable views are kept in one array
 * so unbind can strip their listeners after nulling the fields.
 */
package com.example.jxky.myapplication.uis_2.CarPackage;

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
 * Binds ComInforActivity's title, picture and step rows and wires the rows, save and back clicks.
 */
public class ComInforActivity_ViewBinding implements Unbinder {
  private ComInforActivity target;

  private View[] clicked;

  @UiThread
  public ComInforActivity_ViewBinding(ComInforActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComInforActivity_ViewBinding(final ComInforActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.iv_car = Utils.findRequiredViewAsType(source, R.id.iv_cominfor, "field 'iv_car'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_cominfor_name, "field 'tv_name'", TextView.class);
    // The description names both the field and choose. It only appears in the exception thrown
    // when the view is missing or has another type.
    target.tv_pl = Utils.findRequiredViewAsType(source, R.id.tv_cominfor_pl, "field 'tv_pl' and method 'choose'", TextView.class);
    target.tv_nf = Utils.findRequiredViewAsType(source, R.id.tv_cominfor_nf, "field 'tv_nf' and method 'choose'", TextView.class);
    target.tv_nk = Utils.findRequiredViewAsType(source, R.id.tv_cominfor_nk, "field 'tv_nk' and method 'choose'", TextView.class);
    View save = Utils.findRequiredView(source, R.id.btn_cominfor_save, "method 'save'");
    View back = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // The order of this array matters only to unbind, which clears the listener of each entry.
    clicked = new View[]{target.tv_pl, target.tv_nf, target.tv_nk, save, back};
    // One listener serves tv_pl, tv_nf and tv_nk, so choose must tell them apart by the view it
    // receives.
    DebouncingOnClickListener choose = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose(p0);
      }
    };
    target.tv_pl.setOnClickListener(choose);
    target.tv_nf.setOnClickListener(choose);
    target.tv_nk.setOnClickListener(choose);
    save.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_car = null;
    target.tv_name = null;
    target.tv_pl = null;
    target.tv_nf = null;
    target.tv_nk = null;
    // Listeners are removed before the array is dropped, because they hold target and would keep
    // the activity reachable from these views.
    for (View v : clicked) {
      v.setOnClickListener(null);
    }
    clicked = null;
  }
}
