/*
 * Shows a full-screen pop-up that lists the products the shopping activity has selected, lets the
 * user raise or lower each quantity, and keeps a running saved amount in the header. The
 * constructor inflates the layout and gives the list adapter the same list object the activity
 * passed in. It then sums each product's count times its cost point into saveMoney. The inner
 * adapter and its view holders share that list, saveMoney and the header and count labels with the
 * outer window, so a quantity tap calls back into the activity and also rewrites the header. The
 * clear action empties the shared list and resets the total to zero.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.uis_1.GoodsZc.GoodsZcActivity;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsZcListBean;

import java.text.NumberFormat;
import java.util.List;

public class AddShoppingCarPopWindow2 extends PopupWindow implements View.OnClickListener {

    private TextView tv_goods_num;
    /**
     * Held by reference and also handed to the adapter, so a removal made here or in the adapter
     * changes the list both of them read.
     */
    private List<GoodsZcListBean.DataBean.ListBean.ProductBean> goods;
    public StoreDpSelectAdapter adapter2;
    private RecyclerView recy_dp;
    private TextView tv_pop_top;
    /**
     * Running total. It starts from each product's count times its cost point, and every plus and
     * every minus adds or subtracts the cost point.
     */
    private double saveMoney = 0;
    /**
     * Root of the inflated layout; the touch listener is set on it and showPopWindow measures it
     * to place the window.
     */
    private View view;
    private GoodsZcActivity mContext;

    /**
     * The context is typed as GoodsZcActivity because the pop-up calls that activity's updata, add
     * and remove methods.
     */
    public AddShoppingCarPopWindow2(GoodsZcActivity context, List<GoodsZcListBean.DataBean.ListBean.ProductBean> goods) {
        mContext = context;
        this.goods = goods;
        initPop(mContext);
    }

    private void initPop(Context mContext) {
        view = LayoutInflater.from(mContext).inflate(R.layout.add_shopping_car_layout, null);
        View top = view.findViewById(R.id.add_shopping_top);
        TextView tv_clear_goods = (TextView) view.findViewById(R.id.tv_clear_goods);
        tv_goods_num = (TextView) view.findViewById(R.id.tv_goods_num);
        tv_clear_goods.setOnClickListener(this);
        tv_pop_top = (TextView) view.findViewById(R.id.tv_pop_top);
        recy_dp = view.findViewById(R.id.recy_dp_selector);
        recy_dp.setLayoutManager(new LinearLayoutManager(mContext));

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);

        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // dismiss when the touch is released above the content area
                int height = top.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        AddShoppingCarPopWindow2.this.dismiss();
                    }
                }
                // Returning true consumes every touch that reaches the root view, whether or not
                // it dismisses.
                return true;
            }
        });
        // Must run before the loop and the check below, because the check reads adapter2.
        initRecy2();
        // The saving of what is selected when the pop-up opens: each unit saves its cost_point.
        for (GoodsZcListBean.DataBean.ListBean.ProductBean item : goods) {
            // For example, a product with count 2 and cost point "1.5" plus one with count 1 and
            // cost point "3" give 2*1.5 + 1*3 = 6.0. A cost point that is not a number makes
            // parseDouble throw.
            saveMoney = DoubleUtil.sum(saveMoney, item.count * Double.parseDouble(item.getCost_point()));
        }
        // The header is written here only for an empty list; otherwise bindData writes it as each
        // row is bound.
        if (adapter2.count() == 0) {
            saveMoney = 0;
            tv_pop_top.setText("已为您节省" + saveMoney + "元");
        }
    }

    private void initRecy2() {
        adapter2 = new StoreDpSelectAdapter(goods, mContext);
        recy_dp.setAdapter(adapter2);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tells the activity through updata with the first product and code 2, then empties
            // the shared list that the adapter also reads.
            case R.id.tv_clear_goods:
                if (goods.size() > 0) {
                    mContext.updata(goods.get(0), 2);
                    goods.clear();
                }
                if (goods.size() > 0) {
                    mContext.updata(goods.get(0), 2);
                    goods.clear();
                }
                // Resets the label to zero items and the saving to 0.0; a double concatenated into
                // the text prints as "0.0".
                tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>" + "0" + "</font>" + "件商品"));
                saveMoney = 0;
                tv_pop_top.setText("已为您节省" + saveMoney + "元");
                // After the clear, getItemCount returns 0, so the redraw leaves the list empty.
                adapter2.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Measures the content with unspecified size and passes a y offset of the bottom view's screen
     * y minus that height. For example, layoutBottom at screen y 1800 and a measured height of
     * 1200 give an offset of 600.
     */
    public void showPopWindow(View layoutBottom, View layoutTop) {
        int statusBarHeight = Resources.getSystem().getDimensionPixelSize(Resources.getSystem()
                .getIdentifier("status_bar_height", "dimen", "android"));
        int[] location = new int[2];
        // 获取控件在屏幕的位置
        layoutBottom.getLocationOnScreen(location);
        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        showAtLocation(layoutTop, Gravity.TOP, 0, location[1] - popupHeight);
    }


    /**
     * Declared as an inner class so its holders can update saveMoney, tv_pop_top, tv_goods_num and
     * adapter2 of the enclosing window.
     */
    public class StoreDpSelectAdapter extends RecyclerView.Adapter<StoreDpSelectAdapter.ViewHolder> {
        private List<GoodsZcListBean.DataBean.ListBean.ProductBean> goods;
        private LayoutInflater mInflater;
        private GoodsZcActivity activity;
        private NumberFormat nf;


        /**
         * Reads the list size directly, so the list must not be null here, unlike in getItemCount.
         */
        public int count() {
            return goods.size();
        }

        public StoreDpSelectAdapter(List<GoodsZcListBean.DataBean.ListBean.ProductBean> goods, GoodsZcActivity activity) {
            this.activity = activity;
            this.goods = goods;
            this.mInflater = LayoutInflater.from(activity);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.add_shopping_car_item, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            GoodsZcListBean.DataBean.ListBean.ProductBean item = goods.get(i);
            viewHolder.bindData(item, i);
        }

        @Override
        public int getItemCount() {
            // A null list is shown as an empty list.
            return goods == null ? 0 : goods.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView tv_shop_price;
            private TextView tv_shop_name;
            private ImageView iv_shop_jian;
            private ImageView iv_shop_jia;
            private EditText et_shop_count;
            /**
             * The product bound last, set in bindData; the click handlers act on it, so a recycled
             * holder always acts on its current row.
             */
            private GoodsZcListBean.DataBean.ListBean.ProductBean item;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_shop_name = itemView.findViewById(R.id.tv_shop_name);
                tv_shop_price = itemView.findViewById(R.id.tv_shop_price);
                iv_shop_jian = itemView.findViewById(R.id.iv_shop_jian);
                iv_shop_jia = itemView.findViewById(R.id.iv_shop_jia);
                et_shop_count = itemView.findViewById(R.id.et_shop_count);
                iv_shop_jia.setOnClickListener(this);
                iv_shop_jian.setOnClickListener(this);
                et_shop_count.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                switch (view.getId()) {

                    // Passes the product and its current count to the activity, then adds one cost
                    // point. For example, a total of 6.0 and a cost point of "1.5" give 7.5.
                    case R.id.iv_shop_jia:
                        activity.add(item, item.count);
                        saveMoney = DoubleUtil.sum(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        // Rebinds every row, so each count field is read again from its product's
                        // count.
                        notifyDataSetChanged();
                        break;
                    case R.id.iv_shop_jian:
                        // The activity is called first; the check below reads item.count
                        // afterwards, so it sees whatever the activity left there.
                        activity.remove(item);
                        if (item.count == 0) {
                            goods.remove(item);
                            // The product is dropped from the shared list before the label reads
                            // adapter2.count(). For example, three products with one reaching zero
                            // show 2.
                            tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>" + adapter2.count() + "</font>" + "件商品"));
                            item.count = 1;
                        }
                        // The cost point is subtracted in both cases, including when the row was
                        // just removed.
                        saveMoney = DoubleUtil.sub(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        notifyDataSetChanged();
                        break;
                }
            }

            /**
             * Stores the product for the click handlers. Rewrites the header on every bind, so
             * each redraw shows the current saveMoney.
             */
            public void bindData(GoodsZcListBean.DataBean.ListBean.ProductBean item, int i) {
                this.item = item;

                tv_shop_name.setText(item.getTitle());
                et_shop_count.setText(String.valueOf(item.count));
                tv_shop_price.setText("¥" + item.getSeal_price());
                tv_pop_top.setText("已为您节省" + saveMoney + "元");

            }
        }


    }


}
