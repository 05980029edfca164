/*
 * Fills QueryBalanceActivity's seven view fields from its layout and routes clicks on four views
 * to its by, go_shopping_mall, help and back methods, then undoes both in unbind. Lookups go
 * through ButterKnife's Utils, which fails if a required view is missing or has the wrong type.
 * Each clicked view is also kept in its own field so its listener can be removed later. unbind
 * works once, and a second call throws.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class QueryBalanceActivity_ViewBinding implements Unbinder {
  private QueryBalanceActivity target;

  /**
   * This and the three view fields below keep the clicked views, so unbind can still reach them
   * after the activity's fields are nulled.
   */
  private View view2131690074;

  private View view2131690075;

  private View view2131690070;

  private View view2131690352;

  @UiThread
  public QueryBalanceActivity_ViewBinding(QueryBalanceActivity target) {
    // Uses the window decor view as the root, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryBalanceActivity_ViewBinding(final QueryBalanceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_balance_price = Utils.findRequiredViewAsType(source, R.id.tv_balance_price, "field 'tv_balance_price'", TextView.class);
    target.tv_balance_shop = Utils.findRequiredViewAsType(source, R.id.tv_balance_shop, "field 'tv_balance_shop'", TextView.class);
    target.tv_already_balance = Utils.findRequiredViewAsType(source, R.id.tv_already_balance, "field 'tv_already_balance'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recy_balance_history, "field 'recyclerview'", RecyclerView.class);
    // tv_balance_shopping_by is both a stored field and a click target: it is looked up once,
    // type-checked by castView, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_balance_shopping_by, "field 'tv_balance_by' and method 'by'");
    target.tv_balance_by = Utils.castView(view, R.id.tv_balance_shopping_by, "field 'tv_balance_by'", TextView.class);
    view2131690074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.by();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_shopping_mall, "field 'tv_balance_mall' and method 'go_shopping_mall'");
    target.tv_balance_mall = Utils.castView(view, R.id.tv_balance_shopping_mall, "field 'tv_balance_mall'", TextView.class);
    view2131690075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_shopping_mall();
      }
    });
    // The help view has a handler but no field, so it is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_balance_help, "method 'help'");
    view2131690070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryBalanceActivity target = this.target;
    // Nulling target first marks the binding as released; a repeated call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_balance_price = null;
    target.tv_balance_shop = null;
    target.tv_already_balance = null;
    target.recyclerview = null;
    target.tv_balance_by = null;
    target.tv_balance_mall = null;

    // The listeners capture the activity, so each is removed from its view to stop the views from
    // keeping the activity reachable.
    view2131690074.setOnClickListener(null);
    view2131690074 = null;
    view2131690075.setOnClickListener(null);
    view2131690075 = null;
    view2131690070.setOnClickListener(null);
    view2131690070 = null;
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
