/*
 * Wires ShopTypeActivity2's views and click handlers to its layout. The constructor looks up each
 * required view under a root view, stores it in the activity's fields, and attaches debounced
 * listeners that call popSortWindow, popFiltratWindowns, search and back; it also loads the
 * empty-state drawable. The four clicked views are kept in fields so that unbind can later detach
 * their listeners and null the activity's view fields. unbind may run only once, after
 * construction.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;
import com.my.views.library.PulltorefreshRecyclerView.PullToRefreshRecyclerView;

public class ShopTypeActivity2_ViewBinding implements Unbinder {
  private ShopTypeActivity2 target;

  private View view2131690154;

  private View view2131690157;

  private View view2131690152;

  private View view2131690352;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public ShopTypeActivity2_ViewBinding(ShopTypeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeActivity2_ViewBinding(final ShopTypeActivity2 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing or the view has the wrong type; the
    // quoted string names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // rb_sort1 is both a field and a click target, so it is found untyped first and then cast,
    // which keeps the raw view for later listener removal.
    view = Utils.findRequiredView(source, R.id.rb_sort1, "field 'rb_sort1' and method 'popSortWindow'");
    target.rb_sort1 = Utils.castView(view, R.id.rb_sort1, "field 'rb_sort1'", RadioButton.class);
    view2131690154 = view;
    // DebouncingOnClickListener drops any tap that arrives before it re-enables itself through a
    // post to the main thread, so a quick double tap opens the sort window once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSortWindow();
      }
    });
    target.rb_sort2 = Utils.findRequiredViewAsType(source, R.id.rb_sort2, "field 'rb_sort2'", RadioButton.class);
    target.rb_sort3 = Utils.findRequiredViewAsType(source, R.id.rb_sort3, "field 'rb_sort3'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rb_filtrat, "field 'rb_filtrat' and method 'popFiltratWindowns'");
    target.rb_filtrat = Utils.castView(view, R.id.rb_filtrat, "field 'rb_filtrat'", RadioButton.class);
    view2131690157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popFiltratWindowns();
      }
    });
    target.rg_sort = Utils.findRequiredViewAsType(source, R.id.rg_sort, "field 'rg_sort'", RadioGroup.class);
    target.rg_shop_type = Utils.findRequiredViewAsType(source, R.id.rg_shop_type, "field 'rg_shop_type'", RadioGroup.class);
    // The field recy_md is bound to the recy_md2 id.
    target.recy_md = Utils.findRequiredViewAsType(source, R.id.recy_md2, "field 'recy_md'", PullToRefreshRecyclerView.class);
    target.ll_shop_type = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'll_shop_type'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    // tv_search has no field on the activity; it is looked up only to receive the search click.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
    view2131690152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    view2131690352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });

    // Resolved against the source view's context; unbind leaves this drawable in place and clears
    // only view fields.
    target.emptyDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.store_img_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeActivity2 target = this.target;
    // A second unbind throws because target is nulled before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_search = null;
    target.rb_sort1 = null;
    target.rb_sort2 = null;
    target.rb_sort3 = null;
    target.rb_filtrat = null;
    target.rg_sort = null;
    target.rg_shop_type = null;
    target.recy_md = null;
    target.ll_shop_type = null;
    target.mMapView = null;

    // Listeners are removed so the retained views no longer reference the activity through the
    // anonymous handlers.
    view2131690154.setOnClickListener(null);
    view2131690154 = null;
    view2131690157.setOnClickListener(null);
    view2131690157 = null;
    view2131690152.setOnClickListener(null);
    view2131690152 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
