/*
 * Shows goods grouped by category in a ListView. Each outer row is a title above a nested
 * MyListView, and each nested row shows one product's image, name, description, price and amount.
 * The outer adapter builds its row in code and sets a fresh InnAdapter over that category's
 * products on every bind, while the inner adapter inflates goods_item rows. Both adapters reuse a
 * row's holder through the view tag. add replaces or extends the held data list in place.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc.Adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.MyLvBaseAdapter;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsZcListBean;
import com.my.views.library.ListView.MyListView;

import java.util.List;

public class GoodsZcAdapter extends MyLvBaseAdapter<GoodsZcListBean.DataBean.ListBean> {

    private Context mContext;
    /**
     * Same list reference that is passed to super. add changes this list in place rather than
     * replacing the reference.
     */
    private List<GoodsZcListBean.DataBean.ListBean> been;
    public GoodsZcAdapter(Context mContext, List<GoodsZcListBean.DataBean.ListBean> data) {
        super(mContext, data);
        this.mContext = mContext;
        been = data;
    }

    /**
     * With isClean true the current items are dropped first, so the call replaces the content.
     * With false, the new items are appended after the existing ones.
     */
    public void add(List<GoodsZcListBean.DataBean.ListBean> been,boolean isClean){
        if(isClean) {
            this.been.clear();
        }
        this.been.addAll(been);
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        GoodsTypeHolder holder;
        // A null convertView means there is no row to recycle, so one is built and its holder is
        // stored in the tag. Otherwise the tag already holds the holder made for that row.
        if(convertView==null){
            convertView = CreateView();
            holder = new GoodsTypeHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (GoodsTypeHolder) convertView.getTag();
        }

        GoodsZcListBean.DataBean.ListBean bean = getItem(position);
        holder.tv_goods_type.setText(bean.getTitle());
        // A new InnAdapter is set on each bind, so a recycled row's nested list shows only this
        // position's products.
        InnAdapter innAdapter = new InnAdapter(mContext,bean.getProduct());
        holder.lv.setAdapter(innAdapter);
        return convertView;
    }

    /**
     * Builds the outer row in code. The ids tv1 and tv2 set here are the ones GoodsTypeHolder
     * binds, so changing them breaks that binding.
     */
    private LinearLayout CreateView() {
        LinearLayout rootLayout = new LinearLayout(mContext);
        // Vertical, so the title sits above the product list.
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        //tv1
        TextView tv = new TextView(mContext);
        tv.setId(R.id.tv1);
        ViewGroup.LayoutParams p =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(p);
        // setPadding takes pixels, so the on-screen gap varies with screen density.
        tv.setPadding(15, 15, 15, 15);

        //tv2
        MyListView lv = new MyListView(mContext);
        ViewGroup.LayoutParams p2 = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lv.setLayoutParams(p2);
        lv.setId(R.id.tv2);
        // A divider height of zero removes the lines between product rows.
        lv.setDividerHeight(0);

        rootLayout.addView(tv);
        rootLayout.addView(lv);
        return rootLayout;
    }

    /**
     * Holder for an outer row. ButterKnife.bind fills both fields from the tv1 and tv2 views of
     * the built layout.
     */
    class GoodsTypeHolder{
        @BindView(R.id.tv2)
        MyListView lv;
        @BindView(R.id.tv1)
        TextView tv_goods_type;

        public GoodsTypeHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adapter for one category's products, shown in the outer row's nested list.
     */
    public class InnAdapter extends MyLvBaseAdapter<GoodsZcListBean.DataBean.ListBean.ProductBean>{

        private Context mContext;
        private List<GoodsZcListBean.DataBean.ListBean.ProductBean> list;
        public InnAdapter(Context mContext, List<GoodsZcListBean.DataBean.ListBean.ProductBean> data) {
            super(mContext, data);
            this.mContext = mContext;
            list = data;
        }

        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            GoodsHolder holder;
            if(convertView==null){
                // Inflated against parent but not attached (false), so goods_item's layout params
                // are applied and the list adds the row itself.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.goods_item,parent,false);
                holder = new GoodsHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (GoodsHolder) convertView.getTag();
            }
            GoodsZcListBean.DataBean.ListBean.ProductBean bean = getItem(position);
            // Glide loads the image asynchronously into iv_goods.
            Glide.with(mContext).load(bean.getProduct_img()).into(holder.iv_goods);
            holder.tv_goods_name.setText(bean.getTitle());
            holder.tv_goods_describe.setText(bean.getMiaoshu());
            // The price is rendered as HTML: a currency sign followed by the sale price enlarged
            // by the big tag. For example, a price of 29 shows as ￥ followed by a larger 29.
            holder.tv_goods_price.setText(Html.fromHtml("￥<big>"+bean.getSeal_price()+"</big>"));
            // A recycled row may have these views hidden, so they are shown again for a positive
            // amount.
            if(bean.getAmount()>0){
                holder.iv_goods_jian.setVisibility(View.VISIBLE);
                holder.tv_num.setVisibility(View.VISIBLE);
                // Prefixing an empty string turns the int into text. Passing the int alone to
                // setText would be read as a string resource id.
                holder.tv_num.setText(""+bean.getAmount());
            }else {
                // A zero or negative amount hides iv_goods_jian and the count. iv_goods_jia keeps
                // its layout visibility in both branches.
                holder.iv_goods_jian.setVisibility(View.GONE);
                holder.tv_num.setVisibility(View.GONE);
            }
            return convertView;
        }
    }

   /**
    * Holder for a goods_item row. Its fields are package-visible so the binding class can fill
    * them.
    */
   class GoodsHolder {
        @BindView(R.id.iv_goods)
       ImageView iv_goods;
        @BindView(R.id.tv_goods_name)
       TextView tv_goods_name;
        @BindView(R.id.tv_goods_describe)
       TextView tv_goods_describe;
        @BindView(R.id.tv_goods_price)
       TextView tv_goods_price;
        @BindView(R.id.tv_num)
       TextView tv_num;
        @BindView(R.id.iv_goods_jian)
       ImageView iv_goods_jian;
        @BindView(R.id.iv_goods_jia)
       ImageView iv_goods_jia;

       public GoodsHolder(View view){
           ButterKnife.bind(this,view);
       }

    }
}
