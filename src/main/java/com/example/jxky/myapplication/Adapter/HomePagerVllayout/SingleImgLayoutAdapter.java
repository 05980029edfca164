/*
 * Supplies a one-item section for a vlayout DelegateAdapter: an image loaded by Glide with an
 * optional icon below it, built in code rather than inflated. getView creates a vertical
 * LinearLayout holding two ImageViews and gives each view an id, so RecyclerViewItemHolder can
 * find them. onBindViewHolder then sizes the first image and shows or hides the icon according to
 * Tag, loads url and attaches a click handler. A click first opens AndroidUrl with a VIEW intent.
 * If no activity can handle that, it tries again with AndroidUrl as an activity class name.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.my.views.library.DpPXUtil;

/**
 * 给首页产品描述的图片上放置一个图标
 * Tag=0 时图片为固定高度且不显示图标，Tag=3 时不显示图标，其他值时在image2层级上显示图标
 */

public class SingleImgLayoutAdapter extends DelegateAdapter.Adapter<SingleImgLayoutAdapter.RecyclerViewItemHolder> {

    private LayoutHelper mHelper;
    private String url;
    private int iconResId;
    private Context mContext;
    /**
     * Chooses the bind layout: 0 gives a fixed-height image and no icon, 3 hides only the icon,
     * and any other value shows iconResId under a wrap-content image; it is set once in the
     * constructor, so every bind of one instance takes the same branch.
     */
    private int Tag = 0;

    /**
     * Read both as a URI and, on the fallback path, as a class name; when it is null or empty,
     * clicks do nothing.
     */
    public String AndroidUrl;//给点击事件用的

    public SingleImgLayoutAdapter(Context context, LayoutHelper helper, String imgUrl, int drawable, String AndroidUrl, int tag) {
        this.mContext = context;
        this.mHelper = helper;
        this.url = imgUrl;
        this.Tag = tag;
        this.iconResId = drawable;
        this.AndroidUrl = AndroidUrl;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder vh = null;
        // getItemViewType always returns 4, so this branch runs for the single item; any other
        // type would yield a null holder.
        if (viewType == 4) {
            View view = getView();
            vh = new RecyclerViewItemHolder(view);
        }
        return vh;
    }


    @Override
    public void onBindViewHolder(final RecyclerViewItemHolder holder, int position) {

        //给图层1设置固定高度
        if (Tag == 0) {
            // 110 dp converted to pixels, so the fixed height follows screen density.
            int hight = DpPXUtil.dip2px(mContext, 110);
            // A new LayoutParams is assigned instead of editing the current one, because getView
            // gives the container and both images one shared params object.
            holder.iv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hight));
            holder.iv2.setVisibility(View.GONE);//这个也不要显示了
        } else if (Tag == 3) {
            holder.iv2.setVisibility(View.GONE);
        } else {
            holder.iv1.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //给图层2设置Icon
            holder.iv2.setVisibility(View.VISIBLE);
            holder.iv2.setImageResource(iconResId);
        }


        //给图层1设置图像
        if (url != null) {
            // With a null url nothing is loaded, and the first image keeps whatever it already
            // showed.
            Glide.with(mContext).load(url).into(holder.iv1);
        }


        //先按链接打开，失败时按类名启动
        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only ActivityNotFoundException is caught, so any other failure from
                // startActivity still propagates.
                try {
                    if (!TextUtils.isEmpty(AndroidUrl)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AndroidUrl));
                        mContext.startActivity(intent);
                    }
                } catch (ActivityNotFoundException e) {
                    Log.i("捕获一级异常", e.toString());
                    try {
                        if (!TextUtils.isEmpty(AndroidUrl)) {
                            Intent intent = new Intent();
                            // ComponentName(context, name) takes the package from this context, so
                            // on this path AndroidUrl must be a full activity class name in this
                            // app's package.
                            ComponentName cn = new ComponentName(mContext, AndroidUrl);
                            intent.setComponent(cn);
                            mContext.startActivity(intent);
                        }
                    } catch (ActivityNotFoundException err) {
                        Log.i("捕获二级异常", e.toString());
                    }
                }

            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        return 4;
    }


    @Override
    public int getItemCount() {
        // Each instance renders exactly one item.
        return 1;
    }

    public View getView() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(params);
        linearLayout.setBackgroundColor(Color.parseColor("#f3f3f3"));
        // Padding here is in raw pixels, not dp.
        linearLayout.setPadding(10, 10, 10, 10);
        // The ids let RecyclerViewItemHolder look the views up with findViewById; the container's
        // id makes the whole block the click target.
        linearLayout.setId(R.id.ll_parent);//方便点击事件

        ImageView imageView1 = new ImageView(mContext);
        imageView1.setLayoutParams(params);

        // FIT_XY stretches the image to the view bounds and ignores aspect ratio, which shows once
        // Tag 0 fixes the height.
        imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView1.setId(R.id.iv1);

        ImageView imageView2 = new ImageView(mContext);

        imageView2.setLayoutParams(params);
        imageView2.setId(R.id.iv2);
        imageView2.setPadding(0, 20, 0, 10);

        linearLayout.addView(imageView1);
        linearLayout.addView(imageView2);
        return linearLayout;
    }


    /**
     * Depends on the ids set in getView, so both places must change together.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        private ImageView iv1;
        private ImageView iv2;
        private LinearLayout parent;//外空间的线性布局

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv2);
            parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }

    }
}
