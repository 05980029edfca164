/*
 * Fills a vlayout grid section with large navigation icons from a list of BigNavBean items, one
 * cell per entry. Each cell inflates iv_item, shows the item's text at 13sp and loads its image
 * with Glide at 60dp square. Clicks are routed by the cell's position, not by the item's data.
 * Positions 0 and 1 open fixed activities, 2 and 3 open ShopTypeActivity with fixed category
 * extras and the stored location, 4 shares a web page to a WeChat chat, and any later position
 * shows a short toast.
 */
package com.example.jxky.myapplication.Adapter.NewHomePagerVllayout;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.example.jxky.myapplication.Util.WXUtil;
import com.example.jxky.myapplication.uis_1.GoodsZc.GoodsZcActivity;
import com.example.jxky.myapplication.uis_1.GroupCustomer.GroupCustomerActivity;
import com.example.jxky.myapplication.uis_1.NewStore.ShopTypeActivity;
import com.example.mylibrary.HttpClient.Bean.New.NewHomePagerBean;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * 首页大图导航金刚区
 */
public class GridHelper4Adapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must be
     * non-null and edits need a notify call to appear.
     */
    private List<NewHomePagerBean.DataBean.BigNavBean> bigNavBeanList;

    public GridHelper4Adapter(Context mContext, LayoutHelper helper, List<NewHomePagerBean.DataBean.BigNavBean> allSmallNav) {
        this.mHelper = helper;
        this.mContext = mContext;
        this.bigNavBeanList =allSmallNav;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // One type for every cell, matching the single branch in onCreateViewHolder.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerViewItemHolder holder = null;
        if (viewType==1){
            View view = LayoutInflater.from(mContext).inflate(R.layout.iv_item, viewGroup,false);
            holder = new RecyclerViewItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        RecyclerViewItemHolder holde1= (RecyclerViewItemHolder) holder;
        NewHomePagerBean.DataBean.BigNavBean bigNavBean=bigNavBeanList.get(position);
        holde1.tv.setVisibility(View.VISIBLE);
        holde1.tv.setText(bigNavBean.getContent());
        holde1.tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        // 60dp converted to pixels is used as the square size Glide decodes to, so the bitmap fits
        // the cell rather than the source image size.
        int wh = DpPXUtil.dip2px(mContext, 60);
        Glide.with(mContext)
                .load(bigNavBean.getImg_url())
                .override(wh,wh)
                .into(holde1.iv);
       // position is captured at bind time; if items shift without a rebind, the click still acts
       // on the old slot.
       holde1.iv.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
              Intent intent=new Intent();
              // Actions are tied to slots, so a reordered list shows different icons and labels
              // but keeps these destinations per slot.
              switch (position){
                  case 0:
                      /**
                       * 商品中心
                       */
                      intent.setClass(mContext,GoodsZcActivity.class);
                      mContext.startActivity(intent);
                      break;
                  case 1:
                      /**
                       * 加盟
                       */
                      intent.setClass(mContext, GroupCustomerActivity.class);
                      mContext.startActivity(intent);
                      break;
                  case 2:
                      /**
                       * 急救
                       */
                      intent.setClass(mContext, ShopTypeActivity.class);
                      intent.putExtra("category_id","238");
                      intent.putExtra("category","救急,救援,急救");
                      // ShopTypeActivity receives a category id, a comma-separated keyword list,
                      // the location read from SPUtils at click time and the entrance tag
                      // small_nav.
                      intent.putExtra("longitude_latitude", SPUtils.getLocation());
                      intent.putExtra("entrance","small_nav");
                      mContext.startActivity(intent);
                      break;
                  case 3:
                      /**
                       * 年审
                       */
                      intent.setClass(mContext, ShopTypeActivity.class);
                      intent.putExtra("category_id","244");
                      intent.putExtra("category","年审,年检,代审");
                      intent.putExtra("longitude_latitude", SPUtils.getLocation());
                      intent.putExtra("entrance","small_nav");
                      mContext.startActivity(intent);
                      break;
                  case 4:
                      // 分享加盟活动网页到微信会话
                      IWXAPI api=WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID");
                      WXWebpageObject webpage = new WXWebpageObject();
                      webpage.webpageUrl = "https://promo.example/doubleEleven/index.php?franchisee=11821,11821";
                      WXMediaMessage msg = new WXMediaMessage(webpage);
                      msg.title = "邀请您一起600元抢1200磁护养护大礼包";
                      msg.description = "现加盟示例车服会员，享5大会员权益，加盟600实得1200元，加盟金额翻翻，还送200元划痕！超值惊喜等你来!";
                      // The app icon resource is decoded into a bitmap and turned into bytes by
                      // WXUtil to serve as the message thumbnail.
                      Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_96);
                      msg.thumbData = WXUtil.bmpToByteArray(thumb, true);

                      SendMessageToWX.Req req = new SendMessageToWX.Req();
                      // The tag is "webpage" followed by the millisecond clock, so repeated shares
                      // get distinct tags unless two fall within the same millisecond.
                      req.transaction = buildTransaction("webpage");
                      req.message = msg;
                      // WXSceneSession targets a single chat conversation rather than the
                      // timeline.
                      req.scene =SendMessageToWX.Req.WXSceneSession;
                      api.sendReq(req);
                      break;
                  // Positions 5 and beyond only show a short toast.
                  default:
                      ToastUtils.showShortToast(mContext,"暂未开放");
                      break;
              }
           }
       });
    }





    @Override
    public int getItemCount() {
        return bigNavBeanList.size();
    }





    private class RecyclerViewItemHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv;
        public RecyclerViewItemHolder(View itemView) {
            super(itemView);
            iv=  itemView.findViewById(R.id.iv_item);
            tv= itemView.findViewById(R.id.tv_track);
        }

    }
    /**
     * Returns the clock value alone for a null type, otherwise the type with the clock appended.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
