/*
 * Shows a two-level list. Each outer row is a header built in code, with a title over an embedded
 * list of goods. Each goods row shows an image, title, sales, a price line chosen by priceMode,
 * and plus and minus controls with the current count. The outer getItemView binds a DataBean and
 * creates a new InnAdapter over its data_child list. Plus and minus taps change the count on the
 * goods bean itself and report it through ShoppingCarInterface. Then they refresh the outer
 * adapter, so every inner list is rebuilt from the updated beans. Both callbacks must be set
 * before any row is tapped.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.MyLvBaseAdapter;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.TcBalanceGoodsBean;
import com.my.views.library.ListView.MyListView;

import java.util.List;

public class NewPingAnTcAdpater extends MyLvBaseAdapter<TcBalanceGoodsBean.DataBeanX.DataBean>{
        private Context mContext;
        private List<TcBalanceGoodsBean.DataBeanX.DataBean> beanlist;//分类的数据源
        public ShoppingCarInterface shoppingCarInterface;//购物车的加减monery操作回调
        public OnClickInterface onClickInterface;//item的点击跳转
        /**
         * Picks the price text in InnAdapter: 0 shows getPoint as the special zone price, and 1
         * and 2 both show getMarket_price as the set price; any other value sets no price text.
         */
        private int priceMode;
        /**
         * Goods bean whose plus or minus was tapped last; it is written just before the cart
         * callback runs.
         */
        private TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean shoppingCarItemBean;


        public NewPingAnTcAdpater(Context context, List<TcBalanceGoodsBean.DataBeanX.DataBean> been, int priceFlage) {
            super(context,been);
            this.mContext=context;
            this.beanlist=been;
            this.priceMode=priceFlage;
        }
        /**
         * With flage true the current data is emptied first, so the call replaces it; with false
         * the new beans are appended. Either way the list given to the constructor is changed in
         * place before the refresh.
         */
        public void add(List<TcBalanceGoodsBean.DataBeanX.DataBean> list,boolean flage){
            if(flage){
                beanlist.clear();
            }
            beanlist.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public View getItemView(final int position, View convertView, ViewGroup parent) {
            NewPingAnTcAdpater.ViewHolder1 viewHolder;
            // Outer rows come from CreatView, not from a layout file, and the holder is kept as
            // the view tag so reused rows skip the id lookups.
            if (convertView == null) {
            convertView=CreatView();
            viewHolder = new ViewHolder1(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NewPingAnTcAdpater.ViewHolder1) convertView.getTag();
        }
            TcBalanceGoodsBean.DataBeanX.DataBean dataBean = getItem(position);
            viewHolder.tv_jftc_title.setText(dataBean.getType());
            // A new inner adapter is built on every bind, so a notifyDataSetChanged on this
            // adapter redraws the counts changed by the plus and minus buttons.
            InnAdapter innAdapter=new InnAdapter(mContext,dataBean.getData_child());
            viewHolder.listView.setAdapter(innAdapter);
        return convertView;
        }

        /**
         * Non-static, so each goods row reads priceMode, mContext and both callbacks from the
         * enclosing adapter instance.
         */
        public class InnAdapter extends MyLvBaseAdapter<TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean> {
            private int gift;
            private int temp = -1;

            public InnAdapter(Context context, List<TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean> dataChildBeen) {
                super(context, dataChildBeen);
            }

            @Override
            public View getItemView(final int position, View convertView, ViewGroup parent) {
                ViewHolder2 viewHolder;
                if (convertView == null) {
                    convertView = LayoutInflater.from(mContext).
                            inflate(R.layout.commn_item, parent, false);
                    viewHolder = new ViewHolder2(convertView);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder2) convertView.getTag();
                }
                final TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean databena = getItem(position);
                // tv1 is hidden on every bind; the sales figure is shown through tv_sales2
                // instead.
                viewHolder.tv1.setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                if (databena.getPic() != null) {
                    Glide.with(mContext).load(databena.getPic())  // 加载url
                            .override(200, 200)
                            .error(R.drawable.bucket_no_picture)
                            .into(viewHolder.iv);
                }
                viewHolder.tv_name.setText(databena.getTitle());
                viewHolder.tv_sales2.setText("成交 "+databena.getSales());
                viewHolder.tv_point.setTextColor(0xFFFF0000);
                viewHolder.tv_point.setPadding(5, 0, 5, 0);
                // Complimentary 1 marks a gift within the set in every mode: its price line says
                // it cannot be redeemed on its own, and its id is stored in gift. Other goods show
                // getPoint in mode 0 and getMarket_price in modes 1 and 2.
                if (priceMode == 0) {
                    if (databena.getComplimentary() == 1) {
                        viewHolder.cb.setVisibility(View.INVISIBLE);
                        viewHolder.tv_point.setText("套餐赠品,不单兑");
                        gift = databena.getId();
                    } else {
                        viewHolder.cb.setVisibility(View.VISIBLE);
                        viewHolder.tv_point.setText("专区特价: ¥" + databena.getPoint());
                    }
                } else if (priceMode == 1) {
                    if (databena.getComplimentary() == 1) {
                        viewHolder.cb.setVisibility(View.INVISIBLE);
                        viewHolder.tv_point.setText("套餐赠品,不单兑");
                        gift = databena.getId();
                    } else {
                        viewHolder.cb.setVisibility(View.VISIBLE);
                        viewHolder.tv_point.setText("套装价: ¥" + databena.getMarket_price());
                    }
                } else if (priceMode == 2) {
                    if (databena.getComplimentary() == 1) {
                        viewHolder.cb.setVisibility(View.INVISIBLE);
                        viewHolder.tv_point.setText("套餐赠品,不单兑");
                        gift = databena.getId();
                    } else {
                        viewHolder.cb.setVisibility(View.VISIBLE);
                        viewHolder.tv_point.setText("套装价: ¥" + databena.getMarket_price());
                    }
                }
                viewHolder.parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickInterface.goXq(databena.getGoods_id());
                    }
                });
                // The checkbox is hidden for every row at this point, so of the branches above
                // only the price text has a visible effect; the plus and minus buttons take the
                // place of selection.
                viewHolder.cb.setVisibility(View.GONE);
                viewHolder.iv_add.setVisibility(View.VISIBLE);
                // The count and the minus button appear only when the count is above zero. For
                // example, number 3 shows "3" with minus, and number 0 shows plus alone, so any
                // minus tap from the UI starts from one or more.
                if (databena.getNumber() == 0) {
                    viewHolder.tv_goods_number.setVisibility(View.INVISIBLE);
                    viewHolder.iv_subtract.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tv_goods_number.setVisibility(View.VISIBLE);
                    viewHolder.iv_subtract.setVisibility(View.VISIBLE);
                    viewHolder.tv_goods_number.setText("" + databena.getNumber());
                }
                // The listener captures the bean and position from this bind. The new count is
                // stored on the bean, so it survives the outer refresh. shoppingCarInterface must
                // already be set, because it is called with no null check.
                viewHolder.iv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shoppingCarItemBean = getItem(position);
                        databena.setNumber(databena.getNumber() + 1);
                        shoppingCarInterface.add(databena.getId(), shoppingCarItemBean);
                        NewPingAnTcAdpater.this.notifyDataSetChanged();
                    }
                });
                viewHolder.iv_subtract.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shoppingCarItemBean = getItem(position);
                        // When the count drops from 1 to 0, the next refresh hides the count and
                        // the minus button.
                        databena.setNumber(databena.getNumber() - 1);
                        shoppingCarInterface.subtract(databena.getId(), shoppingCarItemBean);
                        NewPingAnTcAdpater.this.notifyDataSetChanged();
                    }
                });
                return convertView;

            }




        }

        /* 以下是动态添加控件(一级)*/
        public LinearLayout CreatView(){
            // Builds an outer row as a vertical layout. Its padded horizontal header holds a tag,
            // the title with id tv1 and a right-aligned note, and below it sits a MyListView with
            // id tv2. setPadding takes raw pixels here, not dp.
            LinearLayout ll_fu=new LinearLayout(mContext);
            ll_fu.setOrientation(LinearLayout.VERTICAL);
            ll_fu.setGravity(Gravity.CENTER_VERTICAL);

            LinearLayout ll_child = new LinearLayout(mContext);
            ll_child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                  LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_child.setPadding(15, 15, 15, 15);
            TextView tv_tag = new TextView(mContext);
            tv_tag.setTextColor(Color.WHITE);
            tv_tag.setText("荐");
            tv_tag.setPadding(5, 1, 5, 1);
            tv_tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // Context.getDrawable(int) is only available from API 21 on.
            tv_tag.setBackground(mContext.getDrawable(R.drawable.textview_border1));
            TextView tv_title = new TextView(mContext);
            tv_title.setTextColor(Color.BLACK);
            tv_title.setPadding(20, 0, 0, 0);
            // ViewHolder1 and its generated binding look these ids up, so changing them here must
            // be matched there.
            tv_title.setId(R.id.tv1);
            TextView tv_right = new TextView(mContext);
            tv_right.setGravity(Gravity.END);
            tv_right.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                                                    LinearLayout.LayoutParams.MATCH_PARENT));
            tv_right.setTextColor(Color.BLACK);
            tv_right.setText("含机油+机滤+工时费");
            ll_child.addView(tv_tag);
            ll_child.addView(tv_title);
            ll_child.addView(tv_right);
            MyListView listView = new MyListView(mContext);
            listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT));
            listView.setId(R.id.tv2);

            ll_fu.addView(ll_child);
            ll_fu.addView(listView);
            return ll_fu;
        }

        /**
         * Holds the title and list of an outer row; building it fails if either id is missing from
         * the view.
         */
        static class ViewHolder1 {
            @BindView(R.id.tv1)
            TextView tv_jftc_title;
            @BindView(R.id.tv2)
            ListView listView;

            public ViewHolder1(View view) {
                ButterKnife.bind(this, view);
            }
        }

       /**
        * Views of one commn_item goods row; every binding is required, so the layout must contain
        * each id.
        */
       static class ViewHolder2 {
            @BindView(R.id.iv_category)
            ImageView iv;
            @BindView(R.id.tv_catagroy_name)
            TextView tv_name;
            @BindView(R.id.tv_category_pice)
            TextView tv_point;
            @BindView(R.id.cb_refund)
            CheckBox cb;     // 就是逻辑上的添加和删除替代了勾选
            @BindView(R.id.tv_goods_count)
            TextView tv_sales;//月销售
            @BindView(R.id.tv_saleas)
            TextView tv1;//月销售
            @BindView(R.id.commn_item_parent)
            View parent;
            @BindView(R.id.iv_subtract)
            ImageView iv_subtract;//减号按钮
            @BindView(R.id.iv_add)
            ImageView iv_add;//加号按钮
            @BindView(R.id.tv_goods_number)
            TextView tv_goods_number;//已添加数量
            @BindView(R.id.tv_seales2)
            TextView tv_sales2;//销量
            public ViewHolder2(View view) {
                ButterKnife.bind(this, view);
            }
        }


        /**
         * Called after the count on the bean has already been changed, with the goods id and the
         * bean itself.
         */
        public interface ShoppingCarInterface{
            void add(int id, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean databean);

            void subtract(int id, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean databean);
        }


        //设置购物车接口
        public void setShoppingCarInterface(ShoppingCarInterface shoppingCarInterface) {
            this.shoppingCarInterface = shoppingCarInterface;
        }
        //设置点击传值
        public void setOnClick(OnClickInterface onClick) {
            this.onClickInterface=onClick;
        }
        /**
         * goXq receives the goods id when a goods row is tapped.
         */
        public interface OnClickInterface {
            void onClick(boolean flage, TcBalanceGoodsBean.DataBeanX.DataBean.DataChildBean dataChildBean, int parentPosition);

            void goXq(int goods_id);
        }


}
