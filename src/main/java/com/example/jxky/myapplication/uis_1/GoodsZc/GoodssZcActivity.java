/*
 * Screen that shows a shop's goods by category. On start it loads category names into the tabs.
 * Selecting a tab maps its index to a fixed list of category ids and requests the brands and
 * products for them. Each response rebuilds the side category adapter and, after the first load,
 * refills the goods list and scrolls it to the top. The two lists are kept in step: tapping a
 * category scrolls the goods list to it, and scrolling the goods list highlights the category of
 * its first visible row.
 */
package com.example.jxky.myapplication.uis_1.GoodsZc;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_1.GoodsZc.Adapter.GoodsZcAdapter;
import com.example.jxky.myapplication.uis_1.GoodsZc.Adapter.GoodsZcTypeAdapter;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsTypeBean;
import com.example.mylibrary.HttpClient.Bean.GoodsZcBean.GoodsZcListBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GoodssZcActivity extends MyBaseAcitivity {

    @BindView(R.id.tab_selelctor)
    TabLayout tab;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.recy_type)
    RecyclerView recy_type;
    @BindView(R.id.lv_goods)
    ListView lv_goods;
    @BindView(R.id.iv_gwc)
    ImageView iv_gwc;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.tv_go_pay)
    TextView tv_go_pay;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.ll_store)
    LinearLayout ll_store;

    /**
     * Replaced by each successful goods response. The type adapter built from it shares it by
     * reference, and so does the goods adapter on the first response.
     */
    private List<GoodsZcListBean.DataBean.ListBean> titleBeanlist = new ArrayList<>();
    private List<GoodsZcListBean.DataBean.ListBean.ProductBean> productBeanList = new ArrayList<>();
    private GoodsZcTypeAdapter typeAdapter;
    private GoodsZcAdapter goodsAdapter;
    /**
     * True until the first goods response creates goodsAdapter. Later responses reuse that
     * adapter.
     */
    private boolean isFirst = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_goodss_zc;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {
        tv_title.setText("好货在此");
        // Tabs are added only when this request returns. The listener below is registered right
        // after the request starts, so it is already in place for any selection made as the tabs
        // are added.
        getGoodsTabData();
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                // The tab index picks a hard-coded id list, independent of the titles loaded from
                // the server. An index above 7 matches no case and keeps the previous category_id.
                switch (tab.getPosition()){
                    case 0:
                        category_id = "195,199,201,202,266,277";
                        break;
                    case 1:
                        category_id = "207,276,278,289,290";
                        break;
                    case 2:
                        category_id = "190,208,233,275";
                        break;
                    case 3:
                        category_id = "255,265,267";
                        break;
                    case 4:
                        category_id = "228,236,272,280";
                        break;
                    case 5:
                        category_id = "186,279";
                        break;
                    case 6:
                        category_id = "268";
                        break;
                    case 7:
                        category_id = "297,299,301,303";
                        break;
                }
                // Runs on every selection, including an index that matched no case.
                getGoodsData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads category titles for shop 12 and adds one tab per title, in server order. Errors are
     * ignored. Nothing is added unless the status is "10000" and the category list is non-empty.
     */
    private void getGoodsTabData(){
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/product/Goodtuff/Shop_Product_Nav/?")
                .addParams("shop_id","12")
                .build()
                .execute(new GenericsCallback<GoodsTypeBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(GoodsTypeBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            if(response.getData().getCategory_data()!=null&&response.getData().getCategory_data().size()!=0) {
                                List<GoodsTypeBean.DataBean.CategoryDataBean> goodsCategoryList = new ArrayList<>();
                                goodsCategoryList = response.getData().getCategory_data();
                                for (int i = 0; i < goodsCategoryList.size(); i++) {
                                    tab.addTab(tab.newTab().setText(response.getData().getCategory_data().get(i).getTitle()));
                                }
                            }
                        }
                    }
                });
        // Logs the static GetRequest.Path value, read right after the request is started.
        Log.i("好货在此分类列表", GetRequest.Path);
    }

    /**
     * Comma-separated category ids sent with the goods request. It is null until a tab selection
     * sets it.
     */
    private String category_id;
    /**
     * Fetches brands and products for the current category_id. An empty list empties the brand
     * and goods lists; a null list leaves the previous content on screen.
     */
    private void getGoodsData(){
        OkHttpUtils.get()
                .tag(this)
                .url(ConstantUrl.newbaseUrl+"/mobile_index.php/product/Goodtuff/Shop_Brand/?")
                .addParams("shop_id","12")
                .addParams("category_id",category_id)
                .build()
                .execute(new GenericsCallback<GoodsZcListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(GoodsZcListBean response, int id) {
                        if (response.getStatus().equals("10000")) {
                            if(response.getData().getList()!=null) {
                                // The new list becomes the shared one, and the type adapter is
                                // rebuilt from it on every response.
                                titleBeanlist = response.getData().getList();
                                initGoodsTypeList();
                                // initGoodsTypeList runs before this because the goods list's
                                // scroll listener calls typeAdapter. AbsListView calls onScroll as
                                // soon as that listener is set.
                                if(isFirst){
                                    initGoodsList();
                                    isFirst = false;
                                }else {
                                    // Later responses clear the existing adapter's list, copy the
                                    // new items into it, and then jump back to the first row.
                                    goodsAdapter.add(titleBeanlist,true);
                                    lv_goods.setSelection(0);
                                }
                            }
                        }
                    }
                });
        Log.i("好货在此品牌列表和商品", GetRequest.Path);
    }

    /**
     * 初始化商品分类列表
     */
    private void initGoodsTypeList() {
        // Each call sets a fresh layout manager and a new adapter, and the new adapter starts with
        // position 0 highlighted.
        recy_type.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        typeAdapter = new GoodsZcTypeAdapter(this,titleBeanlist);
        recy_type.setAdapter(typeAdapter);
        typeAdapter.setOnClickListener(new GoodsZcTypeAdapter.OnClickListener() {
            @Override
            public void onclick(final int pos) {
                // Highlights first, then animates toward the row. The delayed setSelection, 100 ms
                // later, puts row pos at the top.
                typeAdapter.setSelectorPos(pos);
                lv_goods.smoothScrollToPosition(pos);
                lv_goods.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Goods rows and category rows come from the same list, so index pos names
                        // the same category in both. For example, tapping category 3 brings goods
                        // row 3 to the top.
                        lv_goods.setSelection(pos);
                    }
                }, 100);
            }
        });
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList(){
        // The adapter receives the current titleBeanlist. Later add calls change that list in
        // place, while this field is reassigned on each response.
        goodsAdapter = new GoodsZcAdapter(this,titleBeanlist);
        lv_goods.setAdapter(goodsAdapter);
        lv_goods.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Highlights the category whose goods row is topmost. For example, first visible
                // row 3 highlights category 3. This redraws the category list on every scroll
                // callback.
                typeAdapter.setSelectorPos(firstVisibleItem);
            }
        });
    }

    /**
     * Bound by ButterKnife to the action-bar back view.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back(){
        onBackPressed();
    }
}
