/*
 * Shows a store's introduction page: name, phone, opening hours, address, a text description, an
 * image banner and a horizontal list of technicians. doBusiness sets the action bar, starts an
 * asynchronous GET for the shop id taken from the launching intent, and creates the technician
 * adapter in the same call. The response handler then feeds that adapter and calls initUi, which
 * fills the text views and starts the banner. Only a response whose status is the string "10000"
 * updates the page; errors and other statuses leave the views as they were laid out.
 */
package com.example.jxky.myapplication.uis_1.NewStore;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.New.NewShopIntroBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.CircleImageView.GlideRoundTransform;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 门店简介
 */

public class NewStoreIntroActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_phone)
    TextView tv_shop_phone;
    @BindView(R.id.tv_shop_time)
    TextView tv_shop_time;
    @BindView(R.id.tv_shop_address)
    TextView tv_shop_address;
    @BindView(R.id.tv_shop_intro)
    TextView tv_shop_intro;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;

    @BindView(R.id.recy_technician)
    RecyclerView recy_technician;

    @BindView(R.id.ll_tech)
    LinearLayout ll_tech;


    /**
     * Read from the "shop_id" intent extra; when the extra is absent it is 0, and the request is
     * sent with shop_id=0.
     */
    private int shop_id;

    /**
     * Set only from a successful response; initUi and initBanner read it, and they run only after
     * it has been set.
     */
    private NewShopIntroBean.DataBean.IntroBean introBean;

    /**
     * Starts empty so the adapter built in initTechnicianList has a list to hold; onResponse
     * replaces this field with the server's list and passes that list to the adapter through add.
     */
    private List<NewShopIntroBean.DataBean.TechnicianListBean> technicianListBeen = new ArrayList<>();
    private CommonAdapter<NewShopIntroBean.DataBean.TechnicianListBean> technicianListAdapter;

    @Override
    public void initParms(Bundle parms) {
        shop_id = getIntent().getIntExtra("shop_id", 0);

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_intro;
    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("门店简介");
        // The back label's text is emptied, but the view is still bound to back().
        tv_back.setText("");

        // onResponse calls technicianListAdapter.add, so the adapter must exist by the time a
        // response is delivered; it is built right after the request is started.
        getData();
        initTechnicianList();
    }

    private void getData() {
            OkHttpUtils.get()
                    .tag(this)
                    .url(ConstantUrl.newbaseUrl+"/mobile_index.php/shop/Shop/Shop_Intro?")
                    .addParams("shop_id", shop_id + "")
                    .build()
                    .execute(new GenericsCallback<NewShopIntroBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(NewShopIntroBean response, int id) {
                            // The null check and the status string "10000" gate every update;
                            // response.getData() is then used without a null check of its own.
                            if(response!=null&& "10000".equals(response.getStatus())){
                                introBean =response.getData().getIntro();
                                technicianListBeen = response.getData().getTechnician_list();
                                // A null technician list hides the whole technician section. A
                                // non-null list, even an empty one, goes to the adapter and the
                                // section stays visible.
                                if(technicianListBeen!=null){
                                    technicianListAdapter.add(technicianListBeen, true );
                                }else {
                                    ll_tech.setVisibility(View.GONE);
                                }
                                initUi();
                            }
                        }
                    });
            // Logs GetRequest.Path under the page's tag just after execute is called, before any
            // response arrives.
            Log.i("门店简介", GetRequest.Path);
    }
    private void initUi(){
        // An explanation equal to "" hides the intro view. Any other value is shown as HTML after
        // a dark "门店介绍" heading and a line break.
        if ("".equals(introBean.getShop_explain())) {
            tv_shop_intro.setVisibility(View.GONE);
        } else {
            tv_shop_intro.setText(Html.fromHtml("<font color='#2e2e2e'>门店介绍</font><br>" + introBean.getShop_explain()));
        }

        tv_shop_name.setText(introBean.getShop_name());
        tv_shop_phone.setText(introBean.getMobile());
        // Opening hours are the start and end times joined by "~"; for example, "9:00" and "18:00"
        // become "9:00~18:00".
        tv_shop_time.setText(introBean.getStart_time()+"~"+introBean.getEnd_time());
        tv_shop_address.setText(introBean.getShop_address());

        initBanner();
    }
    private void initTechnicianList(){
        // Uses a horizontal, non-reversed linear layout, so technicians scroll sideways in list
        // order.
        recy_technician.setLayoutManager(new LinearLayoutManager(MyApp.context,LinearLayoutManager.HORIZONTAL,false));

        technicianListAdapter = new CommonAdapter<NewShopIntroBean.DataBean.TechnicianListBean>(this, R.layout.technician_evaluate_item,technicianListBeen) {
            @Override
            protected void convert(ViewHolder holder, NewShopIntroBean.DataBean.TechnicianListBean technicianListBean, int position) {
                // A null entry leaves its item's views as inflated instead of failing.
                if(technicianListBean!=null){
                    ImageView iv_technician = (ImageView) holder.getView(R.id.iv_technician);
                    // The head image is center-cropped first and then passed through
                    // GlideRoundTransform with 3.
                    Glide.with(mContext)
                            .load( technicianListBean.getHead_img())
                            .transform(new CenterCrop(mContext),
                                    new GlideRoundTransform(mContext,3))
                            .into(iv_technician);
                    TextView tv_technician = (TextView) holder.getView(R.id.tv_describe);
                    // Renders as HTML: the description, then a space, then the username in color
                    // #ffe220.
                    tv_technician.setText(Html.fromHtml(technicianListBean.getTechnicians_describe() + " <font color='#ffe220'>" + technicianListBean.getUsername() + "</font>"));
                }

            }
        };
        recy_technician.setAdapter(technicianListAdapter);

    }


    private void initBanner() {
        List<String> ImageList = new ArrayList<>();
        // Copies the shop's image entries into a new list that the banner takes as its images.
        for (int i =0 ;i<introBean.getShop_imgs().size();i++ ){
            ImageList.add(introBean.getShop_imgs().get(i));
        }
        banner.setBannerStyle(BannerConfig.NOT_INDICATOR);//指示器样式
        banner.setImageLoader(new BannerImageLoader());//图片轮播
        banner.setImages(ImageList);
        banner.setBannerAnimation(Transformer.DepthPage);//效果
        // Auto-play is off, so the 1500 ms delay, which is the auto-play interval, is set without
        // being used to turn pages.
        banner.isAutoPlay(false);//自动播放
        banner.setDelayTime(1500);
        banner.start();
    }

    /**
     * Banner loader that loads each entry with Glide, center-cropping and then applying
     * GlideRoundTransform with 6, with the application context given to both transforms.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            Glide.with(context)
                    .load(path)
                    .transform(new CenterCrop(MyApp.context), new GlideRoundTransform(MyApp.context, 6))
                    .into(imageView);

        }
    }
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        // Bound to tv_actionbar_back through @OnClick, so a tap reaches here through the debounced
        // listener the binding installs.
        onBackPressed();
    }
}
