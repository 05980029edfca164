/*
 * Supplies a one-item vlayout section that shows a single ImageView built in code, loading url
 * with Glide or, when url is null, showing fallbackResId.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;

/**
 * 只有一个ImgView的适配器
 */

public class SingleImgViewAdapter extends DelegateAdapter.Adapter<SingleImgViewAdapter.MyVH> {

    private LayoutHelper mHelper;
    private String url;
    private int fallbackResId;
    private Context mContext;

    public SingleImgViewAdapter(Context context, LayoutHelper helper, String imgUrl, int drawable) {
        this.mContext = context;
        this.mHelper = helper;
        this.url = imgUrl;
        this.fallbackResId = drawable;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public MyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        MyVH vh = null;
        // getItemViewType always returns 4, so the null holder for other types is never produced
        // for this adapter's item.
        if (viewType == 4) {
            ImageView imageView = new ImageView(mContext);
            // Id 0 lets MyVH find the view with findViewById(0); the ImageView is itself the item
            // view, so the lookup returns it.
            imageView.setId(0);
            // Padding is 20 raw pixels at top and bottom, not dp.
            imageView.setPadding(0, 20, 0, 20);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(layoutParams);
            vh = new MyVH(imageView);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(MyVH holder, int position) {
        //获取数据
        if (url != null) {//如果有网络链接
            // Only a null url falls back to the resource; any other value, including one Glide
            // cannot load, is handed to Glide.
            Glide.with(mContext).load(url).into(holder.iv1);
        } else {
            holder.iv1.setImageResource(fallbackResId);
        }

    }


    @Override
    public int getItemViewType(int position) {
        return 4;
    }


    @Override
    public int getItemCount() {
        // Each instance renders exactly one image.
        return 1;
    }


    public class MyVH extends RecyclerView.ViewHolder {
        public ImageView iv1;

        public MyVH(View itemView) {
            super(itemView);
            iv1 = (ImageView) itemView.findViewById(0);
        }
    }
}
