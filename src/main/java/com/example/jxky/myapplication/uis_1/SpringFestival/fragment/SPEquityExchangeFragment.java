/*
 * Shows the signed-in user's Spring Festival equity cards in a vertical list and routes each
 * card's action button either to SPEquityExchangeActivity or to a WeChat mini-program share.
 * onCreateView inflates the layout, wires the views and builds the adapter before it requests
 * data, so the response callback can fill adapter1 or reveal rl_default_page. Each bound row first
 * resets its button, then styles it by the card title, then lets the giving fields override the
 * text and the click action. The host must be a SpringFestivalActivity, because onAttach casts it
 * and the back button calls onBackPressed on it.
 */
package com.example.jxky.myapplication.uis_1.SpringFestival.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.Util.WXUtil;
import com.example.jxky.myapplication.uis_1.SpringFestival.SPEquityExchangeActivity;
import com.example.jxky.myapplication.uis_1.SpringFestival.SpringFestivalActivity;
import com.example.mylibrary.HttpClient.Bean.SpringFestivalPackage.SPEquityExchangeBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SPEquityExchangeFragment extends Fragment {

    /**
     * Host activity cast in onAttach; the back button's click uses it, so it must be set before
     * any click.
     */
    private SpringFestivalActivity activity1;
    private CommonAdapter<SPEquityExchangeBean.DataBean> adapter1;
    private RecyclerView recy_goods;
    private TextView tv_back;
    private TextView tv_title;
    private RelativeLayout rl_two_top;
    /**
     * Starts empty and is the list the adapter is built around; getData later points this field at
     * the server's list before passing it to the adapter.
     */
    private List<SPEquityExchangeBean.DataBean> beanList = new ArrayList<>();
    private RelativeLayout rl_default_page;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equity_exchange, container, false);
        // Views must be found before initRecy attaches the adapter and before getData, whose
        // callback uses adapter1 and rl_default_page.
        initView(view);
        initRecy();
        getData();
        return view;
    }

    private void initView(View view) {
        recy_goods = (RecyclerView) view.findViewById(R.id.recy_goods);
        rl_two_top = (RelativeLayout) view.findViewById(R.id.rl_two_top);
        rl_default_page = (RelativeLayout) view.findViewById(R.id.rl_default_page);
        tv_title = (TextView) view.findViewById(R.id.tv_actionbar_title);
        tv_title.setText("权益兑换");
        tv_back = (TextView) view.findViewById(R.id.tv_actionbar_back);
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity1.onBackPressed();
            }
        });

    }

    /***
     * 获取权益列表数据
     */
    private void getData() {
        // Requests the equity list for the stored user id, tagged with this fragment.
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/spring_festival/Springfestival/exchange?")
                .addParams("user_id", SPUtils.getUserID())
                .build()
                .execute(new GenericsCallback<SPEquityExchangeBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A detached fragment has no activity, so no toast is shown in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        ToastUtils.showShortToast(getActivity(), "暂无权益");
                    }

                    @Override
                    public void onResponse(SPEquityExchangeBean response, int id) {
                        // Only status "10000" is handled; any other status leaves both the list
                        // and the default page unchanged. With that status, an empty data list
                        // shows rl_default_page instead of rows.
                        if ("10000".equals(response.getStatus())) {
                            if (response.getData().size() > 0) {
                                beanList = response.getData();
                                adapter1.add(beanList, true);
                            } else {
                                rl_default_page.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // Logs GetRequest.Path under the 权益列表 tag right after the request is queued, not when the
        // reply arrives.
        Log.i("权益列表", GetRequest.Path);
    }

    /***
     * 初始化recyclerview
     */
    private void initRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Rows reuse the spring_festival_goods_item layout; convert runs for every bound position,
        // including on recycled holders.
        adapter1 = new CommonAdapter<SPEquityExchangeBean.DataBean>(getActivity(), R.layout.spring_festival_goods_item, beanList) {
            @Override
            protected void convert(ViewHolder holder, final SPEquityExchangeBean.DataBean dataBean, int position) {
                final ImageView iv_bg = holder.getView(R.id.iv_bg);//上半部分的背景
                Glide.with(mContext).load(dataBean.getCard_img()).into(iv_bg);
                final TextView tv_go_pay = holder.getView(R.id.tv_go_pay);
                final TextView tv_send_friend = holder.getView(R.id.tv_send_friend);
                // Recycled holders keep the previous row's text, color and listener, so the button
                // is reset to the default label with no click action, and the send-friend button
                // is hidden, before any branch below applies.
                tv_send_friend.setVisibility(View.GONE);
                tv_go_pay.setText(R.string.sp_go_pay);
                tv_go_pay.setOnClickListener(null);

                /***--------------------判断赠送与自用  begin----------------------*/
                if ("立即使用".equals(dataBean.getTitle())) {
                    // The title chooses the first styling: "立即使用" gets #D82619 text and a listener
                    // that opens SPEquityExchangeActivity with the card id, while "分享给好友" gets
                    // #FFEFA1 text but no listener here. Any other title keeps the reset defaults.
                    tv_go_pay.setText(dataBean.getTitle());
                    tv_go_pay.setBackground(getResources().getDrawable(R.drawable.hd_button));
                    tv_go_pay.setTextColor(Color.parseColor("#D82619"));
                    tv_go_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyApp.context, SPEquityExchangeActivity.class);
                            intent.putExtra("id", dataBean.getId());
                            startActivity(intent);
                        }
                    });
                } else if ("分享给好友".equals(dataBean.getTitle())) {
                    tv_go_pay.setText(dataBean.getTitle());
                    tv_go_pay.setBackground(getResources().getDrawable(R.drawable.hd_button));
                    tv_go_pay.setTextColor(Color.parseColor("#FFEFA1"));
                }

                TextView tv_send_moblie = holder.getView(R.id.tv_send_moblie);
                // Hidden by default for the same recycling reason; the giving checks below may
                // show it.
                tv_send_moblie.setVisibility(View.GONE);
                // The giving fields are checked after the title styling and override its text and
                // listener. Example: title "分享给好友", is_giving 1 and giving_user_id equal to the
                // stored user id give the label "立即使用", the #FFEFA1 color left by the title
                // branch, a 赠送人 line with the giving mobile, and a launch listener. With is_giving
                // 0 and a different id, only the title styling remains.
                if (dataBean.getIs_giving() == 1 && dataBean.getGiving_user_id() == Integer.parseInt(SPUtils.getUserID())) {
                    tv_send_moblie.setVisibility(View.VISIBLE);
                    tv_send_moblie.setText("赠送人:" + dataBean.getGiving_mobile());
                    tv_go_pay.setText("立即使用");
                    tv_go_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyApp.context, SPEquityExchangeActivity.class);
                            intent.putExtra("id", dataBean.getId());
                            startActivity(intent);
                        }
                    });
                } else if (dataBean.getIs_giving() == 1 && dataBean.getGiving_user_id() != Integer.parseInt(SPUtils.getUserID())) {
                    // When giving_user_id differs from the stored user id, the row shows the 受赠人
                    // line, and the button becomes a WeChat mini-program share.
                    tv_send_moblie.setVisibility(View.VISIBLE);
                    tv_send_moblie.setText("受赠人:" + dataBean.getGiving_mobile());
                    tv_go_pay.setText("分享给好友");
                    tv_go_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //            展示微信小程序
                            IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                            // Builds a mini-program message that points at the new-year goods page
                            // with tab 1.
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
                            miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
                            miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
                            miniProgramObj.path = "activity-branch/new-year-20/goods/index?tab=" + "1";            //小程序页面路径
                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                            msg.title = "您的好友送您一份大礼快来领取！";                    // 小程序消息title
                            msg.description = "  ";               // 小程序消息desc

                            // The thumbnail is decoded from a bundled drawable on each click and
                            // converted to bytes for thumbData.
                            Bitmap thumb = BitmapFactory.decodeResource(MyApp.context.getResources(), R.drawable.springfestivalwx);
                            msg.thumbData = WXUtil.bmpToByteArray(thumb, true);  // 设置缩略图

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // The transaction string is "miniProgram" followed by the current
                            // milliseconds, so each send gets its own id unless two sends fall in
                            // the same millisecond.
                            req.transaction = buildTransaction("miniProgram");
                            req.message = msg;
                            // WXSceneSession sends the message to a chat the user picks in WeChat.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            api.sendReq(req);
                        }
                    });

                }
                else if(dataBean.getIs_giving() ==0 && dataBean.getGiving_user_id() == Integer.parseInt(SPUtils.getUserID()) ){
                    // Not given and owned by the stored user: the contact line is shown, and the
                    // button opens SPEquityExchangeActivity with the card id.
                    tv_send_moblie.setVisibility(View.VISIBLE);
                    tv_go_pay.setText("立即使用");
                    tv_go_pay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(MyApp.context, SPEquityExchangeActivity.class);
                            intent.putExtra("id", dataBean.getId());
                            startActivity(intent);
                        }
                    });

                }
                /***--------------------判断赠送与自用  end ----------------------*/
            }
        };
        //点击事件
        adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recy_goods.setAdapter(adapter1);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts the host; attaching to any other activity type throws ClassCastException here.
        activity1 = (SpringFestivalActivity) activity;

    }

    private static String buildTransaction(final String type) {
        // A null type yields just the millisecond count; otherwise the type is prefixed, e.g.
        // "miniProgram" followed by the digits of System.currentTimeMillis().
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
