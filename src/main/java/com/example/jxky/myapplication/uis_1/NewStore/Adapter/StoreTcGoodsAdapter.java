/*
 * Feeds a sticky-header list of meal packages where each row is a product, and rows sharing a
 * shop_id sit under one header that shows that group's title. It keeps two lists in step.
 * productList is the flat row list that drives the row count and header ids. dataList holds the
 * groups, and getView walks their product lists to turn a flat position into a group and an index
 * inside it. The plus icon on each row hands its product to NewStoreActivity.add.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.NewStore.NewStoreActivity;
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreTaoCanFragment;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.my.views.library.DpPXUtil;

import java.text.NumberFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StoreTcGoodsAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * These are the groups; getView assumes productList lists their products in this same group
     * order, so both lists must be changed together.
     */
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> dataList;
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productList;
    private LayoutInflater mInflater;
    private StoreTaoCanFragment mContext;
    private int postions = 0;
    private NumberFormat nf;
    /**
     * Overwritten on every bind with that product's market price, so it holds the value from the
     * last row bound.
     */
    private String price;
    private NumberLoad numberLoad;
    private NewStoreActivity mActivity;//新的我的门店Activity;
    /**
     * currentGroupIndex and pos are scratch state reset at the start of each getView call; as
     * fields they are shared by all rows and only meaningful during one call.
     */
    private int currentGroupIndex = 0;
    private int pos = 0;

    public StoreTcGoodsAdapter(List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean> dataList, List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productBeen, StoreTaoCanFragment context, NewStoreActivity activity) {
        this.dataList = dataList;
        mContext = context;
        productList = productBeen;
        mActivity = activity;
        nf = NumberFormat.getCurrencyInstance(); //获得本地货币格式
        nf.setMaximumFractionDigits(2); //设置最大小数位数；
        // The inflater comes from the fragment's Activity, so the adapter must be built while the
        // fragment is attached.
        mInflater = LayoutInflater.from(mContext.getActivity());
    }


    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // 布局文件转换成View对象
            convertView = mInflater.inflate(R.layout.store_goods_header_item, parent, false);
        }

        //设置头布局
        // Find the group whose shop_id matches this row, never passing the last group.
        int groupIndex = 0;
        while (groupIndex < dataList.size() - 1 && productList.get(position).getShop_id() != dataList.get(groupIndex).getShop_id()) {
            groupIndex++;
        }
        ((TextView) convertView).setText(dataList.get(groupIndex).getTitle());
        return convertView;
    }

    /**
     * Rows with an equal shop_id are grouped under one header by the sticky-header library.
     */
    @Override
    public long getHeaderId(int position) {
        //数据分组标志  回调getHeaderView
        return productList.get(position).getShop_id();
    }

    @Override
    public int getCount() {
        // The row count is the flat product list's size; a null dataList gives 0 even when
        // productList has items.
        return dataList == null ? 0 : productList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Maps the flat position to a group and an index in it, then binds that product; the first
     * group is handled directly, and later groups by subtracting the sizes of the groups before
     * them.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.store_goods_item, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Reset so each row's group lookup starts at the first group.
        currentGroupIndex = 0;
        pos = 0;

        // The position still falls inside the first group. With 4 products, positions 0 to 3
        // take this branch.
        if (dataList.get(currentGroupIndex).getProduct().size() - 1 >= position) {//对列表的区间做判断

            NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item = dataList.get(currentGroupIndex);
            // pos is reset to 0 at the start of each call, so rows here are bound by position.
            if (pos != 0) {
                NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items = item.getProduct().get(pos);
                //绑定数据
                holder.bindData(item, items, pos);
                pos++;
            } else {

                NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items = item.getProduct().get(position);

                //绑定数据
                holder.bindData(item, items, position);

            }

        } else if (dataList.get(currentGroupIndex).getProduct().size() - 1 <= position) {//超出当前组的范围

            // Walk past the groups before the one holding position, subtracting their sizes from
            // pos, but never past the last group.
            pos = position;
            // With groups of 4 and 3 products, position 5 starts with pos 5, subtracts 4 and stops
            // at group 1 with pos 1.
            while (currentGroupIndex < dataList.size() - 1 && pos >= dataList.get(currentGroupIndex).getProduct().size()) {//计算除本组以外的其他组做法
                pos -= dataList.get(currentGroupIndex).getProduct().size();//当前组的条目
                currentGroupIndex++;
            }

            // A position past the end of the last group leaves pos too large, for example position
            // 9 with groups of 4 and 3 ends at pos 5, and then no data is bound to the row.
            if (pos < dataList.get(currentGroupIndex).getProduct().size()) {//防止pos越界

                NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item = dataList.get(currentGroupIndex);
                NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items = item.getProduct().get(pos);

                //绑定数据
                holder.bindData(item, items, pos);

            }

        }

        return convertView;
    }

    /**
     * Holds one row's views and the group and product last bound to it, and is stored as the row
     * view's tag for reuse.
     */
    class ItemViewHolder {
        private TextView tv_goods_name;
        private TextView tv_goods_price;
        private ImageView iv_goods;
        private ImageView iv_goods_jia;
        private NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item;
        private NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items;
        private int position;

        public ItemViewHolder(View itemView) {

            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_goods_jia = (ImageView) itemView.findViewById(R.id.iv_goods_jia);

        }

        public void bindData(NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean item, NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean items, int position) {

            this.item = item;
            this.items = items;

            // position here is the index inside the group, so this reads the same product as
            // items.
            tv_goods_name.setText(item.getProduct().get(position).getTitle());

            // 85 dp converted to pixels; Glide scales the image to a w by w square.
            int w = DpPXUtil.dip2px(mContext.getActivity(), 85);//图片的边长

            Glide.with(mContext).load(item.getProduct().get(position).getProduct_img()).override(w, w).into(iv_goods);

            tv_goods_price.setText("¥" + item.getProduct().get(position).getSeal_price());//门市价

            price = item.getProduct().get(position).getMarket_price();//市场价
            //设置“+”图标
            iv_goods_jia.setImageResource(R.drawable.store_icon_jia);
            // The listener captures this bind's items, so a click adds the product last bound to
            // this recycled row, with that product's current count.
            iv_goods_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.add(items, items.count);
                }
            });


        }
    }

    /**
     * Replaces any listener set earlier.
     */
    public void setNumberLoad(NumberLoad numberLoad) {
        this.numberLoad = numberLoad;
    }

    /**
     * Callback for quantity changes, given the row position and a price string.
     */
    public interface NumberLoad {

        abstract void AddNumber(int position, String price);

        abstract void SubNumber(int position, String price);

    }
}
