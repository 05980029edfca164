/*
 * Feeds a sticky-header list of store products. Each row shows one product from productList with
 * its name, thumbnail and price, and rows sharing a category_id fall under one header. The header
 * text comes from the category list at the page index the owning fragment reports, so headers
 * follow the fragment's current page rather than the row position. Rows are reused through an
 * ItemViewHolder kept in each view's tag, and tapping a row's plus icon hands that product and its
 * count to the activity.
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
import com.example.jxky.myapplication.uis_1.NewStore.fragment.StoreProduceFragment;
import com.example.mylibrary.HttpClient.Bean.New.NewStoreDetailsBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreDpTypeBean;
import com.my.views.library.DpPXUtil;

import java.text.NumberFormat;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class StoreDpGoodsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private List<StoreDpTypeBean.DataBean.CategoryDataBean> dataList;//父级
    /**
     * Owning fragment; it supplies the inflater's context, the current page index for header
     * titles and the lifecycle scope for Glide loads.
     */
    private StoreProduceFragment mContext;
    private List<StoreDpBean.DataBean.ProductBean> productList;//子级
    private List<NewStoreDetailsBean.DataBean.ShopDetailBean.MealListBean.ProductBean> productBeen;
    private NewStoreActivity mActivity;
    private NumberFormat nf;
    private String price;
    private LayoutInflater mInflater;

    public StoreDpGoodsAdapter(List<StoreDpTypeBean.DataBean.CategoryDataBean> dataList, List<StoreDpBean.DataBean.ProductBean>
            productBeen, StoreProduceFragment mContext, NewStoreActivity mActivity) {
        this.dataList = dataList;
        this.mContext = mContext;
        this.productList = productBeen;
        this.mActivity = mActivity;
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        // The inflater comes from the fragment's activity, so the fragment must already be
        // attached when the adapter is built; getActivity() returns null before that.
        mInflater = LayoutInflater.from(mContext.getActivity());
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        // Header views are recycled like rows; a new one is inflated only when convertView is
        // null, and the layout's root is cast straight to TextView.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.store_goods_header_item, parent, false);
        }
        TextView textView = (TextView) convertView;
        // The title is read with mContext.getPage() instead of position, so any header built while
        // page 2 is selected shows the title of dataList entry 2.
        textView.setText(dataList.get(mContext.getPage()).getTitle());
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // StickyListHeaders starts a new section wherever this id changes between neighbouring
        // rows, so products must arrive grouped by category_id; for example, ids 5, 5, 7 give two
        // sections.
        return productList.get(position).category_id;
    }

    @Override
    public int getCount() {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemViewHolder;
        // Child views are inflated and looked up only when no recycled view is offered; the holder
        // rides in the view's tag, so reuse skips findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.store_goods_item, parent, false);
            itemViewHolder = new ItemViewHolder(convertView);
            convertView.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) convertView.getTag();
        }
        StoreDpBean.DataBean.ProductBean items = productList.get(position);
        itemViewHolder.bindData(items, position);
        return convertView;
    }

    class ItemViewHolder {
        private TextView tv_goods_name;
        private ImageView iv_goods;
        private TextView tv_goods_price;
        private ImageView iv_goods_jia;
        private StoreDpBean.DataBean.ProductBean items;
        private StoreDpTypeBean.DataBean.CategoryDataBean item;
        private int position;

        public ItemViewHolder(View itemView) {
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            iv_goods_jia = (ImageView) itemView.findViewById(R.id.iv_goods_jia);
        }


        public void bindData(final StoreDpBean.DataBean.ProductBean items, int position) {
            this.item = this.item;
            this.items = items;
            tv_goods_name.setText(items.getTitle());
            // 85dp is converted to pixels for the device density, and Glide resizes the image to
            // that square; with(mContext) ties the load to the fragment's lifecycle.
            int size = DpPXUtil.dip2px(mContext.getActivity(), 85);
            Glide.with(mContext).load(items.getProduct_img()).override(size, size).into(iv_goods);
            // The price text is the raw seal price after a ¥ prefix, with no rounding or
            // formatting applied.
            tv_goods_price.setText("¥" + items.getSeal_price());
            iv_goods_jia.setImageResource(R.drawable.store_icon_jia);
            //加号点击
            iv_goods_jia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.getShopid();
                    mActivity.adds(items, items.count);
                }
            });
        }

    }
}
