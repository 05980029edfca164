/*
 * Binds the views of a fragment's layout into fields of SecondFragment and wires three of them to
 * fragment methods. The constructor looks each view up by id in the given root, stores it on the
 * target, and loads an empty-state drawable. It also keeps the three clickable views so that
 * unbind can later clear every view field and detach their listeners. Unbind may run only once.
 */
package com.example.jxky.myapplication.fragments;

import android.content.Context;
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

public class SecondFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null value marks the bindings as already released.
   */
  private SecondFragment target;

  /**
   * Held here as well as in a fragment field because unbind nulls the fragment fields before it
   * detaches the listeners.
   */
  private View rbSort1View;

  private View rbFiltratView;

  private View tvSearchView;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_back, "field 'tv_back'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_md2, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.rb_sort1, "field 'rb_sort1' and method 'popSortWindow'");
    target.rb_sort1 = Utils.castView(view, R.id.rb_sort1, "field 'rb_sort1'", TextView.class);
    rbSort1View = view;
    // The debouncing listener ignores a click that follows another one too quickly, so rapid taps
    // call popSortWindow once.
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
    rbFiltratView = view;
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
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);

    // The drawable is a resource rather than a view, so unbind leaves emptyImage set.
    Context context = source.getContext();
    target.emptyImage = ContextCompat.getDrawable(context, R.drawable.store_img_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    // A second unbind call throws instead of silently succeeding.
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

    // Detaching the listeners stops these views from calling back into the fragment once the
    // bindings are released.
    rbSort1View.setOnClickListener(null);
    rbSort1View = null;
    rbFiltratView.setOnClickListener(null);
    rbFiltratView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
