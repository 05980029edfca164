/*
 * Fills the small-icon navigation grid of the home page from a list of SmallNavBean entries, one
 * cell per entry, using the same iv_item layout and holder shape as the large grid. Each bind sets
 * the label at 13sp and loads the image through Glide at 35dp square. Clicks are routed by
 * position. Each of positions 0 to 4 opens ShopTypeActivity with its own fixed category_id and
 * category keyword extras, plus the stored location and the entrance tag small_nav. The switch has
 * no default, so clicks at later positions do nothing.
 */
package com.example.jxky.myapplication.Adapter.NewHomePagerVllayout;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.NewStore.ShopTypeActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean;
import com.my.views.library.DpPXUtil;

import java.util.List;

/**
 * 首页小图导航金刚区
 */
public class GridHelper5Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null and edits need a notify call to appear.
     */
    private List<NewHomePagerBean.DataBean.SmallNavBean> smallNavBeanList;

    public GridHelper5Adapter(Context mContext, LayoutHelper helper, List<NewHomePagerBean.DataBean.SmallNavBean> smallNavBeanList) {
        this.mHelper = helper;
        this.mContext = mContext;
        this.smallNavBeanList =smallNavBeanList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        RecyclerViewItemHolder holde1= (RecyclerViewItemHolder) holder;
        NewHomePagerBean.DataBean.SmallNavBean smallNavBean=smallNavBeanList.get(position);
        holde1.tv.setVisibility(View.VISIBLE);
        holde1.tv.setText(smallNavBean.getContent());
        holde1.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        // 35dp converted to pixels sets the square Glide decode size, smaller than the 60dp used
        // by the large-icon grid.
        int wh = DpPXUtil.dip2px(mContext, 35);

        Glide.with(mContext)
                .load(smallNavBean.getImg_url())
                .override(wh,wh)
                .into(holde1.iv);

        // position is captured at bind time, so a click always acts on the slot the cell had when
        // last bound.
        holde1.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
               // Only the category extras differ between cases; the location is read from SPUtils
               // on each click, so it reflects the latest stored value.
               switch (position){
                   case 0:
                       /**
                        * 洗车
                        */
                       intent.setClass(mContext, ShopTypeActivity.class);
                       intent.putExtra("category_id","237");
                       intent.putExtra("category","洗车,清洗");
                       intent.putExtra("longitude_latitude", SPUtils.getLocation());
                       intent.putExtra("entrance","small_nav");
                       mContext.startActivity(intent);
                       break;
                   case 1:
                       /**
                        * 钣喷
                        */
                       intent.setClass(mContext, ShopTypeActivity.class);
                       intent.putExtra("category_id","264");
                       intent.putExtra("category","钣喷,划痕");
                       intent.putExtra("longitude_latitude", SPUtils.getLocation());
                       intent.putExtra("entrance","small_nav");
                       mContext.startActivity(intent);
                       break;
                   case 2:
                       /**
                        * 嘉实多
                        */
                       intent.setClass(mContext, ShopTypeActivity.class);
                       // category_id can carry several comma-separated ids, and the receiving
                       // activity gets the string exactly as written.
                       intent.putExtra("category_id","263,239");
                       intent.putExtra("category","嘉实多,套餐,保养");
                       intent.putExtra("longitude_latitude", SPUtils.getLocation());
                       intent.putExtra("entrance","small_nav");
                       mContext.startActivity(intent);
                       break;
                   case 3:
                       /**
                        * 美容
                        */
                       intent.setClass(mContext, ShopTypeActivity.class);
                       intent.putExtra("category_id","247,242,243,307,");
                       intent.putExtra("category","美容,膜,机舱,空气净化,净味,健康,香雅堂");
                       intent.putExtra("longitude_latitude", SPUtils.getLocation());
                       intent.putExtra("entrance","small_nav");
                       mContext.startActivity(intent);
                       break;
                   case 4:
                       /**
                        * 补胎
                        */
                       intent.setClass(mContext, ShopTypeActivity.class);
                       intent.putExtra("category_id","232");
                       intent.putExtra("category","补胎,轮胎,蘑菇钉");
                       intent.putExtra("longitude_latitude", SPUtils.getLocation());
                       intent.putExtra("entrance","small_nav");
                       mContext.startActivity(intent);
                       break;
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        return smallNavBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 for every cell, matching the only branch onCreateViewHolder builds.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerViewItemHolder holder = null;
        if (viewType==2){
            View view = LayoutInflater.from(mContext).inflate(R.layout.iv_item, viewGroup,false);
            holder = new RecyclerViewItemHolder(view);
        }
        return holder;
    }

    /**
     * Looks up the icon and label views once per holder, so each bind reuses them without
     * searching the layout again.
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv=  itemView.findViewById(R.id.iv_item);
            tv= itemView.findViewById(R.id.tv_track);
        }

    }
}
