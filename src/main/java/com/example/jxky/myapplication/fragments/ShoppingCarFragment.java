/*
 * Shows the user's cart as a list of shop groups, each holding a nested list of items, and falls
 * back to a grid of suggested goods when the cart is empty or fails to load. A load runs each time
 * the fragment becomes visible: lazyLoadData fetches the groups, hands them to the outer adapter
 * and switches between the cart list and the empty layout, which also triggers getEmptyData. Both
 * adapters are built in initData, so that must run before any load, because the network callbacks
 * write into them. The edit toggle flips the isShow flag that every inner row reads when bound,
 * and leaving edit mode uploads every quantity through saveData. Checkout works on the checked
 * items of one group, and delete removes one item and then reloads the whole cart.
 */
package com.example.jxky.myapplication.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.MultiItemTypeAdapter;
import com.example.baserecyclerview.SpaceItemDecoration;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
import com.example.jxky.myapplication.uis_1.MainActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.JfOrderDetailsActivity;
import com.example.jxky.myapplication.uis_1.OrderDetails.PtOrderDetailsActivity;
import com.example.jxky.myapplication.uis_2.Me.BalancePackage.BalanceOrderActivity;
import com.example.mylibrary.HttpClient.Bean.BaseDataBean;
import com.example.mylibrary.HttpClient.Bean.BaseStringBean;
import com.example.mylibrary.HttpClient.Bean.ShopCarBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Shopping cart screen. The outer list holds one row per shop group, and each row holds its own
 * inner list of items. Selection totals live in each inner adapter and are rebuilt from the items'
 * checked flags whenever that row is rebound.
 */
public class ShoppingCarFragment extends BaseFragment {


    /**
     * ShoppingCarFragment_ViewBinding assigns these fields directly and clears them in unbind, so
     * they must stay non-private and are null outside the bound lifetime.
     */
    @BindView(R.id.tv_actionbar_title)
    TextView tv_title;
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    /**
     * This is the edit/done toggle. Its click is routed to changeStatus, and it is hidden whenever
     * the cart shows as empty.
     */
    @BindView(R.id.tv_actionbar_right)
    TextView tv_rihth;

    @BindView(R.id.recy_gwc)
    RecyclerView recy_gwc;

    /**
     * Shown in place of recy_gwc when the load fails or returns no groups. It hosts recy_empty,
     * the suggestion grid.
     */
    @BindView(R.id.ll_empty)
    View emtpylayout;

    @BindView(R.id.recy_empty)
    RecyclerView recy_empty;

    /**
     * The outer adapter over the shop groups. Quantity buttons rebind one of its rows, and
     * changeStatus rebinds all of them.
     */
    private CommonAdapter<ShopCarBean.DataBean> adapter;
    /**
     * Reassigned to the response list on every successful load. saveData walks it, so it reflects
     * the most recent load only.
     */
    private List<ShopCarBean.DataBean> beanList;
    /**
     * True while edit mode is on. Only changeStatus flips it.
     */
    private boolean Status = false;//编辑状态
    /**
     * Always the inverse of Status. Each inner row reads it on bind to choose between the
     * price/count labels (true) and the add/subtract controls (false).
     */
    private boolean isShow = true;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_gou_wu;
    }

    @Override
    public void initData() {
        tv_title.setText("购物车");
        tv_rihth.setText("编缉");
        tv_back.setVisibility(View.INVISIBLE);
        // The outer adapter is created before the suggestion grid. Neither depends on the other,
        // but both must exist before onVisible starts a request.
        initAdaper();

        initEmptyAdapter();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reloads on every visit. The groups are replaced with fresh response objects, so checked
        // flags set on the previous beans are dropped.
        lazyLoadData();
    }

    private void lazyLoadData() {

        Log.i("我的购物车",ConstantUrl.baseUrl + "orders/action_orders.php?m=car_lists" + "&userid=" + SPUtils.getUserID() + "&shop_id=-1");
        //userid	用户id
        //shop_id	传-1
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "orders/action_orders.php?m=car_lists")
                .addParams("userid", SPUtils.getUserID())
                .addParams("shop_id", "-1")
                .build().execute(new GenericsCallback<ShopCarBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is treated like an empty cart: the list and edit toggle are
                // hidden and suggestions are fetched instead.
                emtpylayout.setVisibility(View.VISIBLE);
                recy_gwc.setVisibility(View.GONE);
                tv_rihth.setVisibility(View.INVISIBLE);
                getEmptyData();
            }

            @Override
            public void onResponse(ShopCarBean response, int id) {
                // The same list object becomes both beanList and the adapter's data, so saveData
                // later reads the quantities the rows have changed.
                beanList = response.getData();
                adapter.add(beanList, true);
                // An empty response hides the edit toggle too, so edit mode cannot be entered on
                // an empty cart.
                if (beanList.size() == 0) {
                    emtpylayout.setVisibility(View.VISIBLE);
                    tv_rihth.setVisibility(View.INVISIBLE);
                    recy_gwc.setVisibility(View.GONE);
                    getEmptyData();
                } else {
                    emtpylayout.setVisibility(View.GONE);
                    tv_rihth.setVisibility(View.VISIBLE);
                    recy_gwc.setVisibility(View.VISIBLE);
                }


            }
        });


    }

    private void initAdaper() {
        beanList = new ArrayList<>();
        recy_gwc.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));

        // Each bind creates a fresh inner adapter. Because of that, the count and totalPrice
        // fields are rebuilt on every rebind from the dataChildBean.isChecked flags, which
        // survive.
        adapter = new CommonAdapter<ShopCarBean.DataBean>(MyApp.getInstance(), R.layout.gwc_item, beanList) {
            // Binds one shop group. index is this group's outer position: the quantity buttons use
            // it to rebind the row, and the delete dialog passes it on.
            @Override
            protected void convert(ViewHolder holder, final ShopCarBean.DataBean dataBean, final int index) {

                //设置商家名称
                holder.setText(R.id.tv_shopcar_business_name, dataBean.getShops_name());
                //设置显示数量
                final TextView tv_number = holder.getView(R.id.tv_count2);
                // The header starts at 0 items on bind; the inner adapter then recounts the items
                // still flagged checked.
                tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'> 0 </font> 件,"));
                // types also drives pricing below. "0" and "2" sum seal_price, while any other
                // value sums point.
                if ("2".equals(dataBean.getTypes())) {
                    holder.getView(R.id.tv_by_warning).setVisibility(View.VISIBLE);
                }
                //设置合计
                final TextView tv_hj = holder.getView(R.id.tv_bigshopcar_pice);
                // Placeholder shown when no item in the group is checked. The inner adapter's
                // initializer overwrites it otherwise.
                tv_hj.setText(Html.fromHtml("合计 <font color='#dc2b2c'> ¥ 0.00 </font>"));

                // Gets a new layout manager and adapter on every bind, so nothing from a previous
                // bind of this row carries over except the beans themselves.
                final RecyclerView InnerRecy = holder.getView(R.id.recy_gwc_inner);
                //获取第一层recyclerview的数据
                final List<ShopCarBean.DataBean.DataChildBean> InnList = dataBean.getData_child();

                //获取内中的数据
                InnerRecy.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
                // The instance initializer below runs once, when this adapter is created during
                // the outer bind, before any of its rows are bound.
                CommonAdapter<ShopCarBean.DataBean.DataChildBean> InnerAdapter = new CommonAdapter<ShopCarBean.DataBean.DataChildBean>
                        (MyApp.getInstance(), R.layout.shopping_car_item, InnList) {
                    // Running count and sum of the checked items in this group. They are seeded
                    // from the checked flags, then changed by checkbox toggles, one unit per item
                    // per toggle.
                    int count;
                    // count has no initializer and starts at 0 by Java default, matching
                    // totalPrice.
                    double totalPrice = 0;

                    {
                        // Example for types "0": two checked items, one with seal_price 12.5 and
                        // number 2, the other with seal_price 3.0 and number 1, give count 2 and
                        // totalPrice 25.0 + 3.0 = 28.0.
                        for (ShopCarBean.DataBean.DataChildBean child : InnList) {
                            if (child.isChecked()) {
                                count++;
                                if ("0".equals(dataBean.getTypes()) || "2".equals(dataBean.getTypes())) {
                                    totalPrice = totalPrice + child.getSeal_price() * child.getNumber();
                                } else {
                                    totalPrice = totalPrice + child.getPoint() * child.getNumber();
                                }
                            }
                        }
                        // With nothing checked, the outer bind's zero placeholders are left as
                        // they are.
                        if (count > 0) {
                            tv_hj.setText(Html.fromHtml("合计<font color='#dc2b2c'>¥" + totalPrice + "</font>"));
                            tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'>" + count + " </font> 件,"));
                        }
                    }

                    @Override
                    protected void convert(ViewHolder holder, final ShopCarBean.DataBean.DataChildBean dataChildBean, final int position) {
                        //设置适配器中的数据
                        //复选框
                        CheckBox cb = holder.getView(R.id.cb_shopping_car);
                        // Every item shows its checkbox in both modes.
                        cb.setVisibility(View.VISIBLE);
                        // The previous listener is cleared and the box is restored from the bean
                        // before the listener is attached, so restoring state does not shift the
                        // totals.
                        cb.setOnCheckedChangeListener(null);
                        // setChecked with no listener attached fires nothing, so only user taps
                        // reach the handler below.
                        cb.setChecked(dataChildBean.isChecked());
                        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                //记录当前选中状态
                                dataChildBean.setChecked(isChecked);
                                // Example: checking an item with seal_price 12.5 and number 2 in a
                                // types "0" group raises count by 1 and totalPrice by 25.0.
                                // Unchecking it takes the same amounts back off.
                                if (isChecked) {
                                    count++;
                                    if ("0".equals(dataBean.getTypes()) || "2".equals(dataBean.getTypes())) {
                                        //计算价格
                                        totalPrice = totalPrice + dataChildBean.getSeal_price() * dataChildBean.getNumber();
                                    } else {
                                        //计算积分价格
                                        totalPrice = totalPrice + dataChildBean.getPoint() * dataChildBean.getNumber();
                                    }

                                } else {
                                    // Kept in step with the increment above, so count matches the
                                    // number of checked items as long as each toggle is a real
                                    // state change.
                                    count--;
                                    if ("0".equals(dataBean.getTypes()) || "2".equals(dataBean.getTypes())) {
                                        // Subtracts with the item's current number. A number
                                        // change rebinds the row, which recounts the total first.
                                        totalPrice = totalPrice - dataChildBean.getSeal_price() * dataChildBean.getNumber();
                                    } else {
                                        totalPrice = totalPrice - dataChildBean.getPoint() * dataChildBean.getNumber();
                                    }
                                }
                                // totalPrice is printed as a raw double, for example "¥28.0", with
                                // no fixed two-decimal formatting.
                                tv_hj.setText(Html.fromHtml("合计<font color='#dc2b2c'>¥" + totalPrice + "</font>"));
                                tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'>" + count + " </font> 件,"));
                            }
                        });

                        //显示图片
                        ImageView iv = holder.getView(R.id.iv_show_pic);
                        // Falls back to the no-picture drawable when the image cannot be loaded.
                        Glide.with(MyApp.getInstance()).load(dataChildBean.getImg_url()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.bucket_no_picture).into(iv);
                        //商品名称
                        holder.setText(R.id.tv_commodity_name, dataChildBean.getTitle());
                        //设置价格
                        if ("1".equals(dataChildBean.getType())) {
                            holder.setText(R.id.tv_commodity_price, "¥" + dataChildBean.getPoint());
                        } else {
                            holder.setText(R.id.tv_commodity_price, "¥" + dataChildBean.getSeal_price());
                        }
                        //设置数量
                        holder.setText(R.id.tv_commodity_num, "x" + dataChildBean.getNumber());
                        // tv_jfsc_show_num is the quantity shown between the add and subtract
                        // buttons in edit mode.
                        holder.setText(R.id.tv_jfsc_show_num,""+dataChildBean.getNumber());

                        //隐藏的控制
                        LinearLayout layout = holder.getView(R.id.ll_gwc_add_subtract);
                        // Only one of the two layouts is visible at a time, and which one depends
                        // on the fragment-wide isShow.
                        if (isShow) {
                            holder.getView(R.id.tv_commodity_num).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_commodity_price).setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.tv_commodity_num).setVisibility(View.GONE);
                            holder.getView(R.id.tv_commodity_price).setVisibility(View.GONE);
                            layout.setVisibility(View.VISIBLE);
                        }

                        // Updated right away by the buttons so the new number shows before the row
                        // rebinds.
                        final TextView tv_show = holder.getView(R.id.tv_jfsc_show_num);
                        //减法
                        holder.getView(R.id.ib_sub).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Quantity never drops below 1 through this button. At 1 the tap
                                // does nothing, and removal goes through the delete icon.
                                int num = dataChildBean.getNumber();
                                if (num != 1) {
                                    num--;
                                    dataChildBean.setNumber(num);
                                    // The new number is held only on the bean until saveData
                                    // uploads it when edit mode is left.
                                    tv_show.setText("" + num);
                                    // Rebinds the whole outer row, which also rebuilds this inner
                                    // adapter and recounts the group totals from the checked items.
                                    adapter.notifyItemChanged(index);
                                }

                            }
                        });
                        //加法
                        holder.getView(R.id.ib_add).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // There is no upper limit here. The value is sent to the server
                                // only when edit mode ends.
                                int num = dataChildBean.getNumber();
                                num++;
                                dataChildBean.setNumber(num);
                                tv_show.setText("" + num);
                                adapter.notifyItemChanged(index);
                            }
                        });

                        // Asks for confirmation before any request is sent. Cancelling just
                        // dismisses the dialog.
                        holder.getView(R.id.iv_shopcar_delete).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                                dialog.setMessage("确认要删除该商品吗?");
                                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Delete receives both positions but refreshes by
                                        // reloading the whole cart.
                                        Delete(dataChildBean, index, position);
                                    }
                                });
                                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                    }


                };
                InnerRecy.setAdapter(InnerAdapter);
                // A tap anywhere on an item row opens its goods detail. position is the inner
                // position within this group.
                InnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //点击商品跳转商品详情

                        ShopCarBean.DataBean.DataChildBean dataBean = InnList.get(position);
                        Intent intent = new Intent(getActivity(), GodsXqActivity.class);
                        intent.putExtra("godsId", dataBean.getId());
                        // Detail is always opened with type "0", whatever the group's types.
                        intent.putExtra("type", "0");
                        startActivity(intent);

                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long presses unconsumed.
                        return false;
                    }
                });

                //合计后面的点击事件
                holder.getView(R.id.tv_bigshopcar_tellment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks out only this group's checked items. Other groups' selections are
                        // not included.
                        GoOrder(dataBean);
                    }
                });

            }
        };
        recy_gwc.setAdapter(adapter);

    }

    /**
     * 去下单
     *
     * @param dataBean
     */
    private void GoOrder(ShopCarBean.DataBean dataBean) {
        // Builds four parallel comma-separated lists from the checked items only, in item order.
        List<ShopCarBean.DataBean.DataChildBean> childlist = dataBean.getData_child();
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        StringBuilder sb4 = new StringBuilder();
        // Example: checked items with aid 11 and 15 and numbers 2 and 1 give car_id "11,15," and
        // num "2,1,". Each value, including the last, is followed by a comma.
        for (int i = 0; i < childlist.size(); i++) {
            ShopCarBean.DataBean.DataChildBean bean = childlist.get(i);
            if (bean.isChecked()) {
                sb1.append(bean.getShop_id()).append(",");
                sb2.append(bean.getAid()).append(",");
                sb3.append(bean.getNumber()).append(",");
                sb4.append(bean.getPro_id()).append(',');
            }


        }
        // Each checked item appends at least a comma, so an empty sb4 means nothing in the group
        // is checked.
        if (sb4.length() == 0) {
            ToastUtils.showShortToast(MyApp.context, "请选择商品");
        } else {
            Intent intent = new Intent();
            // types "0" goes to PtOrderDetailsActivity, with ptorder taken from the group's first
            // item whether or not that item is checked. "1" goes to JfOrderDetailsActivity, and
            // every other value, "2" included, goes to BalanceOrderActivity.
            if ("0".equals(dataBean.getTypes())) {//普通

                intent.putExtra("ptorder", dataBean.getData_child().get(0).getIs_point_product());
                intent.setClass(getActivity(), PtOrderDetailsActivity.class);
            } else if ("1".equals(dataBean.getTypes())) {//积分
                intent.setClass(getActivity(), JfOrderDetailsActivity.class);
            } else {
                intent.setClass(getActivity(), BalanceOrderActivity.class);

            }
            // These extras are sent the same way to all three order screens. iscar is always "0"
            // from this screen.
            intent.putExtra("shopid", sb1.toString());
            intent.putExtra("car_id", sb2.toString());
            intent.putExtra("num", sb3.toString());
            intent.putExtra("pro_id", sb4.toString());
            intent.putExtra("iscar", "0");
            startActivity(intent);
        }
    }

    /**
     * 删除
     *
     * @param dataChildBean
     * @param i             一级位置
     * @param position      二级位置
     */
    private void Delete(ShopCarBean.DataBean.DataChildBean dataChildBean, int i, int position) {
        //参数id    购物车ID
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=del")
                .addParams("id", dataChildBean.getAid())
                .build().execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseStringBean response, int id) {
                // A successful delete triggers a full reload, which rebuilds every row and drops
                // all checked flags. An error leaves the cart untouched.
                lazyLoadData();
            }
        });


    }

    /**
     * 点击编辑
     */
    @OnClick(R.id.tv_actionbar_right)
    public void changeStatus() {
        // Rebinding every outer row is what makes the inner rows pick up the new isShow, since
        // those rows read it only during bind.
        Status = !Status;
        if (Status) {
            tv_rihth.setText("完成");
            isShow = false;
            adapter.notifyDataSetChanged();
        } else {
            tv_rihth.setText("编辑");
            isShow = true;
            adapter.notifyDataSetChanged();
            // Runs only when leaving edit mode. It uploads whatever quantities the beans hold,
            // whether or not they changed.
            saveData();
        }
    }

    /**
     * 点击完成保存购物车的数量
     */
    private void saveData() {
        // Covers every item in every group, checked or not, as three parallel comma lists that
        // each end in a comma. The response is ignored and the cart is not reloaded afterwards.
        StringBuilder sb1 = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        StringBuilder sb3 = new StringBuilder();
        // If no load has succeeded yet, beanList is the empty list from initAdaper, and all three
        // lists are sent as empty strings.
        for (int i = 0; i < beanList.size(); i++) {

            List<ShopCarBean.DataBean.DataChildBean> datalist = beanList.get(i).getData_child();
            for (int j = 0; j < datalist.size(); j++) {
                ShopCarBean.DataBean.DataChildBean childbean = datalist.get(j);
                sb1.append(childbean.getAid()).append(",");
                sb2.append(childbean.getNumber()).append(",");
                sb3.append(childbean.getPro_id()).append(",");
            }


        }
        //上传购物车数量
        //car_id     购物车ID （逗号分隔）
        //number     购物车数量 （逗号分隔)
        //goods_id   商品ID （逗号分隔)

        OkHttpUtils.post()
                .url(ConstantUrl.baseUrl + "orders/action_orders_shoppingcars.php?m=number_upload")
                .tag(this)
                .addParams("car_id", String.valueOf(sb1))
                .addParams("number", String.valueOf(sb2))
                .addParams("goods_id", String.valueOf(sb3))
                .addParams("shop_id", String.valueOf(-1))
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                    }
                });

    }

    /**
     * 返回去首页
     */
    @OnClick(R.id.tv_back_main)
    public void go() {
        ((MainActivity) getActivity()).select(0);
    }


    /**
     * The suggestion grid shown in the empty layout. It is created in initEmptyAdapter and filled
     * by getEmptyData.
     */
    private CommonAdapter<BaseDataBean.DataBean> emptyAdaper;

    //为猜你喜欢的内容
    public void getEmptyData() {
        // Fetches a fixed query of suggested goods. It runs on every empty or failed cart load,
        // and a failure leaves the grid as it was.
        OkHttpUtils.get().url(ConstantUrl.baseUrl + "mindex/action_index.php?m=category&sales=desc&tyre=3&resetcate=1,4,206,3&minsales=1&pagesize=3").tag(this).build().execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(BaseDataBean response, int id) {
                List<BaseDataBean.DataBean> data = response.getData();
                emptyAdaper.add(data, true);
            }
        });
        Log.i("购物车猜你喜欢", GetRequest.Path);

    }


    private void initEmptyAdapter() {
        final List<BaseDataBean.DataBean> emptyList = new ArrayList<>();
        // A two-column grid. The spacing decoration is added each time this method runs.
        recy_empty.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recy_empty.addItemDecoration(new SpaceItemDecoration(10, 2));
        emptyAdaper = new CommonAdapter<BaseDataBean.DataBean>(MyApp.getInstance(), R.layout.gridview_item, emptyList) {
            @Override
            protected void convert(ViewHolder holder, BaseDataBean.DataBean dataBean, int position) {
                //图片
                ImageView iv = holder.getView(R.id.iv_history_goods);
                // Converts 178 dp to pixels for this screen's density, and the image is then
                // loaded at that square size.
                int wh = DpPXUtil.dip2px(mContext, 178);
                Glide.with(mContext).load(dataBean.getImg_url()).diskCacheStrategy(DiskCacheStrategy.SOURCE).override(wh, wh).into(iv);
                //名称
                holder.setText(R.id.tv_history_goods_name, dataBean.getGoods_name());
                //价格
                TextView tv_price = holder.getView(R.id.tv_history_goods_pice);
                // Only the number is enlarged, and the currency sign stays normal size.
                tv_price.setText(Html.fromHtml("¥<big>" + dataBean.getSeal_price() + "</big>"));
                //销量
                TextView tv_sales = holder.getView(R.id.tv_history_goods_sales);
                tv_sales.setText(Html.fromHtml("销量:  <font color='#ff0000'><big>" + dataBean.getSales() + "</big>"));

            }

        };

        recy_empty.setAdapter(emptyAdaper);

        emptyAdaper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the same goods detail screen as a cart item tap, also with type "0".
                BaseDataBean.DataBean dataBean = emptyList.get(position);
                //跳转商品详情
                Intent intent = new Intent(getActivity(), GodsXqActivity.class);
                intent.putExtra("godsId", dataBean.getId());
                intent.putExtra("type", "0");
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

}
