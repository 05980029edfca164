/*
 * Lists goods rows, each wrapped in a SwipeMenuLayout whose second child is a red delete button,
 * and reports row taps, deletions and select-all state through ClickListener. The checkbox on each
 * row is shown or hidden by isShow and forced checked by isAllCheck. Otherwise it mirrors the
 * bean's own checked flag, which the checkbox listener writes back. setClickListener must be
 * called before any row is touched, since the handlers call listener directly.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.my.views.library.DpPXUtil;
import com.my.views.library.SwipeMenuLayout.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class ScAdapter extends RecyclerView.Adapter<ScAdapter.ScViewHolder> {
    private List<BaseDataBean.DataBean> beanList;
    private Context mContext;
    public ClickListener listener;
    private boolean isShow;
    private boolean isAllCheck;

    public ScAdapter(Context context, List<BaseDataBean.DataBean> listDatas) {
        this.mContext = context;
        this.beanList = listDatas;
    }

    /**
     * xq receives the goods id and type of a tapped row. dele receives the id and bind-time
     * position of a row whose delete button was tapped. all receives whether every row is checked.
     */
    public interface ClickListener {
        void xq(String id, String type);

        void dele(String id, int position);

        void all(boolean isAll);

    }

    public void setClickListener(ClickListener clickListener) {
        this.listener = clickListener;
    }

    /**
     * b true replaces the contents and false appends; either way the list given to the constructor
     * is changed in place. For example, two items plus add(three, false) gives five rows, while
     * add(three, true) gives three.
     */
    public void add(List<BaseDataBean.DataBean> list, boolean b) {
        if (b) {
            beanList.clear();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the flag changes here; the checkboxes appear or disappear when notifyDataSetChanged
     * rebinds the rows.
     */
    public void isShow(boolean is) {
        if (is) {
            isShow = true;

        } else {
            isShow = false;
        }
        notifyDataSetChanged();

    }

    /**
     * Rebinding after this checks each bound row while is is true and otherwise shows the bean's
     * own flag; setChecked runs the checked-change listener, which stores that state on the bean.
     */
    public void isAllCheck(boolean is) {
        if (is) {
            isAllCheck = true;

        } else {
            isAllCheck = false;
        }
        notifyDataSetChanged();
    }

    @Override
    public ScViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int h = DpPXUtil.dip2px(mContext, 100);
        int w = DpPXUtil.dip2px(mContext, 60);
        // The swipe container gets the content row first and the delete button second. The
        // button's width comes from dip2px of 60, and the row height from dip2px of 100.
        SwipeMenuLayout swipeMenuLayout = new SwipeMenuLayout(mContext);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
        swipeMenuLayout.setLayoutParams(params);
        View view1 = LayoutInflater.from(mContext).inflate(R.layout.commn_item, parent, false);
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(w, LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params2);
        textView.setBackgroundColor(Color.parseColor("#FA3314"));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setText("删除");
        // the delete button is looked up by this id in the view holder
        textView.setId(0);
        swipeMenuLayout.addView(view1);
        swipeMenuLayout.addView(textView);
        return new ScViewHolder(swipeMenuLayout);
    }

    @Override
    public void onBindViewHolder(final ScViewHolder holder, final int position) {
        final BaseDataBean.DataBean bean = beanList.get(position);
        String url = bean.getImg_url();
        // With a null URL no load is started, so a reused row keeps its previous image.
        if (url != null) {
            Glide.with(mContext).load(url).error(R.drawable.bucket_no_picture).into(holder.iv);
        }
        if (isShow) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }
        holder.tv_goods_name.setText(bean.getTitle());
        holder.tv_price.setText("¥" + bean.getSeal_price());
        // The sales line is always hidden in this list.
        holder.tv_saleas.setVisibility(View.GONE);
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position passed is the one from this bind, not one read at click time.
                listener.dele(bean.getId(), position
                );
            }
        });
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.xq(bean.getGoods_id(), bean.getType());
            }
        });
        holder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.setCleck(holder.cb.isChecked());
            }
        });
        // This listener is set before setChecked below, so the state applied on bind is stored on
        // this bean and not on the bean a reused holder showed before.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bean.setCleck(b);
                // A check counts the checked beans and reports all(true) only when every row is
                // checked: with three rows and two already checked, checking the third gives 3 ==
                // 3. Any uncheck reports all(false).
                if (b) {
                    List<BaseDataBean.DataBean> temp = new ArrayList<>();
                    for (int i = 0; i < beanList.size(); i++) {
                        BaseDataBean.DataBean xbean = beanList.get(i);
                        if (xbean.isCleck()) {
                            temp.add(xbean);
                        }
                    }
                    if (temp.size() == beanList.size()) {
                        listener.all(true);
                    }
                } else {
                    listener.all(false);
                }
            }
        });

        if (isAllCheck) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(bean.isCleck());
        }
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    static class ScViewHolder extends RecyclerView.ViewHolder {
        /**
         * Fields stay non-private because ScAdapter$ScViewHolder_ViewBinding assigns them
         * directly.
         */
        @BindView(R.id.iv_category)
        ImageView iv;

        @BindView(R.id.tv_catagroy_name)
        TextView tv_goods_name;
        @BindView(R.id.tv_category_pice)
        TextView tv_price;
        @BindView(R.id.tv_saleas)
        TextView tv_saleas;
        /**
         * Id 0 is the id onCreateViewHolder gives the delete TextView.
         */
        @BindView(0)
        TextView tv_del;
        @BindView(R.id.commn_item_parent)
        View parent;
        @BindView(R.id.cb_refund)
        CheckBox cb;

        public ScViewHolder(View itemView) {
            super(itemView);
            // Fills the fields above from itemView; a missing or mistyped view fails here, when
            // the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
