/*
 * Looks up the exchange screen's title, map, shop detail, coin count and product list views from
 * the layout and stores them in the activity's fields. It also registers click handlers that call
 * the activity's map() and back() methods. The constructor does all binding up front, and unbind()
 * reverses it exactly once: it clears every field and detaches both listeners. Each required
 * lookup fails if an id is missing from the layout or the view has a different type.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;

public class SPEquityExchangeActivity_ViewBinding implements Unbinder {
  private SPEquityExchangeActivity target;

  /**
   * Kept only so unbind() can remove the listener; the activity's own tv_map field is cleared
   * separately.
   */
  private View tvMapView;

  private View backView;

  @UiThread
  public SPEquityExchangeActivity_ViewBinding(SPEquityExchangeActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SPEquityExchangeActivity_ViewBinding(final SPEquityExchangeActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.tv_xlc_name = Utils.findRequiredViewAsType(source, R.id.tv_xlc_name, "field 'tv_xlc_name'", TextView.class);
    target.tv_xlc_mobile = Utils.findRequiredViewAsType(source, R.id.tv_xlc_mobile, "field 'tv_xlc_mobile'", TextView.class);
    target.tv_xlc_address = Utils.findRequiredViewAsType(source, R.id.tv_xlc_address, "field 'tv_xlc_address'", TextView.class);
    target.tv_jb_num = Utils.findRequiredViewAsType(source, R.id.tv_jb_num, "field 'tv_jb_num'", TextView.class);
    target.recy_product = Utils.findRequiredViewAsType(source, R.id.recy_product, "field 'recy_product'", RecyclerView.class);
    View view;
    // A single lookup serves both the tv_map field and the map() click target, and the description
    // string names both so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.tv_map, "field 'tv_map' and method 'map'");
    target.tv_map = Utils.castView(view, R.id.tv_map, "field 'tv_map'", TextView.class);
    tvMapView = view;
    // The debouncing listener filters rapid repeat clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.map();
      }
    });
    // The back control has no field on the activity; only its listener is bound, and the view is
    // held here so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken and the field is nulled before any clearing, so a second unbind()
    // call hits the null check and throws rather than clearing twice.
    SPEquityExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mMapView = null;
    target.tv_xlc_name = null;
    target.tv_xlc_mobile = null;
    target.tv_xlc_address = null;
    target.tv_jb_num = null;
    target.recy_product = null;
    target.tv_map = null;

    // The anonymous listeners capture the activity, so detaching them drops the views' references
    // back to it.
    tvMapView.setOnClickListener(null);
    tvMapView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
