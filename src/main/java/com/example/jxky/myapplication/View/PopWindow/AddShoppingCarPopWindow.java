/*
 * Shows a full-screen cart summary pop-up over two lists of selected items owned by an activity.
 * It lets the user change quantities or clear everything, and keeps a running saving figure and an
 * item-count label in step. The constructor stores the activity and both lists, builds the window
 * and both adapters, then seeds saveMoney from each item's count times cost_point. Both inner
 * adapters write to the outer tv_pop_top, tv_goods_num and saveMoney and forward every quantity
 * change to the activity, so the activity, the shared lists and the labels change together.
 * showPopWindow must be called to display it.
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
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpBean;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class AddShoppingCarPopWindow extends PopupWindow implements View.OnClickListener {
    private RecyclerView recy_selector, recy_dp;
    private TextView tv_goods_num;

    public StoreSelectAdapter adapter;
    public StoreDpSelectAdapter adapter2;
    /**
     * The constructor replaces these empty lists with its arguments. A null argument fails in the
     * seeding loops of initPop.
     */
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> goods = new ArrayList<>();
    private List<StoreDpBean.DataBean.ProductBean> productBeanList = new ArrayList<>();
    private TextView tv_pop_top;
    /**
     * Running total of cost_point values; opening counts the selected units, the plus button adds,
     * the minus button subtracts, and clearing resets it to 0.
     */
    private double saveMoney = 0;
    /**
     * Receives every quantity change and the clear request, through updata/updatas, add/adds and
     * remove/removes.
     */
    private NewStoreActivity mContext;

    /**
     * The lists are kept by reference, not copied, so removals and clear() here also change the
     * activity's lists.
     */
    public AddShoppingCarPopWindow(NewStoreActivity mContext, List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> goods, List<StoreDpBean.DataBean.ProductBean> productBeanList) {
        this.mContext = mContext;
        this.goods = goods;
        this.productBeanList = productBeanList;
        initPop(this.mContext);
    }

    private View view;


    /**
     * Runs once from the constructor. The adapters must exist before the count label is set, since
     * that label reads adapter.count() and adapter2.count().
     */
    private void initPop(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.add_shopping_car_layout, null);
        View top = view.findViewById(R.id.add_shopping_top);
        TextView tv_clear_goods = view.findViewById(R.id.tv_clear_goods);
        tv_goods_num = view.findViewById(R.id.tv_goods_num);
        tv_clear_goods.setOnClickListener(this);
        tv_pop_top = view.findViewById(R.id.tv_pop_top);

        recy_selector = view.findViewById(R.id.recy_selector);
        recy_dp = view.findViewById(R.id.recy_dp_selector);

        recy_dp.setLayoutManager(new LinearLayoutManager(mContext));
        recy_selector.setLayoutManager(new LinearLayoutManager(mContext));
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);

        // dismiss when the user taps above the popup content
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View iv, MotionEvent event) {
                // The top view's position is read again on each event, so the check follows layout
                // changes. Returning true consumes every touch that reaches the root view,
                // including those below the top view.
                int height = top.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        initRecy();
        initRecy2();
        // The saving of what is selected when the pop-up opens: each unit saves its cost_point.
        for (NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean item : goods) {
            // Example: an item with count 2 and cost_point "3.5" adds 7.0. A cost_point that is
            // not a number throws NumberFormatException and aborts construction.
            saveMoney = DoubleUtil.sum(saveMoney, item.count * Double.parseDouble(item.getCost_point()));
        }
        for (StoreDpBean.DataBean.ProductBean item : productBeanList) {
            saveMoney = DoubleUtil.sum(saveMoney, item.count * Double.parseDouble(item.getCost_point()));
        }
        // The double is concatenated as-is, so a total of 7 shows as 7.0.
        tv_pop_top.setText("已为您节省" + saveMoney + "元");
        // Counts list entries, not units. Two goods entries with counts 3 and 4 plus one dp entry
        // with count 2 show 3, not 9.
        int sum = adapter.count() + adapter2.count();
        tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>" + sum + "</font>件商品"));
    }

    private void initRecy2() {
        adapter2 = new StoreDpSelectAdapter(productBeanList, mContext);
        recy_dp.setAdapter(adapter2);
    }

    private void initRecy() {
        adapter = new StoreSelectAdapter(mContext, goods);
        recy_selector.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_clear_goods:
                //清空数据
               if(goods.size()>0) {
                   // Only the first entry of each list, with the value 2, goes to the activity
                   // before that list is emptied. An empty list sends nothing.
                   mContext.updata(goods.get(0), 2);
                   goods.clear();
               }
                if(productBeanList.size()>0){  mContext.updatas(productBeanList.get(0), 2);
                    productBeanList.clear();}

                tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>0</font>件商品"));
                // The total is zeroed outright rather than recomputed, since both lists are now
                // empty.
                saveMoney = 0;
                tv_pop_top.setText("已为您节省" + saveMoney + "元");
                adapter.notifyDataSetChanged();
                adapter2.notifyDataSetChanged();

                break;
            default:
                break;
        }
    }


    /**
     * Places the window so its measured bottom edge sits at the top of layoutBottom on screen.
     * layoutTop only supplies the window token.
     */
    public void showPopWindow(View layoutBottom, View layoutTop) {
        DeviceUtil.checkDeviceHasNavigationBar(mContext);
        Resources.getSystem().getDimensionPixelSize(Resources.getSystem().
                getIdentifier("status_bar_height", "dimen", "android")
        );
        int[] location = new int[2];
        layoutBottom.getLocationOnScreen(location);
        // measure(0, 0) passes UNSPECIFIED for both sizes, so popupHeight is the content's natural
        // height, not the MATCH_PARENT window height.
        view.measure(0, 0);
        int popupHeight = view.getMeasuredHeight();
        // Example: layoutBottom at screen y 1800 and a measured height of 600 place the window's
        // top at 1200.
        this.showAtLocation(layoutTop, Gravity.TOP, 0, location[1] - popupHeight);
        //显示窗口
    }


    /**
     * Binds the goods list. Each row shows title, count and seal price, with minus and plus
     * buttons.
     */
    public class StoreSelectAdapter extends RecyclerView.Adapter<StoreSelectAdapter.ViewHolder> {
        private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> goods;
        private List<StoreDpBean.DataBean.ProductBean> goodss;
        private LayoutInflater mInflater;
        private NewStoreActivity activity;
        private NumberFormat nf;

        /**
         * Number of entries, added to adapter2.count() for the item-count label.
         */
        public int count() {
            return goods.size();
        }


        /**
         * Used by initRecy. It sets goods, which every other method here reads.
         */
        public StoreSelectAdapter(NewStoreActivity activity, List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> goods) {
            this.activity = activity;
            this.goods = goods;
            nf = NumberFormat.getCurrencyInstance();
            nf.setMaximumFractionDigits(2);
            mInflater = LayoutInflater.from(activity);
        }

        /**
         * Fills goodss and leaves goods null, so getItemCount reports 0 rows.
         */
        public StoreSelectAdapter( List<StoreDpBean.DataBean.ProductBean> goods,NewStoreActivity activity) {
            this.activity = activity;
            this.goodss = goods;
            nf = NumberFormat.getCurrencyInstance();
            nf.setMaximumFractionDigits(2);
            mInflater = LayoutInflater.from(activity);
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
            NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean item = goods.get(i);
            viewHolder.bindData(item, i);

        }

        @Override
        public int getItemCount() {
            return goods == null ? 0 : goods.size();
        }

        /**
         * Holds the bound item, so a click acts on whatever entry this reused row shows now.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean item;
            private TextView tv_shop_name;
            private TextView tv_shop_price;
            private ImageView iv_shop_jian;
            private ImageView iv_shop_jia;
            private EditText et_shop_count;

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
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_shop_jian:

                        // The activity call comes first. The check below reads item.count as it
                        // stands after that call.
                        activity.remove(item);
                        // At zero the entry leaves the list and the label is refreshed from the
                        // new list sizes. The count is set back to 1 only after the label is
                        // written.
                        if (item.count == 0) {
                            goods.remove(item);

                            tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>" + (adapter.count() + adapter2.count()) + "</font>件商品"));

                            item.count = 1;
                        }
                        // Subtracts one cost_point on every tap, including the tap that removed
                        // the entry. Example: saveMoney 7.0 and cost_point 3.5 give 3.5.
                        saveMoney = DoubleUtil.sub(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        // Rebinds all rows so each count text, and after a removal the set of
                        // rows, matches the list.
                        notifyDataSetChanged();

                        break;
                    case R.id.iv_shop_jia:
                        // Passes the count as it stands before this tap. One cost_point is then
                        // added to saveMoney whatever the activity does.
                        activity.add(item, item.count);
                        saveMoney = DoubleUtil.sum(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            public void bindData(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean item, int i) {
                this.item = item;
                tv_shop_name.setText(item.getTitle());
                et_shop_count.setText(String.valueOf(item.count));
                tv_shop_price.setText("¥" + item.getSeal_price());

                // Every bind rewrites the top label, so it shows the current saveMoney after any
                // refresh.
                tv_pop_top.setText("已为您节省" + saveMoney + "元");
            }

        }
    }

    /**
     * Same row layout and behaviour as StoreSelectAdapter, but over the dp list and routed to the
     * activity's adds and removes.
     */
    public class StoreDpSelectAdapter extends RecyclerView.Adapter<StoreDpSelectAdapter.ViewHolder> {
        private List<StoreDpBean.DataBean.ProductBean> goods;
        private LayoutInflater mInflater;
        private NewStoreActivity activity;
        private NumberFormat nf;

        public int count() {
            return goods.size();
        }


        public StoreDpSelectAdapter( List<StoreDpBean.DataBean.ProductBean> goods,NewStoreActivity activity) {
            this.activity = activity;
            this.goods = goods;
            nf = NumberFormat.getCurrencyInstance();
            nf.setMaximumFractionDigits(2);
            mInflater = LayoutInflater.from(activity);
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
            // Reads the outer productBeanList. initRecy2 passes that same list as goods, so these
            // indexes agree with getItemCount.
            StoreDpBean.DataBean.ProductBean item = productBeanList.get(i);
            viewHolder.bindData(item, i);

        }

        @Override
        public int getItemCount() {
            return goods == null ? 0 : goods.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            private StoreDpBean.DataBean.ProductBean item;
            private TextView tv_shop_name;
            private TextView tv_shop_price;
            private ImageView iv_shop_jian;
            private ImageView iv_shop_jia;
            private EditText et_shop_count;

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
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_shop_jian:

                        // Same order as in StoreSelectAdapter: the activity call, then the zero
                        // check, the label refresh and the reset to 1.
                        activity.removes (item);
                        if (item.count == 0) {
                            goods.remove(item);

                            tv_goods_num.setText(Html.fromHtml("已选" + "<font color='#fc0834'>" + (adapter.count() + adapter2.count()) + "</font>件商品"));

                            item.count = 1;
                        }
                        saveMoney = DoubleUtil.sub(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        notifyDataSetChanged();

                        break;
                    case R.id.iv_shop_jia:
                        // Both adapters add to and subtract from the one saveMoney, so the top
                        // label is a total over both lists.
                        activity.adds (item, item.count);
                        saveMoney = DoubleUtil.sum(saveMoney, Double.parseDouble(item.getCost_point()));
                        tv_pop_top.setText("已为您节省" + saveMoney + "元");
                        notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }

            public void bindData(StoreDpBean.DataBean.ProductBean item, int i) {
                this.item = item;
                tv_shop_name.setText(item.getTitle());
                et_shop_count.setText(String.valueOf(item.count));
                tv_shop_price.setText("¥" + item.getSeal_price());

                // Rewrites the shared top label on each bind, just like the goods adapter.
                tv_pop_top.setText("已为您节省" + saveMoney + "元");
            }

        }
    }
}
