/*
 * Fills a fixed block of four tiles. Each tile is a white column built in code, holding a heading,
 * a red tagline and a row of two equal-width images. On every bind the image URLs of the Rhxt,
 * Lqxt, Diy and Scxt lists are joined in that order into one flat list, and each position reads
 * fixed indexes from it, so what a tile shows depends on how many URLs each earlier list
 * contributed. Headings, taglines and heading colours are fixed per position, and tapping a tile
 * opens CommonActivity with a category extra chosen by position.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.CommonActivity;
import com.example.mylibrary.HttpClient.Bean.HomePagerBean;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

public class GridHelper2Adapter extends DelegateAdapter.Adapter<GridHelper2Adapter.RecyclerViewItemHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Only read in onBindViewHolder. Its four lists are read again on each bind, so changes to
     * them show after the next rebind.
     */
    private HomePagerBean.ContentBean contentBean;

    public GridHelper2Adapter(Context context, LayoutHelper helper, HomePagerBean.ContentBean contentBean) {
        this.mContext = context;
        this.mHelper = helper;
        this.contentBean = contentBean;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder viewItemHolder = null;
        // getItemViewType always returns 6, so this branch always runs.
        if (viewType == 6) {

            // The tile is h1 pixels tall, the value dip2px gives for 110, and fills the parent's
            // width; the padding is 6 raw pixels.
            int h1 = DpPXUtil.dip2px(mContext, 110);
            LinearLayout constant = new LinearLayout(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, h1);
            constant.setBackgroundColor(Color.WHITE);
            constant.setPadding(6, 6, 6, 6);
            constant.setLayoutParams(params);
            // the click target is looked up by this id in the view holder
            constant.setId(0);
            constant.setOrientation(LinearLayout.VERTICAL);
            TextView tv1 = new TextView(mContext);
            tv1.setId(R.id.tv1);
            TextView tv2 = new TextView(mContext);
            tv2.setId(R.id.tv2);
            tv2.setTextColor(Color.parseColor("#FA3314"));
            LinearLayout ll_iv = new LinearLayout(mContext);
            ll_iv.setOrientation(LinearLayout.HORIZONTAL);
            // Width 0 with weight 1 makes the two images split the row's width equally.
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(0, RecyclerView.LayoutParams.MATCH_PARENT, 1);
            ll_iv.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            ImageView iv_left = new ImageView(mContext);
            iv_left.setId(R.id.iv1);
            iv_left.setLayoutParams(ivParams);
            ImageView iv_right = new ImageView(mContext);
            iv_right.setId(R.id.iv2);
            iv_right.setLayoutParams(ivParams);
            ll_iv.addView(iv_left);
            ll_iv.addView(iv_right);
            constant.addView(tv1);
            constant.addView(tv2);
            constant.addView(ll_iv);
            viewItemHolder = new RecyclerViewItemHolder(constant);
        }
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewItemHolder holde1, final int position) {
        // The flat list is rebuilt from scratch on every bind, once per tile, so indexes always
        // reflect the current bean contents.
        List<HomePagerBean.ContentBean.RhxtBean> rxphBeanList = contentBean.getRhxt();
        List<String> list = new ArrayList<>();
        for (int i = 0; i < rxphBeanList.size(); i++) {
            String url = rxphBeanList.get(i).getImg_url();
            list.add(url);
        }
        List<HomePagerBean.ContentBean.LqxtBean> lqxtBeanList = contentBean.getLqxt();
        for (int i = 0; i < lqxtBeanList.size(); i++) {
            String url = lqxtBeanList.get(i).getImg_url();
            list.add(url);
        }
        List<HomePagerBean.ContentBean.DiyBean> diyBeanList = contentBean.getDiy();
        for (int i = 0; i < diyBeanList.size(); i++) {
            String url = diyBeanList.get(i).getImg_url();
            list.add(url);
        }
        List<HomePagerBean.ContentBean.ScxtBean> scxtBeanList = contentBean.getScxt();
        for (int i = 0; i < scxtBeanList.size(); i++) {
            String url = scxtBeanList.get(i).getImg_url();
            list.add(url);
        }
        // Indexes are fixed: position 0 reads URLs 0 and 1, position 1 reads 2 and 3, position 2
        // reads 4 and 5, and position 3 reads only 6, into the left image. For example, with two
        // Rhxt URLs and three Lqxt URLs, tile 1 shows Lqxt's first two and tile 2 shows Lqxt's
        // third beside the first Diy URL.
        try {
            // When the flat list is too short, list.get throws and the catch below swallows it.
            // The rest of that branch, including the heading and tagline, is then skipped for this
            // bind.
            if (position == 0) {
                Glide.with(mContext).load(list.get(0)).into(holde1.iv_left);
                Glide.with(mContext).load(list.get(1)).into(holde1.iv_right);
                holde1.tv1.setText("润滑系统");
                holde1.tv2.setText("未启动先保护 感受不同");
                holde1.tv1.setTextColor(Color.parseColor("#DD9A35"));
            } else if (position == 1) {
                Glide.with(mContext).load(list.get(2)).into(holde1.iv_left);
                Glide.with(mContext).load(list.get(3)).into(holde1.iv_right);
                holde1.tv1.setText("冷却系统");
                holde1.tv2.setText("倾心打造汽车养护产品");
                holde1.tv1.setTextColor(Color.parseColor("#0082db"));
            } else if (position == 2) {
                Glide.with(mContext).load(list.get(4)).into(holde1.iv_left);
                Glide.with(mContext).load(list.get(5)).into(holde1.iv_right);
                holde1.tv1.setText("DIY养护");
                holde1.tv2.setText("帕瑞纳汽车水晶车衣");
                holde1.tv1.setTextColor(Color.parseColor("#AE8BC0"));
            } else if (position == 3) {
                Glide.with(mContext).load(list.get(6)).into(holde1.iv_left);
                holde1.tv1.setText("刹车系统");
                holde1.tv2.setText("安全稳定放心");
                holde1.tv1.setTextColor(Color.parseColor("#AE7F56"));
            }
        } catch (IndexOutOfBoundsException e) {

        }
        // The listener is replaced on each bind and closes over the bind-time position, which
        // picks the category value.
        holde1.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Only positions 0 to 3 are listed, matching getItemCount of 4.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, CommonActivity.class);
                        intent.putExtra("category", "1");
                        break;
                    case 1:
                        intent.setClass(mContext, CommonActivity.class);
                        intent.putExtra("category", "206");
                        break;
                    case 2:
                        intent.setClass(mContext, CommonActivity.class);
                        intent.putExtra("category", "4");
                        break;
                    case 3:
                        intent.setClass(mContext, CommonActivity.class);
                        intent.putExtra("category", "3");
                        break;
                }
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    @Override
    public int getItemCount() {
        // The tile count is fixed at four whatever the bean lists hold; the indexes read in
        // onBindViewHolder assume exactly these positions.
        return 4;
    }

    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView iv_left;
        private ImageView iv_right;
        private TextView tv1;
        private TextView tv2;
        private View parent;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            // findViewById checks the view's own id before its children, so this returns the
            // container itself, which carries id 0.
            parent = itemView.findViewById(0);
            iv_left = itemView.findViewById(R.id.iv1);
            iv_right = itemView.findViewById(R.id.iv2);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
        }
    }
}
