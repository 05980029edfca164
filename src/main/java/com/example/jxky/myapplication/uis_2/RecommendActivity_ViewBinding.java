/*
 * Binds a RecommendActivity's views into its fields, attaches debounced click listeners that
 * forward to its handler methods, and loads four sort and filter drawables. The one-argument
 * constructor passes the window's decor view as the lookup root to the two-argument constructor,
 * which does all the work. Views that carry a listener are also kept in this object's own fields
 * so that unbind can detach them later. unbind nulls the activity's view fields and removes every
 * listener; it works once, and a second call throws IllegalStateException.
 */
package com.example.jxky.myapplication.uis_2;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

public class RecommendActivity_ViewBinding implements Unbinder {
  private RecommendActivity target;

  /**
   * Each of these seven fields holds a view with a click listener, kept only so unbind can remove
   * that listener.
   */
  private View zhView;

  private View xlView;

  private View jgView;

  private View sxView;

  private View resetView;

  private View sureView;

  private View backView;

  @UiThread
  public RecommendActivity_ViewBinding(RecommendActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found, provided the layout has already been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivity_ViewBinding(final RecommendActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the described field when the id is missing
    // or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyview_recommend, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zh, "field 'tv_zh' and method 'zh'");
    target.tv_zh = Utils.castView(view, R.id.tv_gods_xq2_zh, "field 'tv_zh'", TextView.class);
    zhView = view;
    // A DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap runs zh()
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zh();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_xl, "field 'tv_xl' and method 'jg'");
    target.tv_xl = Utils.castView(view, R.id.tv_gods_xq2_xl, "field 'tv_xl'", TextView.class);
    xlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jg();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_jg, "field 'tv_jg' and method 'xl'");
    target.tv_jg = Utils.castView(view, R.id.tv_gods_xq2_jg, "field 'tv_jg'", TextView.class);
    jgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gods_xq2_zx, "field 'tv_sx' and method 'sx'");
    target.tv_sx = Utils.castView(view, R.id.tv_gods_xq2_zx, "field 'tv_sx'", TextView.class);
    sxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sx();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg1, "field 'rg1'", FlexRadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg2, "field 'rg2'", FlexRadioGroup.class);
    // reset and sure have no field, so their views are held only in resetView and sureView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'sure'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sure();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });

    // The drawables are resolved through the source view's context, so they follow that context's
    // theme and resources.
    Context context = source.getContext();
    target.defaultSortIcon = ContextCompat.getDrawable(context, R.drawable.list_icon_sort_default);
    target.sortUpIcon = ContextCompat.getDrawable(context, R.drawable.list_icon_sort_up);
    target.sortLowIcon = ContextCompat.getDrawable(context, R.drawable.list_icon_sort_low);
    target.filterIcon = ContextCompat.getDrawable(context, R.drawable.list_icon_sort_sx);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later call fails at the check above.
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_zh = null;
    target.tv_xl = null;
    target.tv_jg = null;
    target.tv_sx = null;
    target.drawerLayout = null;
    target.rg1 = null;
    target.rg2 = null;

    // Removing each listener drops the anonymous listener's reference to the activity; the
    // drawable fields are left in place.
    zhView.setOnClickListener(null);
    zhView = null;
    xlView.setOnClickListener(null);
    xlView = null;
    jgView.setOnClickListener(null);
    jgView = null;
    sxView.setOnClickListener(null);
    sxView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
