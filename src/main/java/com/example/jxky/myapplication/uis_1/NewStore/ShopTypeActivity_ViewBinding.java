/*
 * Binds ShopTypeActivity's layout views to its fields and routes four clicks to it: the sort and
 * filter radio buttons open popSortWindow and popFiltratWindowns, the search text runs search, and
 * the action bar back view runs back. The constructor also loads the empty-state drawable. Views
 * that carry listeners are held here so that unbind can remove those listeners and null every view
 * field on the activity. The binding is single-use: after unbind it cannot be unbound again.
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

public class ShopTypeActivity_ViewBinding implements Unbinder {
  private ShopTypeActivity target;

  private View view2131690154;

  private View view2131690157;

  private View view2131690152;

  private View view2131690352;

  /**
   * The single-argument form searches from the window's decor view, so setContentView must have
   * run first.
   */
  @UiThread
  public ShopTypeActivity_ViewBinding(ShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTypeActivity_ViewBinding(final ShopTypeActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw; the quoted description
    // identifies the field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // Because rb_sort1 needs both a field and a listener, the view is fetched untyped, cast for
    // the field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.rb_sort1, "field 'rb_sort1' and method 'popSortWindow'");
    target.rb_sort1 = Utils.castView(view, R.id.rb_sort1, "field 'rb_sort1'", RadioButton.class);
    view2131690154 = view;
    // The debouncing listener ignores taps until its re-enable post runs on the main thread, so
    // rapid repeat taps trigger popSortWindow once.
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
    // The recy_md field is bound to the layout id recy_md2.
    target.recy_md = Utils.findRequiredViewAsType(source, R.id.recy_md2, "field 'recy_md'", PullToRefreshRecyclerView.class);
    target.ll_shop_type = Utils.findRequiredViewAsType(source, R.id.ll_shop_type, "field 'll_shop_type'", LinearLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    // This view is not stored on the activity; it exists here only as the click source for search.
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

    // The drawable is fetched through the source view's context and is not cleared by unbind.
    target.emptyDrawable = ContextCompat.getDrawable(source.getContext(), R.drawable.store_img_empty);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopTypeActivity target = this.target;
    // target is nulled first, so calling unbind again fails with this exception.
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

    // Detaching each listener breaks the link from the held views back to the activity through the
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
