/*
 * Shows a store's goods in a two-column grid and queries them again when the filter bar changes
 * the sort options. initData sets up the grid and registers this fragment as the filter bar's
 * callback, then initRecy reads shopId and the serializable "key" bean from the arguments and
 * builds the adapter from the bean's foot list. A filter click stores its sales and byPrice values
 * and calls Refresh. Refresh requests the category endpoint for this shop and maps each returned
 * item into a FootBean for the adapter. Tapping a grid cell opens the goods detail screen.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindDrawable;
import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.View.CustomFilterBar;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataListBean;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.SotreXqBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 全部商品
 */
public class AllGoodsFragment extends BaseFragment implements CustomFilterBar.FilterBarClick {
    @BindView(R.id.recy_all_goods)
    RecyclerView recy;
    @BindView(R.id.filterBar)
    CustomFilterBar filterBar;
    @BindDrawable(R.drawable.shop_icon_sort)
    Drawable d;
    @BindDrawable(R.drawable.shop_icon_sort2)
    Drawable d2;
    @BindDrawable(R.drawable.shop_icon_sort3)
    Drawable d3;
    private String shopId;
    private CommonAdapter<SotreXqBean.DataBeanX.FootBean> adapter;
    /**
     * Sales sort value from the last filter click; null until the first click, and sent as the
     * sales parameter by Refresh.
     */
    private String parms1;
    /**
     * Price sort value from the last filter click, sent as byprice by Refresh.
     */
    private String parms2;
    public AllGoodsFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_goods;
    }

    @Override
    public void initData() {
        recy.addItemDecoration(new SpaceItemDecoration(10,2));
        // Two columns per row.
        recy.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Registers this fragment so filter bar clicks reach click(), which drives Refresh.
        filterBar.setFilterBarClick(this);

        initRecy();
    }
    private void initRecy() {
        // 230dp converted to pixels once and used as the square override size for every goods
        // image.
        final int wh = DpPXUtil.dip2px(MyApp.getInstance(),230);
        // 取出数据
        shopId = getArguments().getString("shopId");
        SotreXqBean.DataBeanX bean = (SotreXqBean.DataBeanX) getArguments().getSerializable("key");
        // When the bean is missing no adapter is created, and a later Refresh skips
        // adapter.add.
        if (bean != null) {
            final List<SotreXqBean.DataBeanX.FootBean> footBeanList = bean.getFoot();
            // An empty initial list hides the filter bar, so its sort options are not offered.
            if (footBeanList.size()==0) {
                filterBar.setVisibility(View.GONE);
            }
            adapter = new CommonAdapter<SotreXqBean.DataBeanX.FootBean>(MyApp.getInstance(),R.layout.gridview_item,footBeanList) {
                @Override
                protected void convert(ViewHolder holder, SotreXqBean.DataBeanX.FootBean footBean, int position) {
                    ImageView iv = holder.getView(R.id.iv_history_goods);
                    if (footBean.getPic() != null) {
                        // An image is loaded only when pic is non-null, and bucket_no_picture is
                        // shown if the load fails.
                        Glide.with(MyApp.getInstance()).load(footBean.getPic()).override(wh,wh).error(R.drawable.bucket_no_picture).into(iv);
                    }
                    holder.setText(R.id.tv_history_goods_name,footBean.getTitle());
                    // The price gets a ¥ prefix, and sales are wrapped in the monthly-sales label
                    // with the 件 unit.
                    holder.setText(R.id.tv_history_goods_pice,"¥"+footBean.getSeal_price());
                    holder.setText(R.id.tv_history_goods_sales,"月销量"+footBean.getSales()+"件");
                }
            };
            recy.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                  // 跳转到商品详情

                    SotreXqBean.DataBeanX.FootBean bean = footBeanList.get(position);
                    Intent intent = new Intent(getActivity(),GodsXqActivity.class);
                    intent.putExtra("godsId",bean.getGoods_id());
                    intent.putExtra("type","0");
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

    }
    /**
     //请求全部列表的接口
     */
    public void Refresh() {



        // The fixed query parameters in the URL are combined with shop_id, sales and byprice taken
        // from the fields.
        OkHttpUtils.get()
                .url(ConstantUrl.baseUrl + "mindex/action_index.php?m=category&shop_goods=1&tyre=3&only=1")
                .tag(this)
                .addParams("shop_id",shopId)
                .addParams("sales",parms1)
                .addParams("byprice",parms2)
                .build()
                .execute(new GenericsCallback<BaseDataListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("门店详情走错误", e.toString());
                    }

                    @Override
                    public void onResponse(BaseDataListBean response, int id) {

                        // Each result is copied into a new FootBean (img_url to pic, goods_name to
                        // title, id to goods_id, plus price and sales) so the existing grid row
                        // binding can display it.
                        List<BaseDataListBean.DataBean> lists = response.getData();
                        List<SotreXqBean.DataBeanX.FootBean> tempList = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            BaseDataListBean.DataBean xBean = lists.get(i);
                            SotreXqBean.DataBeanX.FootBean footBean = new SotreXqBean.DataBeanX.FootBean();
                            footBean.setPic(xBean.getImg_url());
                            footBean.setSeal_price(xBean.getSeal_price());
                            footBean.setTitle(xBean.getGoods_name());
                            footBean.setSales(xBean.getSales());
                            footBean.setGoods_id(xBean.getId());
                            tempList.add(footBean);
                        }

                        // The adapter is null when the "key" bean was missing, and the results are
                        // then dropped.
                        if (adapter != null) {
                            adapter.add(tempList,true);
                        }


                    }
                });
        Log.i("门店全部商品", GetRequest.Path);
    }
    @Override
    public void click(String sales, String byPrice) {
        // Both values are stored before Refresh so the request carries them.
        parms1 = sales;
        parms2 = byPrice;
        Refresh();

    }
}
