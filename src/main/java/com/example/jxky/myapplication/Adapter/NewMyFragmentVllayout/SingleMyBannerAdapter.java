/*
 * Supplies one full-width, 80dp-tall image carousel as a single item in a vlayout DelegateAdapter
 * list. Its images come from the advertising entries of the held NewMyBaseDataClass. The banner
 * view is built in code with id 0 so the holder can find it. Each bind rebuilds the URL list,
 * configures and starts the carousel, and attaches a click handler. The click handler sends users
 * without a stored user ID to login; otherwise the tapped entry's Android URL picks one of three
 * routes: a WeChat mini program launch, an ACTION_VIEW intent, or starting an activity by class
 * name.
 */
package com.example.jxky.myapplication.Adapter.NewMyFragmentVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewMyBaseDataClass;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.my.views.library.DpPXUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 描述  Banner轮播
 */
public class SingleMyBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mLayoutHelper;
    private Activity mActivity;
    /**
     * Must be non-null, with data and an advertising list, by bind time, because onBindViewHolder
     * and the click handler read it without checks.
     */
    private NewMyBaseDataClass dataClass;


    public SingleMyBannerAdapter(Activity activity, LayoutHelper layoutHelper,
            NewMyBaseDataClass dataClass) {
        mActivity = activity;
        mLayoutHelper = layoutHelper;
        this.dataClass = dataClass;
    }

    /**
     * Whatever isClean is, the held data ends up as baseDataClass. notifyDataSetChanged then
     * rebinds the single item with the new advertising list.
     */
    public void add(NewMyBaseDataClass baseDataClass, boolean isClean) {

        if (isClean) {
            dataClass = null;
        }
        dataClass = baseDataClass;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {


        RecyclerViewItemHolder holder = null;
        // getItemViewType always returns 2, so every call builds a new banner.
        if (viewType == 2) {

            Banner banner = new Banner(mActivity);

            // Height is 80dp converted to pixels, and width is the full display width in pixels.
            // For example, on a 1080 px wide screen at density 3 the banner is 1080 x 240 px.
            int dp = DpPXUtil.dip2px(mActivity, 80);
            WindowManager wm = (WindowManager) mActivity.getSystemService(mActivity.WINDOW_SERVICE);

            int w = wm.getDefaultDisplay().getWidth();

            banner.setLayoutParams(
                    new ViewGroup.LayoutParams(w, dp));
            // Id 0 lets RecyclerViewItemHolder find this banner with findViewById(0), which
            // matches the view itself.
            banner.setId(0);

            holder = new RecyclerViewItemHolder(banner);

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int postion) {

        RecyclerViewItemHolder recyclerViewItemHolder = (RecyclerViewItemHolder) holder;

        List<String> imagList = new ArrayList<>();
        // The URL list keeps the order of the advertising list, so carousel position i maps to
        // advertising entry i. The click handler relies on this when it reads get(position). An
        // empty advertising list gives a carousel with no images.
        for (int i = 0; i < dataClass.getData().getAdvertising().size(); i++) {

            NewMyBaseDataClass.DataBean.AdvertisingBean listBean = dataClass
                    .getData()
                    .getAdvertising()
                    .get(i);

            imagList.add(listBean.getImg_url());

        }

        // The style, image loader and images are all set before start(), so the carousel has its
        // content when playback begins.
        recyclerViewItemHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        recyclerViewItemHolder.banner.setImageLoader(new BannerImageLoader());
        recyclerViewItemHolder.banner.setImages(imagList);
        //设置轮播动画
        recyclerViewItemHolder.banner.setBannerAnimation(Transformer.Stack);
        //设置轮播时间
        recyclerViewItemHolder.banner.isAutoPlay(true);
        // With auto-play on, the carousel advances every 3000 ms.
        recyclerViewItemHolder.banner.setDelayTime(3000);
        //指示器位置
        recyclerViewItemHolder.banner.setIndicatorGravity(BannerConfig.CENTER);
        //开始轮播
        recyclerViewItemHolder.banner.start();
        //设置点击事件
        recyclerViewItemHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // A null user ID from SPUtils counts as logged out, so the tap opens LoginActivity
                // with a scene transition instead of following the ad.
                if (SPUtils.getUserID() == null) {
                    mActivity.startActivity(
                            new Intent(mActivity, LoginActivity.class),
                            ActivityOptions
                                    .makeSceneTransitionAnimation(mActivity)
                                    .toBundle());
                } else {

                    // The URL is read from dataClass when the tap happens, so it reflects the
                    // latest data passed to add, not the data present at bind time.
                    String androidUrl = dataClass
                            .getData()
                            .getAdvertising()
                            .get(position)
                            .getAndroid_url();


                    // If the URL is null or empty, the tap does nothing.
                    if (!TextUtils.isEmpty(androidUrl)) {
                        try {
                            // Only the exact strings "mp" or "#" select the mini program route;
                            // any other value is parsed as a URI.
                            if ("mp".equals(androidUrl) || "#".equals(androidUrl)) {


                                if (SPUtils.getUserID() == null) {

                                    Intent intent = new Intent(mActivity, LoginActivity.class);
                                    mActivity.startActivity(intent,
                                            ActivityOptions.makeSceneTransitionAnimation(mActivity).toBundle());
                                } else {

                                    IWXAPI api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID");

                                    // 拉起微信
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

                                    // Builds a payload with the user ID, a platform marker and a
                                    // name. It is appended to the path as the JSONObject's string
                                    // form after "&d=".
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("user_id", SPUtils.getUserID());
                                        jsonObject.put("platform", "Android");
                                        jsonObject.put("name", "修理厂排行");
                                    } catch (JSONException e) {
                                        // If a put fails, only the stack trace is printed, and the
                                        // request is still sent with whatever fields were added.
                                        e.printStackTrace();
                                    }

                                    // 填小程序原始ID
                                    req.userName = "YOUR_MINI_PROGRAM_ID";

                                    // 填小程序pages路径，首页为 pages/index/index
                                    req.path = "/pages/index/index?page=" + dataClass
                                            .getData()
                                            .getAdvertising()
                                            .get(position)
                                            .getXcx_url() + "&d=" + jsonObject;
                                    // 可选打开 开发版，体验版和正式版
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

                                    // Hands the request to the WeChat SDK, which opens the release
                                    // build of the mini program at the built path.
                                    api.sendReq(req);

                                }
                            } else {
                                // Any other URL goes to whichever app handles ACTION_VIEW for it.
                                // If no app can, the ActivityNotFoundException leads to the
                                // class-name fallback below.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(androidUrl));
                                mActivity.startActivity(intent);
                            }

                        } catch (ActivityNotFoundException e) {
                            try {
                                Intent intent = new Intent();
                                // In the fallback, androidUrl is used as a class name inside this
                                // app's package, through ComponentName(Context, String).
                                ComponentName cn = new ComponentName(mActivity, androidUrl);

                                intent.setComponent(cn);
                                mActivity.startActivity(intent);
                            } catch (ActivityNotFoundException e2) {
                                // If both attempts fail, only the first exception is logged and
                                // the user sees nothing.
                                Log.i("捕获最终异常", e.toString());
                            }
                        }
                    }
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // The whole carousel is one list item.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 2;

        return type;
    }


    /**
     * 自定义的Viewholder
     */
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        public Banner banner;

        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            // Receives the banner itself as itemView; id 0 from onCreateViewHolder is what makes
            // this lookup return it.
            banner = itemView.findViewById(0);
        }
    }


    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Each image is centre-cropped and then rounded by GlideRoundTransform with the value
            // 6, in that order.
            Glide.with(context)
                    .load(path)
                    .transform(new BitmapTransformation[]{new CenterCrop(mActivity),
                            new GlideRoundTransform(mActivity, 6)})
                    .into(imageView);
        }
    }
}
