/*
 * Binds MapDeliastActivity's map, title and marker card fields to their views and routes clicks on
 * the back view to bcak(); unbind() releases these references and the click listener.
 */
package com.example.jxky.myapplication.uis_2.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.jxky.myapplication.R;

public class MapDeliastActivity_ViewBinding implements Unbinder {
  private MapDeliastActivity target;

  private View view2131690352;

  @UiThread
  public MapDeliastActivity_ViewBinding(MapDeliastActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapDeliastActivity_ViewBinding(final MapDeliastActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has the wrong type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field 'mapView'", MapView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.rl_marker = Utils.findRequiredViewAsType(source, R.id.rl_marker, "field 'rl_marker'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'bcak'");
    // Kept so that unbind can remove the click listener.
    view2131690352 = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bcak();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapDeliastActivity target = this.target;
    // A second unbind throws, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.tv_title = null;
    target.rl_marker = null;

    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
