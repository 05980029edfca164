/*
 * Binds the order-detail screen's views to the fields of an Order_Xq_Activity and routes taps on
 * the action bar back view to its back method, undoing both on unbind. The constructor resolves
 * each id in the source view, which is the decor view by default, so the activity's layout must be
 * set first. A missing id or a view of the wrong type fails at bind time rather than later. unbind
 * nulls the ten view fields and removes the back listener, and it may run only once.
 */
package com.example.jxky.myapplication.uis_1;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;

public class Order_Xq_Activity_ViewBinding implements Unbinder {
  private Order_Xq_Activity target;

  private View view2131690352;

  @UiThread
  public Order_Xq_Activity_ViewBinding(Order_Xq_Activity target) {
    // Searching the whole window lets ids from anywhere in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Order_Xq_Activity_ViewBinding(final Order_Xq_Activity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recy_order_xq, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_actionbar_title, "field 'tv_title'", TextView.class);
    target.tv_qr = Utils.findRequiredViewAsType(source, R.id.tv_qr_order, "field 'tv_qr'", TextView.class);
    // The field and id names differ here (tv_delete_order against tv_cancle_order); a rename on
    // either side must keep the pair matched.
    target.tv_delete_order = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order, "field 'tv_delete_order'", TextView.class);
    target.tv_paly = Utils.findRequiredViewAsType(source, R.id.tv_play_order, "field 'tv_paly'", TextView.class);
    target.tv_finsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh_order, "field 'tv_finsh'", TextView.class);
    target.tv_pj = Utils.findRequiredViewAsType(source, R.id.tv_pj_order, "field 'tv_pj'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.ll_my_order_xq_parent, "field 'parent'", LinearLayout.class);
    target.tv_pay_store = Utils.findRequiredViewAsType(source, R.id.tv_pay_store, "field 'tv_pay_store'", TextView.class);
    target.tv_again = Utils.findRequiredViewAsType(source, R.id.tv_again_order, "field 'tv_again'", TextView.class);
    // The back view gets no field; it is looked up only to attach the click handler, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.tv_actionbar_back, "method 'back'");
    // Stored so unbind can remove the listener, which holds the activity through the captured
    // target.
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
    Order_Xq_Activity target = this.target;
    // Clearing target on the first call makes a second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.tv_qr = null;
    target.tv_delete_order = null;
    target.tv_paly = null;
    target.tv_finsh = null;
    target.tv_pj = null;
    target.parent = null;
    target.tv_pay_store = null;
    target.tv_again = null;

    // Detaching the listener drops its reference to the activity.
    view2131690352.setOnClickListener(null);
    view2131690352 = null;
  }
}
