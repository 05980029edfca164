/*
 * Shows four full-width image tiles of 230dp, one per promotion section of the home data.
 * Positions 0 to 3 read the first entry of the mysy, sjtj, rxph and mrtm lists. A tap reads that
 * entry's android_url and first tries it as an activity class inside this app. If no such activity
 * exists, it tries the same string as a URI opened with ACTION_VIEW. Both the image and the link
 * are looked up from contentBean when they are used, not copied at construction.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.HomePagerBean;
import com.my.views.library.CustomView.CountDownTimerView;
import com.my.views.library.DpPXUtil;

public class OneToNAdapter extends DelegateAdapter.Adapter<OneToNAdapter.RecyclerViewItemHolder>  {
    private LayoutHelper mHelper;
    private Context mContext;
    /**
     * Read on each bind and again on each click; if it is replaced, tiles bound afterwards and
     * later taps use the new data.
     */
    public HomePagerBean.ContentBean contentBean;

    public OneToNAdapter(Context context, LayoutHelper helper, HomePagerBean.ContentBean contentBean){
        this.mHelper = helper;
        this.mContext = context;
        this.contentBean = contentBean;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerViewItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder holder = null;
        switch (viewType){
            case 5:
                // The tile height is fixed at 230dp, and the width fills the parent.
                int h  = DpPXUtil.dip2px(mContext,230);
                FrameLayout frameLayout = new FrameLayout(mContext);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, h);
                frameLayout.setLayoutParams(params);
                ImageView iv =new ImageView(mContext);
                iv.setLayoutParams(new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT));
                // FIT_XY stretches the picture to fill the tile, ignoring its aspect ratio.
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                iv.setId(R.id.iv1);
                frameLayout.addView(iv);
                holder = new RecyclerViewItemHolder(frameLayout);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewItemHolder recyclerViewHolder, final int position) {
        // Each position reads only element 0 of its own list, and positions outside 0 to 3 load
        // nothing.
        if (position == 0){
            if (contentBean.getMysy()!=null&& contentBean.getMysy().size()>0){
                final HomePagerBean.ContentBean.MysyBean bean =contentBean.getMysy().get(0);
                if (bean.getImg_url()!=null&&!TextUtils.isEmpty(bean.getImg_url())){
                    // A load is started only for a non-empty URL; the error drawable shows if
                    // Glide cannot load it.
                    Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(recyclerViewHolder.iv_image);
                }
            }
        }else if (position == 1){
            if (contentBean.getSjtj()!=null&& contentBean.getSjtj().size()>0){
                final HomePagerBean.ContentBean.SjtjBean bean =contentBean.getSjtj().get(0);
                if (bean.getImg_url()!=null&&!TextUtils.isEmpty(bean.getImg_url())){
                    Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(recyclerViewHolder.iv_image);
                }
            }
        }else if (position == 2){
            if (contentBean.getRxph()!=null&& contentBean.getRxph().size()>0){
                final HomePagerBean.ContentBean.RxphBean bean =contentBean.getRxph().get(0);
                if (bean.getImg_url()!=null&&!TextUtils.isEmpty(bean.getImg_url())){
                    Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(recyclerViewHolder.iv_image);
                }
            }
        }else if (position == 3){
            if (contentBean.getMrtm()!=null&& contentBean.getMrtm().size()>0){
                final HomePagerBean.ContentBean.MrtmBean bean =contentBean.getMrtm().get(0);
                if (bean.getImg_url()!=null&&!TextUtils.isEmpty(bean.getImg_url())){
                    Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(recyclerViewHolder.iv_image);
                }
            }
        }
        // The listener keeps the position from bind time, but it looks up the URL in contentBean
        // at click time.
        recyclerViewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when the section's list is null or empty, and then the tap does
                // nothing.
                String AndroidUrl = "";
                switch (position){
                    case 0:
                        if (contentBean.getMysy() != null &&contentBean.getMysy().size()>0){
                          HomePagerBean.ContentBean.MysyBean bean =contentBean.getMysy().get(0);
                          AndroidUrl = bean.getAndroid_url();
                        }

                        break;
                    case 1:
                        if (contentBean.getSjtj() != null && contentBean.getSjtj().size()>0){
                            HomePagerBean.ContentBean.SjtjBean bean1 =contentBean.getSjtj().get(0);
                            AndroidUrl = bean1.getAndroid_url();
                        }
                        break;
                    case 2:
                        if (contentBean.getRxph() != null && contentBean.getRxph().size()>0){
                            HomePagerBean.ContentBean.RxphBean bean1 =contentBean.getRxph().get(0);
                            AndroidUrl = bean1.getAndroid_url();
                        }
                        break;
                    case 3:
                        if (contentBean.getMrtm() != null && contentBean.getMrtm().size()>0){
                            HomePagerBean.ContentBean.MrtmBean bean1 =contentBean.getMrtm().get(0);
                            AndroidUrl = bean1.getAndroid_url();
                        }
                        break;
                }
                try
                {
                    if (!TextUtils.isEmpty(AndroidUrl)) {
                        Intent intent = new Intent();
                        // This ComponentName uses the app's own package with AndroidUrl as the
                        // class name, so the URL must be a fully qualified activity class.
                        ComponentName cn = new ComponentName(mContext,AndroidUrl);
                        intent.setComponent(cn);
                        mContext.startActivity(intent);
                    }
                } catch (ActivityNotFoundException ex){
                    Log.i("捕获一级异常",position+ex.toString());
                    try{
                        Intent intent =  new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(AndroidUrl));
                        mContext.startActivity(intent);
                    }catch(android.content.ActivityNotFoundException e1){
                        // If nothing can view it either, the exception is only logged and the tap
                        // has no effect.
                        Log.i("捕获终级异常",position+ex.toString());
                    }
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Always four tiles, one per section, whether or not that section has data.
        return 4;
    }
    @Override
    public int getItemViewType(int position) {
        return 5;
    }
    /**
     * The holder looks up timerView, but the tile built in onCreateViewHolder contains only the
     * image.
     */
    public class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        private ImageView iv_image;
        private CountDownTimerView timeView;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv_image = (ImageView) itemView.findViewById(R.id.iv1);
            timeView = (CountDownTimerView) itemView.findViewById(R.id.timerView);
        }
    }
}
