/*
 * Shows a member-card balance screen: an overall balance, a count and a hint at the top, and below
 * them a paged list of per-shop balances loaded from the server. Each onResume sets page back to 0
 * and calls getData, which fills the header through initUi and hands the first ten rows to the
 * adapter. Scrolling until the last row is fully visible calls LoadMore, which raises page and
 * appends the next ten rows, with isLoading blocking overlapping requests. Both response callbacks
 * use the adapter, so initRecy (run from doBusiness) has to have built it before a response
 * arrives. Tapping a row opens QueryBalanceActivity for that row's shop.
 */
package com.example.jxky.myapplication.uis_2.Me.BalancePackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DensityUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBalanceBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VipBalanceActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_all_balance1)
    TextView tv_all_balance;
    @BindView(R.id.tv_xlc_num1)
    TextView tv_xlc_num;
    @BindView(R.id.recy_xlc)
    RecyclerView recy_xlc;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Binds each BalanceListBean to xlc_balance_item in convert and shares balanceListBeen as its
     * backing list, so row positions index that list directly.
     */
    private CommonAdapter<VipCardBalanceBean.DataBeanX.DataBean.BalanceListBean> adapter;
    /**
     * Server page index, starts at 0 and is raised by LoadMore; onResume sets it back to 0,
     * so a reload after returning asks for the first page again.
     */
    private  int page;
    /**
     * True while a LoadMore request is in flight, so no further page is asked for until it ends.
     */
    private boolean isLoading;
    /**
     * The adapter is built on this list and adds each page to it, so it holds every row shown.
     */
    private  List<VipCardBalanceBean.DataBeanX.DataBean.BalanceListBean>
                                    balanceListBeen=new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_car_balance_list;
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only sets up the list here; the first data request is made from onResume.
        initRecy();
    }

    /**
     * 获取服务器数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 0;
        // getData neither reads nor sets isLoading, so a scroll-triggered LoadMore can still start
        // while this first-page request is pending.
        getData();
    }

    /**
     * Asks for one page of ten rows for the stored user id; the response is parsed into
     * VipCardBalanceBean, and errors are dropped, so the screen keeps whatever it showed before.
     */
    private void getData() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+ "mobile_index.php/balance_item/Balance_Combo/Balance_Statement/")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("page",""+page)
                .addParams("pagesize", "10")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<VipCardBalanceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipCardBalanceBean response, int id) {
                        // Only the status string "10000" counts as success; any other status
                        // leaves the header and the rows untouched.
                        if ("10000".equals(response.getStatus())) {
                             //初始化UI的数据
                              initUi(response.getData().getData());
                              // The header is refreshed even when the list is null or empty, but
                              // in that case the rows are not handed over, so any earlier rows
                              // stay on screen.
                              if (response.getData().getData().getBalance_list() != null &&
                                      response.getData().getData().getBalance_list().size() > 0) {
                                  //设置门店数据
                                      // The true flag goes with the first page and false with
                                      // appended pages in LoadMore, so here the rows are taken to
                                      // be replaced rather than added.
                                      adapter.add(response.getData().getData().getBalance_list(),true);
                              }
                        }
                    }
                });

        // Reads the static GetRequest.Path right after the request is started, before any response
        // has come back.
        Log.i("会员卡查看余额",GetRequest.Path);
    }

    private void initUi(VipCardBalanceBean.DataBeanX.DataBean data) {
         // Concatenating onto "" turns numbers into text; a null value would show as the word
         // "null".
         tv_all_balance.setText(""+data.getOverall_balance());
         tv_xlc_num.setText(""+data.getTotal());
         tv_hint.setText(data.getTishi());
    }


    private void initRecy() {
        recy_xlc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CommonAdapter<VipCardBalanceBean.DataBeanX.DataBean.BalanceListBean>(this, R.layout.xlc_balance_item, balanceListBeen) {
            @Override
            protected void convert(ViewHolder holder, VipCardBalanceBean.DataBeanX.DataBean.BalanceListBean balanceListBean, int position) {
                //设置图片
                ImageView iv_xlc = holder.getView(R.id.iv_xlc);
                // DensityUtil converts the 36 dp icon size to pixels, and override makes Glide
                // load the image at that square size.
                int wh = DensityUtil.dp2px(mContext, 36);

                Glide.with(mContext)
                        .load(balanceListBean.getHead_img())
                        .override(wh,wh)
                        .into(iv_xlc);
                  holder.setText(R.id.tv_xlc_name,balanceListBean.getShop_name());
                  // Wraps the raw balance in fixed text, e.g. a balance of 12.5 shows as 剩余:12.5元.
                  holder.setText(R.id.tv_balance,"剩余:"+balanceListBean.getBalance()+"元");
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //查询门店余额
                Intent intent = new Intent(MyApp.context, QueryBalanceActivity.class);
                // Reads the row from balanceListBeen, the adapter's own backing list, so the shop
                // id belongs to the tapped row.
                intent.putExtra("shop_id",balanceListBeen.get(position).getShop_id());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        recy_xlc.setAdapter(adapter);
        recy_xlc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When no row is fully visible this is -1 (RecyclerView.NO_POSITION), which can
                // never match getItemCount() - 1 on a non-empty list; with ten rows loaded, the
                // check passes once index 9 is fully visible.
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // Fires when the last row of a non-empty list is fully visible and no LoadMore
                // request is still in flight.
                if (!isLoading && layoutManager.getItemCount() > 0
                        && lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    //进行加载更多
                    LoadMore();
                }
            }
        });

    }

    /**
     * 加载更多
     */
    private void LoadMore() {
        // Raised before the request is sent, so the first LoadMore after onResume asks for page 1.
        page++;
        // Set before the request so that further onScrolled calls while it runs do not start
        // another page.
        isLoading = true;
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl+ "mobile_index.php/balance_item/Balance_Combo/Balance_Statement/")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("page",""+page)
                .addParams("pagesize", "10")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<VipCardBalanceBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cleared so that later scrolling can ask for a page again.
                        isLoading = false;
                    }

                    @Override
                    public void onResponse(VipCardBalanceBean response, int id) {
                        // Cleared before the status check, so a non-success reply also lets later
                        // scrolling ask again.
                        isLoading = false;
                        if ("10000".equals(response.getStatus())) {
                            if (response.getData().getData().getBalance_list() != null &&
                                    response.getData().getData().getBalance_list().size() > 0) {
                                //设置门店数据
                                // Appends to the rows already shown; an empty or null page adds
                                // nothing.
                                adapter.add(response.getData().getData().getBalance_list(),false);
                            }
                        }
                    }
                });

    }

    @OnClick(R.id.iv_back)
    public void back() {
        // The back arrow acts like the system back key.
        onBackPressed();
    }
}
