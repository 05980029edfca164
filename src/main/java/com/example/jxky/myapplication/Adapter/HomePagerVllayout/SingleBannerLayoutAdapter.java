/*
 * Shows the home-page carousel as a single item: a 180dp Banner built in code, fed with the image
 * URLs of every entry in lists. Tapping a slide sends a signed-out user to the login screen. For a
 * signed-in user it follows the entry's android_url. The markers "mp" and "#" launch a WeChat mini
 * program. Any other value is opened as a URI, and if nothing can handle it, as an activity class
 * in this app.
 */
package com.example.jxky.myapplication.Adapter.HomePagerVllayout;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.example.jxky.myapplication.Util.BannerImageLoader;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.LoginActivity;
import com.example.mylibrary.HttpClient.Bean.HomePagerBean;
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

public class SingleBannerLayoutAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private LayoutHelper mHelper;
    /**
     * The banner's click position indexes this list, so it must stay in the same order as the
     * images built from it.
     */
    private List<HomePagerBean.ContentBean.BtlbBean> lists;
    /**
     * An Activity, not just a Context, because makeSceneTransitionAnimation needs one for the
     * login transition.
     */
    private Activity mContext;
    public SingleBannerLayoutAdapter(Activity context, LayoutHelper helper, List<HomePagerBean.ContentBean.BtlbBean> beanList){
        this.mHelper = helper;
        this.lists = beanList;
        this.mContext = context;
    }
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewItemHolder viewHolder = null;

        switch (viewType) {
            case 0:
                Banner banner = new Banner(mContext);
                int h  = DpPXUtil.dip2px(mContext,180);
                banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h));
                // The holder finds the banner with findViewById(0), so this id and that lookup
                // must match.
                banner.setId(0);
                viewHolder = new RecyclerViewItemHolder(banner);
                break;
            default:

                break;
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecyclerViewItemHolder recyclerViewHolder= ((RecyclerViewItemHolder)holder);
        List<String>  imagList = new ArrayList<String>();
        // URLs are added in list order, so slide i shows lists.get(i).
        for (int i=0;i<lists.size();i++){
            HomePagerBean.ContentBean.BtlbBean btlbBean = lists.get(i);
            imagList.add(btlbBean.getImg_url());
        }
        //设置banner样式
        recyclerViewHolder.banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        // All setters run before start(), as the banner's own comments require.
        recyclerViewHolder.banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        recyclerViewHolder.banner.setImages(imagList);
        //设置banner动画效果
        recyclerViewHolder.banner.setBannerAnimation(Transformer.Stack);
        //设置自动轮播，默认为true
        recyclerViewHolder.banner.isAutoPlay(true);
        //设置轮播时间
        recyclerViewHolder.banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        recyclerViewHolder.banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        recyclerViewHolder.banner.start();

        recyclerViewHolder.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // A missing user id means the user is signed out; the login screen opens with a
                // shared-element transition.
                if (SPUtils.getUserID()==null){
                    Intent  intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                }else {
                    // The slide index equals the list index, because imagList was built in the
                    // same order.
                    String AndroidUrl =lists.get(position).getAndroid_url();
                    // An empty android_url makes the tap do nothing.
                    if (!TextUtils.isEmpty(AndroidUrl)){
                        try{
                            if("mp".equals(AndroidUrl) || "#".equals(AndroidUrl)){
                                if(SPUtils.getUserID()==null){
                                    Intent  intent = new Intent(mContext, LoginActivity.class);
                                    mContext.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext).toBundle());
                                }else {
                                    IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    // JSONException is only printed, and the request is still sent
                                    // with whatever fields were added.
                                    JSONObject jsonObject=new JSONObject();
                                    try {
                                        jsonObject.put("user_id", SPUtils.getUserID());
                                        jsonObject.put("platform","Android");
                                        jsonObject.put("name","修理厂排行");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    // The page parameter is the entry's xcx_url, and d is the JSON
                                    // object in text form, carrying the user id, platform and
                                    // name.
                                    req.path = "/pages/index/index?page="+lists.get(position).getXcx_url()+"&d="+jsonObject;// 拉起小程序页面的可带参路径
                                    // The release build of the mini program is opened, not a
                                    // development or trial one.
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                }
                            }else {
                                // Any other value is treated as a URI and handed to whatever
                                // activity can view it.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(AndroidUrl));
                                mContext.startActivity(intent);
                            }
                        }catch(android.content.ActivityNotFoundException ex){
                            try {
                                Intent intent = new Intent();
                                // This fallback treats AndroidUrl as an activity class name in the
                                // app's own package.
                                ComponentName cn = new ComponentName(mContext,AndroidUrl);
                                intent.setComponent(cn);
                                mContext.startActivity(intent);
                            }catch (android.content.ActivityNotFoundException ex1){
                                Log.i("捕获最终异常",ex.toString());
                            }
                        }
                    }
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        // Always one item: the whole carousel, whatever the length of lists.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {
        public Banner  banner;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            banner =(Banner)itemView.findViewById(0);
        }
    }
}
