/*
 * Supplies one vlayout section of icon-and-caption cells: the DelegateAdapter takes its layout
 * from onCreateLayoutHelper, builds every cell from iv_item, and binds cell n to element n of the
 * BtbBean list passed in. Tapping a cell's image opens a screen chosen by the cell's position.
 * Each of the first five positions maps to a different activity, and any later position does
 * nothing. The list is kept by reference, so its size at each call decides how many cells exist.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.content.Intent;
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
import com.example.jxky.myapplication.uis_1.FastTrack.Direct.DirectShopActivity;
import com.example.jxky.myapplication.uis_1.FastTrack.Store.StoreActivity;
import com.example.jxky.myapplication.uis_1.FastTrack.Upkeep.UpKeepCardActivity;
import com.example.jxky.myapplication.uis_1.SafenessJfActivity;
import com.example.jxky.myapplication.uis_2.Insurance.InsuranceActivity;
import com.example.mylibrary.HttpClient.Bean.HomePagerBean;
import com.my.views.library.DpPXUtil;

import java.util.List;

public class GridHelper1Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Held by reference, not copied. Element order decides both what a cell shows and, through its
     * position, which activity a tap opens.
     */
    private List<HomePagerBean.ContentBean.BtbBean> lists;


    public GridHelper1Adapter(Context context, LayoutHelper helper, List<HomePagerBean.ContentBean.BtbBean> list) {
        this.mContext = context;
        this.mHelper = helper;
        this.lists = list;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder viewItemHolder = null;
        // getItemViewType always returns 3, so this branch always runs; any other type would leave
        // the holder null.
        if (viewType == 3) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.iv_item, parent, false);
            viewItemHolder = new RecyclerViewItemHolder(view);
        }
        return viewItemHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates RecyclerViewItemHolder.
        RecyclerViewItemHolder holde1 = (RecyclerViewItemHolder) holder;
        HomePagerBean.ContentBean.BtbBean bean = lists.get(position);
        // Visibility and text size are set on every bind because holders are reused, so nothing
        // depends on the inflated layout's defaults.
        holde1.tv.setVisibility(View.VISIBLE);
        holde1.tv.setText(bean.getContent());
        holde1.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // The image is requested at the square pixel size dip2px gives for 60, so Glide decodes it
        // at that size rather than at the source size.
        int wh = DpPXUtil.dip2px(mContext, 60);
        Glide.with(mContext).load(bean.getImg_url()).override(wh, wh).into(holde1.iv);
        holde1.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // position is the value captured at bind time; 0 to 4 pick a screen, and anything
                // else returns before startActivity.
                switch (position) {
                    case 0:
                        intent.setClass(mContext, DirectShopActivity.class);
                        break;
                    case 1:
                        intent.setClass(mContext, UpKeepCardActivity.class);
                        break;
                    case 2:
                        intent.setClass(mContext, StoreActivity.class);
                        break;
                    case 3:
                        intent.setClass(mContext, SafenessJfActivity.class);
                        break;
                    case 4:
                        intent.setClass(mContext, InsuranceActivity.class);
                        break;
                    default:
                        return;
                }
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return 3;
    }

    @Override
    public int getItemCount() {
        return lists.size();
    }

    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv = itemView.findViewById(R.id.iv_item);
            tv = itemView.findViewById(R.id.tv_track);
        }


    }
}
