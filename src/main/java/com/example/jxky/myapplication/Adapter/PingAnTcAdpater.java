/*
 * Shows packages of goods as a two-level list. Each outer row is built in code and holds a title
 * and an embedded list, and an inner adapter renders one commn_item row for each child item in
 * that list. displayMode is fixed at construction and chooses which price and sales figures the
 * inner rows show. Check state is stored on the child items themselves, so it survives the inner
 * adapter being rebuilt on every outer bind. Each inner adapter keeps at most one row checked at a
 * time. Row taps and check changes are reported through OnClickInterface, which has to be
 * registered with setOnClick before the user interacts.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.MyLvBaseAdapter;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.Category;
import com.my.views.library.DpPXUtil;
import com.my.views.library.ListView.MyListView;

import java.util.List;

public class PingAnTcAdpater extends MyLvBaseAdapter<Category.DataBean> {

    private Context mContext;
    private List<Category.DataBean> beanlist;
    /**
     * Values 0, 1 and 2 choose the price layout in InnAdapter. Any other value sets no price
     * label, no sales text and no checkbox visibility.
     */
    private int displayMode;
    public OnClickInterface onClickInterface;

    public PingAnTcAdpater(Context context, List<Category.DataBean> been, int flag) {
        super(context, been);
        mContext = context;
        beanlist = been;
        displayMode = flag;
    }

    /**
     * Changes the list given to the constructor in place, emptying it first when isClean is true,
     * then redraws. Calling it with isClean false and an empty list only triggers a redraw.
     */
    public void add(List<Category.DataBean> been, boolean isClean) {
        if (isClean) {
            beanlist.clear();
        }
        beanlist.addAll(been);
        notifyDataSetChanged();
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 vh1 = null;
        if (convertView == null) {
            // New rows come from CreatView, which assigns the ids tv1 and tv2 that ViewHolder1
            // binds. Recycled rows reuse the holder stored in their tag.
            convertView = CreatView();
            vh1 = new ViewHolder1(convertView);
            convertView.setTag(vh1);
        } else {
            vh1 = (ViewHolder1) convertView.getTag();
        }
        Category.DataBean dataBean = getItem(position);
        vh1.tv_jftc_title.setText(dataBean.getType());
        // A new inner adapter is made on every bind; it recovers its checked row in temp from the
        // items' stored checked state.
        InnAdapter innAdapter = new InnAdapter(mContext, dataBean.getData_child());
        vh1.listView.setAdapter(innAdapter);
        return convertView;
    }

    public class InnAdapter extends MyLvBaseAdapter<Category.DataBean.DataChildBean> {
        /**
         * Position of the checked row in this inner list, or -1 when no row is checked. The
         * constructor sets it to the last checked child, so children checked at 0 and 2 make it
         * start at 2.
         */
        private int temp = -1;
        /**
         * Id of the last complimentary child this adapter has bound, and null until one is bound.
         * It is passed along with every check change.
         */
        private String gift;

        public InnAdapter(Context context, List<Category.DataBean.DataChildBean> been) {
            super(context, been);
            if (been != null) {
                for (int i = 0; i < been.size(); i++) {
                    if (been.get(i).isChecked()) {
                        temp = i;
                    }
                }
            }
        }

        @Override
        public View getItemView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder2 vh2;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.commn_item, parent, false);
                vh2 = new ViewHolder2(convertView);
                convertView.setTag(vh2);
            } else {
                vh2 = (ViewHolder2) convertView.getTag();
            }
            final Category.DataBean.DataChildBean databena = getItem(position);
            vh2.tv1.setVisibility(View.GONE);
            // The 25 dp left margin is converted to pixels and set on new LayoutParams each bind,
            // replacing whatever params the image had.
            int m = DpPXUtil.dip2px(MyApp.context, 25);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(m, 0, 0, 0);
            vh2.iv.setLayoutParams(params);
            // Glide decodes the picture at 200x200 and shows bucket_no_picture if the load fails.
            if (databena.getPic() != null) {
                Glide.with(mContext).load(databena.getPic()).override(200, 200).error(R.drawable.bucket_no_picture).into(vh2.iv);
            }
            vh2.tv_name.setText(databena.getTitle());
            vh2.tv_point.setBackground(mContext.getDrawable(R.drawable.textview_border1));
            vh2.tv_point.setTextColor(Color.WHITE);
            vh2.tv_point.setPadding(5, 0, 5, 0);
            // Complimentary children (flag 1) hide the checkbox so they cannot be chosen on their
            // own, and store their id in gift. In mode 0, other children show the special price
            // from getPoint, and sales come from getSales.
            if (displayMode == 0) {
                if (databena.getComplimentary() == 1) {
                    vh2.cb.setVisibility(View.INVISIBLE);
                    vh2.tv_point.setText("套餐赠品,不单兑");
                    gift = databena.getId();
                } else {
                    vh2.cb.setVisibility(View.VISIBLE);
                    vh2.tv_point.setText("专区特价:" + databena.getPoint());
                }
                vh2.tv_sales.setText(Html.fromHtml("销量:" + "<font color='#FA3314'>" + databena.getSales() + "</font>"));
            } else if (displayMode == 1) {
                if (databena.getComplimentary() == 1) {
                    vh2.cb.setVisibility(View.INVISIBLE);
                    vh2.tv_point.setText("套餐赠品,不单兑");
                    gift = databena.getId();
                } else {
                    vh2.cb.setVisibility(View.VISIBLE);
                    vh2.tv_point.setText("套装价:" + databena.getMarket_price());
                }
                vh2.tv_sales.setText(Html.fromHtml("销量:" + "<font color='#FA3314'>" + databena.getShop_sales() + "</font>"));
            } else if (displayMode == 2) {
                if (databena.getComplimentary() == 1) {
                    vh2.cb.setVisibility(View.INVISIBLE);
                    vh2.tv_point.setText("套餐赠品,不单兑");
                    gift = databena.getId();
                } else {
                    vh2.cb.setVisibility(View.VISIBLE);
                    vh2.tv_point.setText("套装价:" + databena.getMarket_price());
                }
                vh2.tv_sales.setText(Html.fromHtml("销量:" + "<font color='#FA3314'>" + databena.getSales() + "</font>"));
            }
            // Tapping the row passes the child's goods id to goXq.
            vh2.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickInterface.goXq(databena.getGoods_id());
                }
            });
            // Restores the stored state with no change listener attached, so a recycled row's old
            // listener does not run with its old item and position.
            vh2.cb.setOnCheckedChangeListener(null);
            vh2.cb.setChecked(databena.isChecked());
            // A tap copies the checkbox's new state onto the item; the change listener below also
            // stores it.
            vh2.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    databena.setChecked(((CheckBox) v).isChecked());
                }
            });

            // the checkbox id is the row position so the previously checked one can be found again
            vh2.cb.setId(position);
            vh2.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only a check, not an uncheck, moves the single selection.
                    if (isChecked) {
                        // Example: with row 1 checked, checking row 3 looks up the checkbox with
                        // id 1 in the inner list and unchecks it. That runs row 1's own listener,
                        // which clears its item and reports onClick(false, ...), and only then
                        // does temp become 3.
                        if (temp != -1 && temp != position) {
                            CheckBox tempCheckBox = (CheckBox) parent.findViewById(temp);
                            if (tempCheckBox != null) {
                                tempCheckBox.setChecked(false);
                            }
                        }
                        // The id equals position, because it was set that way just above.
                        temp = buttonView.getId();
                    }
                    // The state is stored on the item so that a rebuilt InnAdapter finds it in its
                    // constructor.
                    databena.setChecked(isChecked);
                    onClickInterface.onClick(isChecked, databena, gift);
                }
            });
            return convertView;
        }
    }

    /**
     * Builds the outer row in code. A header line holds a fixed badge, the title (id tv1) and a
     * right-aligned fixed note, and below it sits a MyListView (id tv2) that holds the children.
     */
    public LinearLayout CreatView() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout ll_child = new LinearLayout(mContext);
        ll_child.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ll_child.setPadding(15, 15, 15, 15);
        TextView tv1 = new TextView(mContext);
        tv1.setTextColor(Color.WHITE);
        tv1.setText("荐");
        tv1.setPadding(5, 1, 5, 1);
        tv1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv1.setBackground(mContext.getDrawable(R.drawable.textview_border1));

        TextView tv2 = new TextView(mContext);
        tv2.setTextColor(Color.BLACK);
        tv2.setPadding(20, 0, 0, 0);
        tv2.setId(R.id.tv1);

        TextView tv3 = new TextView(mContext);
        tv3.setGravity(Gravity.END);
        tv3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        tv3.setTextColor(Color.BLACK);
        tv3.setText("含机油+机滤+工时费");

        ll_child.addView(tv1);
        ll_child.addView(tv2);
        ll_child.addView(tv3);

        MyListView lv = new MyListView(mContext);
        lv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        lv.setId(R.id.tv2);

        container.addView(ll_child);
        container.addView(lv);
        return container;
    }

    /**
     * Holds the title and the embedded child list of one outer row.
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
     * Holds the views of one commn_item child row; tv1 is hidden on every bind.
     */
    static class ViewHolder2 {
        @BindView(R.id.iv_category)
        ImageView iv;
        @BindView(R.id.tv_catagroy_name)
        TextView tv_name;
        @BindView(R.id.tv_category_pice)
        TextView tv_point;
        @BindView(R.id.cb_refund)
        CheckBox cb;
        @BindView(R.id.tv_goods_count)
        TextView tv_sales;
        @BindView(R.id.tv_saleas)
        TextView tv1;

        @BindView(R.id.commn_item_parent)
        View parent;


        public ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setOnClick(OnClickInterface onClick) {
        onClickInterface = onClick;
    }

    /**
     * onClick receives each check change together with the item and the current gift id. goXq
     * receives a goods id when a child row is tapped.
     */
    public interface OnClickInterface {
        void onClick(boolean check, Category.DataBean.DataChildBean dataBean, String gift);

        void goXq(String sku);
    }
}
