/*
 * Finds each view the goods detail activity needs in a source view and stores it in that
 * activity's fields, then connects eight clickable views to its methods. Each click listener is a
 * debouncing listener. The clickable views are also kept in private fields so that unbind can
 * remove their listeners. unbind nulls every field it set on the activity and detaches those
 * listeners, and it may run only once per binding. The constructor needs the layout to be in place
 * already, because a missing or wrongly typed view makes the lookup throw.
 */
package com.example.jxky.myapplication.uis_1.NewStore.GoodsDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.jxky.myapplication.R;
import com.my.views.library.CircleImageView.CircleImageView;
import com.youth.banner.Banner;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is what marks this binding as already cleared.
   */
  private GoodsDetailsActivity target;

  /**
   * This field and the seven below are kept only so unbind can detach their click listeners. The
   * back view has no field on the activity, so this class holds the only reference to it.
   */
  private View ivTopView;

  private View tvCheckMoreView;

  private View ivJiaView;

  private View ivJianView;

  private View tvGoPayView;

  private View tvClearGoodsView;

  private View rlEvaluateMainView;

  private View ivBackView;

  @UiThread
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    // Uses the window's decor view as the source, so an id anywhere in the activity's window can
    // be found. The content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // A temporary reused for each view that gets a click handler, so the view is looked up once
    // and then both cast into its field and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text only names the field in that error message.
    target.ns_goods_details = Utils.findRequiredViewAsType(source, R.id.ns_goods_details, "field 'ns_goods_details'", NestedScrollView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.recy_evaluate_photo = Utils.findRequiredViewAsType(source, R.id.recy_evaluate_photo, "field 'recy_evaluate_photo'", RecyclerView.class);
    // For a view that has both a field and a method, the description names both, so an error
    // message points at either use.
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'iv_top' and method 'goTop'");
    // castView checks the type of the view already found, rather than looking it up a second time.
    target.iv_top = Utils.castView(view, R.id.iv_top, "field 'iv_top'", ImageView.class);
    ivTopView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click's
    // re-enable has run on the main thread. A quick double tap therefore calls goTop once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTop();
      }
    });
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", CircleImageView.class);
    target.tv_user = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tv_user'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_goods_size = Utils.findRequiredViewAsType(source, R.id.tv_goods_size, "field 'tv_goods_size'", TextView.class);
    target.tv_user_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_user_evaluate, "field 'tv_user_evaluate'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'tv_goods_price1'", TextView.class);
    target.tv_goods_intro1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_intro1, "field 'tv_goods_intro1'", TextView.class);
    target.tv_goods_evaluate1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate1, "field 'tv_goods_evaluate1'", TextView.class);
    target.tv_goods_evaluate2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_evaluate2, "field 'tv_goods_evaluate2'", TextView.class);
    // A tap on "check more" calls the activity's Pop method.
    view = Utils.findRequiredView(source, R.id.tv_check_more, "field 'tv_check_more' and method 'Pop'");
    target.tv_check_more = Utils.castView(view, R.id.tv_check_more, "field 'tv_check_more'", TextView.class);
    tvCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Pop();
      }
    });
    target.tv_goods_nums = Utils.findRequiredViewAsType(source, R.id.tv_goods_nums, "field 'tv_goods_nums'", TextView.class);
    target.tv_pop_top = Utils.findRequiredViewAsType(source, R.id.tv_pop_top, "field 'tv_pop_top'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_price2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_price2, "field 'tv_goods_price2'", TextView.class);
    target.tv_work_price = Utils.findRequiredViewAsType(source, R.id.tv_work_price, "field 'tv_work_price'", TextView.class);
    target.tv_deal_amount = Utils.findRequiredViewAsType(source, R.id.tv_deal_amount, "field 'tv_deal_amount'", TextView.class);
    target.add_shopping_top = Utils.findRequiredViewAsType(source, R.id.add_shopping_top, "field 'add_shopping_top'", FrameLayout.class);
    target.recy_selector = Utils.findRequiredViewAsType(source, R.id.recy_selector, "field 'recy_selector'", RecyclerView.class);
    // iv_jian calls subtract and iv_jia calls add. Both are bound the same way as iv_top.
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'iv_jian' and method 'subtract'");
    target.iv_jian = Utils.castView(view, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subtract();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'iv_jia' and method 'add'");
    target.iv_jia = Utils.castView(view, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    target.tv_goods_amount = Utils.findRequiredViewAsType(source, R.id.tv_goods_amount, "field 'tv_goods_amount'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_pay, "field 'tv_go_pay' and method 'goPay'");
    target.tv_go_pay = Utils.castView(view, R.id.tv_go_pay, "field 'tv_go_pay'", TextView.class);
    tvGoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPay();
      }
    });
    // A tap on tv_clear_goods calls clearGwc on the activity.
    view = Utils.findRequiredView(source, R.id.tv_clear_goods, "field 'tv_clear_goods' and method 'clearGwc'");
    target.tv_clear_goods = Utils.castView(view, R.id.tv_clear_goods, "field 'tv_clear_goods'", TextView.class);
    tvClearGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearGwc();
      }
    });
    target.ll_pa_submit = Utils.findRequiredViewAsType(source, R.id.ll_pa_submit, "field 'll_pa_submit'", LinearLayout.class);
    target.br_goods = Utils.findRequiredViewAsType(source, R.id.br_goods, "field 'br_goods'", Banner.class);
    // The whole evaluation row, not just one text view, is what calls more.
    view = Utils.findRequiredView(source, R.id.rl_evaluate_main, "field 'rl_evaluate_main' and method 'more'");
    target.rl_evaluate_main = Utils.castView(view, R.id.rl_evaluate_main, "field 'rl_evaluate_main'", RelativeLayout.class);
    rlEvaluateMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    target.ll_pfdj = Utils.findRequiredViewAsType(source, R.id.ll_pfdj, "field 'll_pfdj'", LinearLayout.class);
    // Looked up only for its click handler. No activity field receives this view, so unbind has no
    // field of it to null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBackView = view;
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
    GoodsDetailsActivity target = this.target;
    // A second call to unbind fails here, before anything is touched, because the first call
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first and a local copy is used below, so the check above sees the binding
    // as cleared even if a later line throws.
    this.target = null;

    // Nulls every view field this binding set, so the activity no longer holds these views after
    // unbind.
    target.ns_goods_details = null;
    target.webview = null;
    target.recy_evaluate_photo = null;
    target.iv_top = null;
    target.iv_photo = null;
    target.tv_user = null;
    target.tv_time = null;
    target.tv_goods_size = null;
    target.tv_user_evaluate = null;
    target.tv_more = null;
    target.tv_goods_name = null;
    target.tv_goods_price1 = null;
    target.tv_goods_intro1 = null;
    target.tv_goods_evaluate1 = null;
    target.tv_goods_evaluate2 = null;
    target.tv_check_more = null;
    target.tv_goods_nums = null;
    target.tv_pop_top = null;
    target.tv_goods_price = null;
    target.tv_goods_price2 = null;
    target.tv_work_price = null;
    target.tv_deal_amount = null;
    target.add_shopping_top = null;
    target.recy_selector = null;
    target.iv_jian = null;
    target.iv_jia = null;
    target.tv_goods_amount = null;
    target.tv_goods_num = null;
    target.tv_go_pay = null;
    target.tv_clear_goods = null;
    target.ll_pa_submit = null;
    target.br_goods = null;
    target.rl_evaluate_main = null;
    target.ll_pfdj = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Nulling the
    // field then drops this binding's reference to the view.
    ivTopView.setOnClickListener(null);
    ivTopView = null;
    tvCheckMoreView.setOnClickListener(null);
    tvCheckMoreView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    tvGoPayView.setOnClickListener(null);
    tvGoPayView = null;
    tvClearGoodsView.setOnClickListener(null);
    tvClearGoodsView = null;
    rlEvaluateMainView.setOnClickListener(null);
    rlEvaluateMainView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
