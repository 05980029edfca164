/*
 * Binds the second store activity's layout into that activity's fields and routes four clicks to
 * its methods: back, the first sort tab, the filter tab and search. The constructor looks up every
 * view under one source view and throws if a view is missing or of the wrong type, so every field
 * is set once it returns. It keeps the four clicked views so that unbind can later detach their
 * listeners after nulling each view field. After unbind the binding cannot be used again.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class NewStoreActivity2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a second unbind finds null and throws.
   */
  private NewStoreActivity2 target;

  /**
   * These four views are kept only so unbind can remove the click listeners attached to them.
   */
  private View backView;
  private View sort1View;
  private View filtratView;
  private View searchView;

  @UiThread
  public NewStoreActivity2_ViewBinding(NewStoreActivity2 target) {
    // Lookups start from the window's decor view, so this must run after the activity's layout has
    // been set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewStoreActivity2_ViewBinding(final NewStoreActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    // tv_back is both a field and a click target. It is found once as a plain View, cast to
    // TextView for the field, and given a listener that calls back().
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "field 'tv_back' and method 'back'");
    target.tv_back = Utils.castView(view, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_md2, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rb_sort1, "field 'rb_sort1' and method 'popSortWindow'");
    target.rb_sort1 = Utils.castView(view, R.id.rb_sort1, "field 'rb_sort1'", TextView.class);
    sort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSortWindow();
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_Second_fragment, "field 'parent'", LinearLayout.class);
    target.rb_sort2 = Utils.findRequiredViewAsType(source, R.id.rb_sort2, "field 'rb_sort2'", TextView.class);
    target.rb_sort3 = Utils.findRequiredViewAsType(source, R.id.rb_sort3, "field 'rb_sort3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_filtrat, "field 'rb_filtrat' and method 'popFiltratWindowns'");
    target.rb_filtrat = Utils.castView(view, R.id.rb_filtrat, "field 'rb_filtrat'", TextView.class);
    filtratView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popFiltratWindowns();
      }
    });
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.rg_shop_type, "field 'rg2'", RadioGroup.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rg1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'search'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    // The empty-state drawable is a resource, not a view, so it is read through the source view's
    // context and unbind does not clear it.
    target.emptyDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.store_img_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStoreActivity2 target = this.target;
    // target is nulled just below, so only the first unbind gets past this check and later calls
    // throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_back = null;
    target.recyclerView = null;
    target.rb_sort1 = null;
    target.parent = null;
    target.rb_sort2 = null;
    target.rb_sort3 = null;
    target.rb_filtrat = null;
    target.rg2 = null;
    target.rg1 = null;
    target.tv_search = null;
    target.et_search = null;
    target.mMapView = null;

    // Detaching the listeners stops these views, if they outlive the binding, from calling into
    // the activity.
    backView.setOnClickListener(null);
    backView = null;
    sort1View.setOnClickListener(null);
    sort1View = null;
    filtratView.setOnClickListener(null);
    filtratView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
