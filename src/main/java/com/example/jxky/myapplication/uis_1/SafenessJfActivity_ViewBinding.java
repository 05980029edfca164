/*
 * Binds a SafenessJfActivity's view fields and click handlers to views found under a root view,
 * and releases them again. The constructor looks up each required view by id and stores it in the
 * matching activity field. For four views it also keeps the view here and attaches a debouncing
 * click listener that calls the matching activity method. unbind is valid only after construction
 * and only once: it nulls the activity fields, detaches the four listeners and drops the stored
 * views.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.BageView.BadgeView;

public class SafenessJfActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released, so a second unbind
   * throws.
   */
  private SafenessJfActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners set on them.
   */
  private View tvPaSubmit;

  private View tvTcCarAdd;

  private View flMesg;

  private View tvActionbarBack;

  @UiThread
  public SafenessJfActivity_ViewBinding(SafenessJfActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafenessJfActivity_ViewBinding(final SafenessJfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.safeness_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.iv_jf_bg = Utils.findRequiredViewAsType(source, R.id.iv_jf_bg, "field 'iv_jf_bg'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_pa_submit, "field 'll_bottom'", LinearLayout.class);
    target.recy_safeness = Utils.findRequiredViewAsType(source, R.id.recy_safeness, "field 'recy_safeness'", RecyclerView.class);
    target.lv_safeness = Utils.findRequiredViewAsType(source, R.id.lv_safeness, "field 'lv_safeness'", ListView.class);
    target.tv_point_total = Utils.findRequiredViewAsType(source, R.id.tv_pa_hj, "field 'tv_point_total'", TextView.class);
    target.tv_name_car = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_name_car'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_tc_num, "field 'tv_num'", TextView.class);
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BadgeView.class);
    // Only a plain View is needed here, since the view just receives a click listener.
    view = Utils.findRequiredView(source, R.id.tv_pa_submit, "method 'addShoppcar'");
    tvPaSubmit = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so addShoppcar is not run twice by a
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addShoppcar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tc_car_add, "method 'choseCar'");
    tvTcCarAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choseCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_mesg, "method 'goChat'");
    flMesg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    tvActionbarBack = view;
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
    // Reading into a local lets the field be nulled before the rest of the clearing runs.
    SafenessJfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mTabLayout = null;
    target.iv_jf_bg = null;
    target.ll_bottom = null;
    target.recy_safeness = null;
    target.lv_safeness = null;
    target.tv_point_total = null;
    target.tv_name_car = null;
    target.tv_num = null;
    target.bv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so a view that
    // outlives it does not keep it alive.
    tvPaSubmit.setOnClickListener(null);
    tvPaSubmit = null;
    tvTcCarAdd.setOnClickListener(null);
    tvTcCarAdd = null;
    flMesg.setOnClickListener(null);
    flMesg = null;
    tvActionbarBack.setOnClickListener(null);
    tvActionbarBack = null;
  }
}
