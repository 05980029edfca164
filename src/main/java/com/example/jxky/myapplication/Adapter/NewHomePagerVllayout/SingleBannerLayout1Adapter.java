/*
 * Shows the home page's banner list as one auto-playing image carousel inside a vlayout
 * DelegateAdapter. The constructor keeps the activity, the layout helper and the banner list.
 * onCreateViewHolder builds a Banner that is full screen width by 100 dp, and onBindViewHolder
 * fills it with each entry's image URL and starts playback. A click on a slide first checks the
 * stored user ID. With no ID it opens the login screen; otherwise it routes on that entry's
 * Android URL to a view intent, a WeChat mini program, or an explicit activity class.
 */
package com.example.jxky.myapplication.Adapter.NewHomePagerVllayout;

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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean;
import com.my.views.library.DpPXUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleBannerLayout1Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{
    /**
     * 上下文对象
     */
    private Activity mContext;
    /**
     * 存储Layout1所需要的各种数据对象
     */
    private List<NewHomePagerBean.DataBean.BannerListBean> bannerListBeen;
    /**
     * 和该适配器绑定的LayoutHelper对象
     */
    private LayoutHelper mHelper;

    //自定义构造函数
    public SingleBannerLayout1Adapter(Activity mContext,LayoutHelper mHelper,List<NewHomePagerBean.DataBean.BannerListBean> bannerListBeen) {
        this.mHelper = mHelper;
        this.bannerListBeen = bannerListBeen;
        this.mContext = mContext;
    }

    //复写该方法，返回所使用的layouthelper
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    //复写方法，返回ViewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // getItemViewType only ever returns 0, so this branch builds every holder this adapter
        // uses.
        if (viewType == 0) {
            Banner banner = new Banner(mContext);
            // Height is 100 dp converted to pixels; width is the display width in pixels, so the
            // banner spans the screen whatever the parent's width.
            int h = DpPXUtil.dip2px(mContext, 100);
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int w = wm.getDefaultDisplay().getWidth();
            banner.setLayoutParams(new ViewGroup.LayoutParams(w,h));
            // The holder looks the banner up with findViewById(0), which matches the view itself,
            // so this id is what hands the same Banner back to the holder.
            banner.setId(0);
            return new RecyclerViewItemHolder(banner);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerViewItemHolder recyclerViewItemHolder = (RecyclerViewItemHolder) holder;
        // Image URLs are collected in list order so that slide index i and bannerListBeen.get(i)
        // name the same entry, which the click handler relies on.
        List<String> imagList = new ArrayList<>();
        for (int i = 0 ; i < bannerListBeen.size();i++){
            NewHomePagerBean.DataBean.BannerListBean listBean = bannerListBeen.get(i);
            imagList.add(listBean.getImg_url());
        }
        recyclerViewItemHolder.banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        recyclerViewItemHolder.banner.setImageLoader(new BannerImageLoader());
        recyclerViewItemHolder.banner.setImages(imagList);
        recyclerViewItemHolder.banner.setBannerAnimation(Transformer.Stack);
        recyclerViewItemHolder.banner.isAutoPlay(true);
        recyclerViewItemHolder.banner.setDelayTime(3000);
        recyclerViewItemHolder.banner.setIndicatorGravity(BannerConfig.CENTER);
        recyclerViewItemHolder.banner.start();
        recyclerViewItemHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A null user ID means nobody is logged in: the login screen opens with a scene
                // transition and the banner's own target is ignored.
                if (SPUtils.getUserID() == null){
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                }else {
                    String androidUrl = bannerListBeen.get(position).getAndroid_url();
                    // A null or empty Android URL makes the click do nothing.
                    if (!TextUtils.isEmpty(androidUrl)){
                        try {
                            // The values "mp" and "#" select the mini program route; any other
                            // value is parsed as a URI and handed to whichever activity handles
                            // ACTION_VIEW.
                            if (!"mp".equals(androidUrl) && !"#".equals(androidUrl)){
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(androidUrl));
                                mContext.startActivity(intent);
                            }else {
                                if (SPUtils.getUserID() == null){
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                                }else {
                                    // Opens a WeChat mini program whose page comes from the
                                    // entry's xcx_url and whose d parameter carries the JSON built
                                    // below.
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("user_id", SPUtils.getUserID());
                                        jsonObject.put("platform", "Android");
                                        jsonObject.put("name","修理厂排行");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    // For an xcx_url of rank, the path becomes
                                    // /pages/index/index?page=rank&d= followed by the JSON text
                                    // holding user_id, platform and name.
                                    req.path = "/pages/index/index?page=" + bannerListBeen.get(position).getXcx_url() + "&d=" + jsonObject;                 //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                }
                            }
                        } catch (ActivityNotFoundException e) {
                            // If no activity handles the view intent, the same string is tried as
                            // a class name in this app's package through an explicit component; if
                            // that also fails, the error is only logged.
                            try {
                                Intent intent = new Intent();
                                ComponentName cn = new ComponentName(mContext, androidUrl);
                                intent.setComponent(cn);
                                mContext.startActivity(intent);
                            } catch (ActivityNotFoundException ee) {
                                Log.i("捕获最终异常", e.toString());
                            }
                        }
                    }
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses type 0, which matches the only branch in onCreateViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, because the whole banner list sits in a single carousel.
        return 1;
    }

    //自定义一个内部类作为ViewHolder对象
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder{
        public Banner banner;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(0);
        }
    }
}
