/*
 * Builds an in-store order from a cart or balance-item list and submits it. Launch extras set the
 * store and a mode string in from ("1", "2" or "3"). initBaiduMap starts periodic location fixes,
 * and the first fix drives a chain of requests: getShoppingCarList, then getOrderList, then initUi
 * and, for Balance orders, getShopBalance. Picker screens for store, technician, phone and coupon
 * return through onActivityResult into shared fields such as mdId, franchisee_id, technician_id,
 * discticket_id and goods_price, and a time picker fills appoint_time. submitOrder validates these
 * fields and then calls ptGoPay or shows a balance confirmation dialog, and both send the same
 * order-creation request.
 */
package com.example.jxky.myapplication.uis_1.NewStore.Order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DoubleUtil;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.View.DialogFragment.AlterDialogFragment;
import com.example.jxky.myapplication.uis_1.BaseStoreActivity;
import com.example.jxky.myapplication.uis_1.NewStore.Coupon.OrderYhqActivity;
import com.example.jxky.myapplication.uis_2.Me.AddressManager.AddressActivity;
import com.example.jxky.myapplication.wxapi.WXPayEntryActivity;
import com.example.mylibrary.HttpClient.Bean.New.CheckPayTypeSelectorPageBean;
import com.example.mylibrary.HttpClient.Bean.New.ShoppingCarListBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreBaseBean;
import com.example.mylibrary.HttpClient.Bean.New.StoreOrderListBean;
import com.example.mylibrary.HttpClient.Bean.New.SubmitOrderBean;
import com.example.mylibrary.HttpClient.Bean.UpKeepCardBean.VipCardBalanceXlcBean;
import com.example.mylibrary.HttpClient.ConstantUrl;
import com.example.mylibrary.HttpClient.OkHttpUtils;
import com.example.mylibrary.HttpClient.callback.GenericsCallback;
import com.example.mylibrary.HttpClient.request.GetRequest;
import com.example.mylibrary.HttpClient.utils.JsonGenericsSerializator;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;
import com.my.views.library.SwichButton.SwitchButton;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 门店提交订单
 */
public class StoreOrderListActivity extends MyBaseAcitivity {
    @BindView(R.id.tv_actionbar_back)
    TextView tv_back;
    @BindView(R.id.tv_actionbar_title)
    TextView tv_tile;
    @BindView(R.id.tv_order_phone2)
    TextView tv_order_phone;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.tv_order_address)
    TextView tv_order_address;
    @BindView(R.id.tv_order_time2)
    TextView tv_order_time;
    @BindView(R.id.tv_order_technician2)
    TextView tv_technician;
    @BindView(R.id.recy_goods)
    RecyclerView recy_goods;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_work_cost)
    TextView tv_work_cost;
    @BindView(R.id.tv_yhq)
    TextView tv_yhq;
    @BindView(R.id.tv_yhq2)
    TextView tv_yhq2;
    /**
     * Shows the amount still to pay. initUi, switchButton, getShopBalance and onActivityResult
     * each rewrite it from their own inputs.
     */
    @BindView(R.id.tv_jzf_price)
    TextView tv_jzf_price;
    @BindView(R.id.baiduMap)
    MapView mMapView;
    @BindView(R.id.et_message)
    EditText et_message;
    /**
     * Shows how much of the balance is deducted. It is set together with tv_jzf_price whenever the
     * balance split is recomputed.
     */
    @BindView(R.id.tv_jf_dk)
    TextView tv_jf_dk;

    @BindView(R.id.balance_swich_button)//余额开关
            SwitchButton sb;
    @BindView(R.id.tv_vip_balance)//余额还有多少
            TextView tv_vip_balance;
    /**
     * This row shows the applied coupon. It appears when initUi picks a default coupon or request
     * 100 returns one, and result code 101 hides it.
     */
    @BindView(R.id.ll_yhq2)
    LinearLayout ll_yhq2;
    @BindView(R.id.ll_yhq)
    LinearLayout ll_yhq;
    /**
     * The two balance rows. Turning the switch on shows both of them, and turning it off hides
     * only ll_jf2.
     */
    @BindView(R.id.ll_jf1)
    LinearLayout ll_jf1;
    @BindView(R.id.ll_jf2)
    LinearLayout ll_jf2;
    @BindView(R.id.ll_yhm)
    LinearLayout ll_yhm;
    @BindView(R.id.tv_yhq_code)
    TextView tv_yhq_code;
    @BindView(R.id.tv_vip_balances)
    TextView tv_vip_balances;

    /**
     * Mode string, compared only against the literals "1", "2" and "3" with the literal first. A
     * null from getStringExtra, returned when the extra is missing, therefore matches no branch.
     * initParms replaces this default.
     */
    private String from = "1";//来自哪个页面
    /**
     * Launch store id, sent with the cart, order-page, cart-clearing and order-creation requests.
     * A store pick overwrites it for a moment before tempShop_id restores it in modes "2" and "3".
     */
    private int shop_id;//门店id
    private String shop_address;//门店地址
    private String phone;//门店电话
    private String shop_name;//门店名称
    private String car_id;
    private LocationClient mLocationClient;//百度定位
    private MyLocationListener myLocationListener;//百度定位监听
    /**
     * Only the time picker sets this, in yyyy-MM-dd HH:mm:ss form, and it stays null until a time
     * is chosen. submitOrder checks the label text, not this field, to see whether a time was
     * picked.
     */
    private String appoint_time;//到店时间
    private String telNumber;//手机号
    private String userName;//用户姓名
    private String provinceName;//省
    private String cityName;//市
    private String countyName;//县(区)
    private String detailInfo;//详细地址
    /**
     * Starts as the launch shop_id in doBusiness and becomes the picked store id after request
     * 104. It is sent as franchisee_id on order creation.
     */
    private String franchisee_id;//加盟商id
    private CommonAdapter<StoreOrderListBean.DataBean.ListBean> adapter;//商品列表适配
    /**
     * Starts as the empty list handed to the adapter. getOrderList replaces the reference with the
     * server list before passing that list to adapter.add.
     */
    private List<StoreOrderListBean.DataBean.ListBean> list = new ArrayList<>();//商品列表
    /**
     * Null until a cart or balance-item response arrives with a non-empty list. initUi and the
     * coupon results in onActivityResult read its Seal_total as the subtotal before any coupon.
     */
    private ShoppingCarListBean.DataBean shoppingcarbean;
    /**
     * Null until getOrderList succeeds. technician() returns early while it is null, and coupon()
     * passes it to the coupon screen.
     */
    private StoreOrderListBean.DataBean orderdataBean;
    private BaiduMap mBaiduMap = null;//百度地图控制器
    private double storeLongitude;//门店的经度
    private double storeLatitude;//门店的纬度
    /**
     * Location fixes repeat on a timer set in initBaiduMap. This flag lets the data loading, map
     * centering and store marker run on the first fix only.
     */
    private boolean isFristLocation = true;//是否一进来就获取自己的定位
    /**
     * Sent as remark on order creation. The text watcher installed by initUi updates it.
     */
    private String message = "";//留言信息
    /**
     * The value 0 means no technician has been chosen. It is reset to 0 whenever a new store is
     * picked, and it is sent as text.
     */
    private int technician_id;//技师id

    /**
     * Cart item ids joined by commas, with a trailing comma: ids 5 and 7 give "5,7,". Each
     * successful cart response appends to it without clearing it first. It is sent as car_id and
     * as car_ids.
     */
    private StringBuilder sb1 = new StringBuilder();
    /**
     * Id of the store that will serve the order, as text. In modes "2" and "3", submitOrder and
     * technician() refuse to go on while it is empty. Mode "3" fills it at once unless shop_id is
     * 12; in every other case request 104 fills it.
     */
    private String mdId;
    /**
     * Copy of the launch shop_id, taken in doBusiness for the modes that let the user pick a
     * store.
     */
    private int tempShop_id;
    private String name;
    private String order_seqno;
    private String order_buy_type;
    private String order_id;
    /**
     * Amount due after the coupon, as text, and null until initUi runs. Balance switching only
     * changes what is displayed, while submitOrder compares this value with balance_amount.
     */
    private String goods_price;//应付价格
    /**
     * Payable amount returned by order creation. It is forwarded to the payment or success screen
     * in place of goods_price.
     */
    private double amount_pay_able;
    private String Is_OpenPay;//是否开启支付
    /**
     * Always 2 in this class. It is passed to WXPayEntryActivity as version.
     */
    private int version = 2;
    /**
     * Null until getShopBalance receives a balance. That request is made only for orders whose
     * order_buy_type is Balance.
     */
    private String balance_amount;//可用于抵扣的余额
    private String is_balance = "0";//0代表不使用余额抵扣  1代表使用
    private List<StoreOrderListBean.DataBean.DefBean> defBeanList = new ArrayList<>();//优惠券列表信息
    /**
     * An empty string means no coupon; otherwise it holds the coupon id as text. initUi's
     * best-coupon pick or coupon result 100 sets it, and result 101 clears it.
     */
    private String discticket_id = "";

    /**
     * Needs storeLongitude and storeLatitude extras that hold numbers, because Double.parseDouble
     * throws on null or non-numeric text. A missing shop_id becomes 0. The map SDK is set up here,
     * before doBusiness reaches the map in initBaiduMap.
     */
    @Override
    public void initParms(Bundle parms) {
        shop_id = getIntent().getIntExtra("shop_id", 0);
        from = getIntent().getStringExtra("from");
        shop_address = getIntent().getStringExtra("shop_address");
        phone = getIntent().getStringExtra("phone");
        shop_name = getIntent().getStringExtra("shop_name");
        storeLongitude = Double.parseDouble(getIntent().getStringExtra("storeLongitude"));
        storeLatitude = Double.parseDouble(getIntent().getStringExtra("storeLatitude"));
        car_id = getIntent().getStringExtra("car_id");
        SDKInitializer.initialize(getApplicationContext());
        // GCJ02 is the same coordinate type that initBaiduMap asks the location client for.
        SDKInitializer.setCoordType(CoordType.GCJ02);//这里一定要放在initialize完成之后调用
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_store_order_list;
    }

    /**
     * initBaiduMap runs first, but its location fixes arrive later. By then initGoodsRecy has
     * created the adapter that the getOrderList response fills. Mode "1" uses the launch store as
     * it is. Mode "2" always asks for a store pick. Mode "3" turns balance deduction on by default
     * and asks for a pick only when shop_id is 12.
     */
    @Override
    public void doBusiness(Context mContext) {
        tv_tile.setText("提交订单");
        tv_order_phone.setText(SPUtils.getDefaultPhone());
        tv_store_name.setText(shop_name);
        initBaiduMap();
        initGoodsRecy();
        franchisee_id = String.valueOf(shop_id);
        if ("2".equals(from)) {
            tempShop_id = shop_id;
            tv_order_address.setText("请在此选择为您服务的修理厂");
        } else if ("3".equals(from)) {
            tv_store_name.setText("健行快养官方旗舰店");
            // Sets the switch, is_balance and both balance rows the same way switchButton does for
            // a checked switch.
            sb.setChecked(true);
            is_balance = "1";
            ll_jf1.setVisibility(View.VISIBLE);
            ll_jf2.setVisibility(View.VISIBLE);
            if (shop_id == 12) {
                tempShop_id = shop_id;
                tv_order_address.setText("请在此选择为您服务的修理厂");
            } else {
                mdId = String.valueOf(shop_id);
                tv_order_address.setText(shop_name);
            }
        }
    }

    /**
     * Opens the store picker with request 104 only in mode "2", or in mode "3" when shop_id is 12;
     * any other tap does nothing. In these modes request 104 restores shop_id from tempShop_id, so
     * the condition still holds for repeated picks.
     */
    @OnClick(R.id.tv_order_address)
    public void orderAddress() {
        if ("2".equals(from)) {
            Intent intent = new Intent(this, BaseStoreActivity.class);
            startActivityForResult(intent, 104);
        } else if ("3".equals(from)) {
            if (shop_id == 12) {
                Intent intent = new Intent(this, BaseStoreActivity.class);
                startActivityForResult(intent, 104);
            }
        }
    }

    /**
     * Request 103 only updates the shown phone text. The telNumber sent with the order is read
     * from SPUtils in userInfo.
     */
    @OnClick(R.id.tv_order_phone2)
    public void userAddress() {
        Intent intent = new Intent(this, AddressActivity.class);
        startActivityForResult(intent, 103);
    }


    /**
     * Mode "1" needs the order-page data and a nonzero technician value before it opens the
     * technician list for the launch store. Other modes open the list for the store in mdId. The
     * choice comes back as request 105.
     */
    @OnClick(R.id.tv_order_technician2)
    public void technician() {
        if ("1".equals(from)) {
            if (orderdataBean == null) {
                return;
            }
            if (orderdataBean.getTechnician() == 0) {
                ToastUtils.showShortToast(StoreOrderListActivity.this, "此店铺暂未设置服务技师");
            } else {
                Intent intent = new Intent(this, StoreOrderTechnicianActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("shop_id", shop_id);
                startActivityForResult(intent, 105);
            }
        } else {
            // Without mdId a store must be picked first, because mdId is parsed as the
            // technician's shop id.
            if (TextUtils.isEmpty(mdId)) {
                ToastUtils.showShortToast(StoreOrderListActivity.this, "请先选择服务门店");
            } else {
                Intent intent = new Intent(this, StoreOrderTechnicianActivity.class);
                intent.putExtra("from", from);
                intent.putExtra("shop_id", Integer.valueOf(mdId));
                startActivityForResult(intent, 105);
            }

        }

    }


    @OnClick(R.id.tv_order_time2)
    public void time() {
        Date date = new Date();//当前时间
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Log.i("当前时间", dateFormat.format(date));
        // Splits the yyyy-MM-dd text. Characters 0 to 3 give the year and 8 onward the day.
        // Characters 5 and 6 give the month, lowered by one because Calendar months count from 0,
        // so "03" becomes 2.
        int year = Integer.parseInt(dateFormat.format(date).substring(0, 4));
        int month = Integer.parseInt(dateFormat.format(date).substring(5, 7)) - 1;
        int day = Integer.parseInt(dateFormat.format(date).substring(8));

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The range starts today, so earlier days cannot be chosen.
        startDate.set(year, month, day);
        // Picker dates end on the last day of next year.
        endDate.set(year + 1, Calendar.DECEMBER, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This is where the label's text changes from its placeholder. submitOrder
                // compares the label with that placeholder to see whether a time was chosen.
                tv_order_time.setText(Html.fromHtml("<font color='#2e2e2e'>" + getTime(date) + "</font>"));
                appoint_time = getTimes(date);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false}) //不显示秒
                .setCancelText("取消") //取消按钮文字
                .setSubmitText("确定") //确认按钮文字
                .setTitleSize(20) //标题文字大小
                .setOutSideCancelable(false) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true) //是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.GREEN)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false) //是否显示为对话框样式
                .build();
        pvTime.show();
    }

    /**
     * Short display form with month, day, hour and minute, and no year.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * Full form with year and seconds, stored in appoint_time and sent with the order.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Outside mode "3" it asks the server to clear this user's cart for shop_id, ignores the
     * reply, and leaves at once without waiting. onKeyDown sends the same request for the hardware
     * back key.
     */
    @OnClick(R.id.tv_actionbar_back)
    public void back() {
        if (!"3".equals(from)) {
            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("shop_id", shop_id + "")
                    .build()
                    .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                        }

                        @Override
                        public void onResponse(StoreBaseBean response, int id) {
                        }
                    });
        }

        onBackPressed();
    }

    /**
     * 是否开通余额抵扣
     */
    @OnClick(R.id.balance_swich_button)
    public void switchButton() {
        if (sb.isChecked()) {
            is_balance = "1";
            ll_jf1.setVisibility(View.VISIBLE);
            ll_jf2.setVisibility(View.VISIBLE);

            tv_vip_balance.setText(Html.fromHtml("可用会员卡抵扣<font color='#F23A3A'>" + balance_amount + "</font>元<small><small><font color='#DCDCDC'>(不足部分需要支付)</font>"));
            tv_jf_dk.setText("¥" + balance_amount);
            // A null balance means getShopBalance has not stored one, so nothing is deducted and
            // the full goods_price is shown.
            if (balance_amount != null) {
                if (Double.parseDouble(goods_price) <= Double.parseDouble(balance_amount)) {
                    tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥0</big></font>"));
                    tv_jf_dk.setText("¥" + goods_price);
                } else {
                    double price = DoubleUtil.sub(Double.valueOf(goods_price), Double.valueOf(balance_amount));
                    tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + price + "</big></font>"));
                    tv_jf_dk.setText("¥" + balance_amount);
                }
            } else {
                tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + goods_price + "</big></font>"));
                tv_jf_dk.setText("¥0");
            }
        } else {
            // Turning the switch off hides only ll_jf2 and leaves ll_jf1 visible. Both branches
            // below show the full goods_price.
            is_balance = "0";
            ll_jf2.setVisibility(View.GONE);
            if (balance_amount != null) {
                tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + goods_price + "</big></font>"));
            } else {
                tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + goods_price + "</big></font>"));
            }

        }
    }

    /**
     * 获取购物车的列表
     */
    private void getShoppingCarList(final BDLocation location) {
        if ("1".equals(from)) {
            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Showproducts/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("shop_id", shop_id + "")
                    .build()
                    .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("StoreOrderListActivity", e.getMessage());
                        }

                        @Override
                        public void onResponse(ShoppingCarListBean response, int id) {
                            if (response.getStatus().equals("10000") && response.getData().getList().size() != 0) {
                                shoppingcarbean = response.getData();
                                // The ids gathered here identify the cart rows for both the
                                // order-page request and order creation.
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    sb1.append(response.getData().getList().get(i).getId() + ",");
                                }
                                getOrderList(location);
                            }
                        }
                    });
        } else if ("2".equals(from)) {
            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.newbaseUrl + "/mobile_index.php/shop/Shop_Car/Showproducts/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("shop_id", shop_id + "")
                    .build()
                    .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("StoreOrderListActivity", e.getMessage());
                        }

                        @Override
                        public void onResponse(ShoppingCarListBean response, int id) {
                            if (response.getStatus().equals("10000") && response.getData().getList().size() != 0) {
                                shoppingcarbean = response.getData();
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    sb1.append(response.getData().getList().get(i).getId() + ",");
                                }
                                getOrderList(location);
                            }
                        }
                    });
        } else if ("3".equals(from)) {
            OkHttpUtils.get().tag(this)
                    .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/BalanceList/?")
                    .addParams("user_id", SPUtils.getUserID())
                    .addParams("shop_id", shop_id + "")
                    .build()
                    .execute(new GenericsCallback<ShoppingCarListBean>(new JsonGenericsSerializator()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i("StoreOrderListActivity", e.getMessage());
                        }

                        @Override
                        public void onResponse(ShoppingCarListBean response, int id) {
                            if (response.getStatus().equals("10000") && response.getData().getList().size() != 0) {
                                shoppingcarbean = response.getData();
                                for (int i = 0; i < response.getData().getList().size(); i++) {
                                    sb1.append(response.getData().getList().get(i).getId() + ",");
                                }
                                getOrderList(location);
                            }
                        }
                    });
        }

        Log.i("购物车列表", GetRequest.Path);
    }

    /**
     * Fetches the member-card balance for shop_id. getOrderList starts this request just before it
     * calls initUi, and initUi sets the goods_price that this reply parses. The reply applies the
     * deduction display without reading the switch state. A null balance shows zero deducted and
     * the full goods_price.
     */
    private void getShopBalance() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/balance_item/Balance_Combo/Balance_Users/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("source", "Android")
                .build()
                .execute(new GenericsCallback<VipCardBalanceXlcBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(VipCardBalanceXlcBean response, int id) {
                        // Any status other than "10000" leaves balance_amount null.
                        if ("10000".equals(response.getStatus())) {
                            balance_amount = response.getData().getBalance();
                            if (balance_amount != null) {
                                tv_vip_balance.setText(Html.fromHtml("可用会员卡抵扣<font color='#F23A3A'>" + balance_amount + "</font>元<small><small><font color='#DCDCDC'>(不足部分需要支付)</font>"));
                                if (Double.parseDouble(goods_price) <= Double.parseDouble(balance_amount)) {
                                    tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥0</big></font>"));
                                    tv_jf_dk.setText("¥" + goods_price);
                                } else {
                                    double v = DoubleUtil.sub(Double.valueOf(goods_price), Double.valueOf(balance_amount));
                                    tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + v + "</big></font>"));
                                    tv_jf_dk.setText("¥" + balance_amount);
                                }
                            } else {
                                tv_vip_balance.setText(Html.fromHtml("可用会员卡抵扣<font color='#F23A3A'>0</font>元<small><small><font color='#DCDCDC'>(不足部分需要支付)</font>"));
                                tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + goods_price + "</big></font>"));
                                tv_jf_dk.setText("¥0");
                            }
                        }
                    }
                });

        Log.i("余额还有多少", GetRequest.Path);
    }

    /**
     * 订单列表信息
     */
    private void getOrderList(BDLocation location) {

        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "mobile_index.php/order/Submit_Order_Page/Submit_Go_Car/?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("shop_id", shop_id + "")
                .addParams("car_id", sb1.toString())
                .addParams("longitude_latitude", location.getLongitude() + "," + location.getLatitude())
                .build()
                .execute(new GenericsCallback<StoreOrderListBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(StoreOrderListBean response, int id) {
                        if (response != null && response.getStatus().equals("10000")) {
                            shop_address = response.getData().getShop_address();
                            // Only mode "1" shows the store address. Modes "2" and "3" keep the
                            // picker prompt or store name set in doBusiness, but the store-name
                            // label below is overwritten in every mode.
                            if ("1".equals(from)) {
                                tv_order_address.setText("地址:" + shop_address);
                            }
                            tv_store_name.setText(response.getData().getShop_name());
                            order_buy_type = response.getData().getOrder_buy_type();
                            // Balance-type orders also fetch the card balance that the deduction
                            // uses.
                            if ("Balance".equals(order_buy_type)) {
                                getShopBalance();
                            }
                            orderdataBean = response.getData();
                            list = orderdataBean.getList();
                            defBeanList = orderdataBean.getDef();
                            adapter.add(list, true);
                            initUi();
                        }
                    }
                });

        Log.i("下单页面", GetRequest.Path);

    }

    /**
     * Asks the user to confirm a purchase that the card balance fully covers, quoting the given
     * amount in the title. Confirming sends the same order-creation request as ptGoPay. It then
     * opens WXPayEntryActivity when the server's Is_OpenPay is "open", and otherwise
     * OrderSuccessActivity with pay type 余额支付. Cancelling only closes the dialog.
     */
    private void showAlertDialog(final String balance) {
        final AlterDialogFragment dialogFragment = new AlterDialogFragment();
        Bundle bd = new Bundle();
        bd.putString("title", "本次会员卡余额充足,成功抵扣" + balance + "元,实际支付0元,确认购买?");
        dialogFragment.setArguments(bd);
        dialogFragment.show(getSupportFragmentManager(), "balance");
        dialogFragment.setOnClick(new AlterDialogFragment.CustAlterDialgoInterface() {
            @Override
            public void cancle() {
                dialogFragment.dismiss();
            }

            @Override
            public void sure() {
                OkHttpUtils.get().tag(this)
                        .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order/OrderCreateApi?")
                        .addParams("user_id", SPUtils.getUserID())//用户id
                        .addParams("car_ids", sb1.toString())//购物车记录详情
                        .addParams("shop_id", shop_id + "")//店铺id
                        .addParams("franchisee_id", franchisee_id)//加盟商id
                        .addParams("order_from", "1")//订单来源标识
                        .addParams("appoint_time", appoint_time)//预约时间
                        .addParams("remark", message)//备注信息
                        .addParams("telNumber", telNumber)//用户手机号
                        .addParams("userName", userName)//用户姓名
                        .addParams("provinceName", provinceName)//省
                        .addParams("cityName", cityName)//市
                        .addParams("countyName", countyName)//区
                        .addParams("detailInfo", detailInfo)//详细地址
                        .addParams("discticket_id", discticket_id)//优惠券ID
                        .addParams("technician_id", technician_id + "")//技师id
                        .addParams("is_balance", is_balance)
                        .build()
                        .execute(new GenericsCallback<SubmitOrderBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showShortToast(MyApp.context, e.getMessage());
                            }

                            @Override
                            public void onResponse(SubmitOrderBean response, int id) {
                                if (response != null && response.getStatus().equals("10000")) {
                                    order_seqno = response.getData().getOrder_seqno();
                                    order_id = response.getData().getOrder_id();
                                    amount_pay_able = response.getData().getAmount_pay_able();
                                    Is_OpenPay = response.getData().getIs_OpenPay();
                                    if ("open".equals(Is_OpenPay)) {
                                        Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                        intent.putExtra("order_seqno", order_seqno);//订单号
                                        intent.putExtra("version", version);
                                        intent.putExtra("goods_price", amount_pay_able + "");//支付金额
                                        intent.putExtra("order_id", order_id);//订单id
                                        intent.putExtra("shop_id", shop_id);//店铺id
                                        intent.putExtra("is_balance", is_balance);
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(MyApp.context, OrderSuccessActivity.class);
                                        intent.putExtra("goods_price", amount_pay_able + "");
                                        intent.putExtra("pay_type", "余额支付");
                                        intent.putExtra("order_id", order_id);
                                        intent.putExtra("shop_id", shop_id);
                                        startActivity(intent);
                                    }


                                }
                            }
                        });
                Log.i("提交订单", GetRequest.Path);
            }


        });


    }


    /**
     * Binds each goods row: a square thumbnail loaded by Glide at the size dip2px gives for 40,
     * then the title, the quantity and the unit price.
     */
    private void initGoodsRecy() {
        recy_goods.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<StoreOrderListBean.DataBean.ListBean>(this, R.layout.order_goods_item, list) {
            @Override
            protected void convert(ViewHolder holder, StoreOrderListBean.DataBean.ListBean listBean, int position) {
                int w = DpPXUtil.dip2px(mContext, 40);
                ImageView iv = holder.getView(R.id.iv_goods_photo);
                Glide.with(mContext).load(listBean.getImg_url()).override(w, w).into(iv);
                holder.setText(R.id.tv_goods_name, listBean.getTitle());
                holder.setText(R.id.tv_goods_num, "数量:" + listBean.getNumber());
                holder.setText(R.id.tv_goods_price, "¥" + listBean.getSeal_price());
            }
        };
        recy_goods.setAdapter(adapter);


    }

    /**
     * 更新UI
     */
    private void initUi() {
        tv_goods_price.setText("¥" + shoppingcarbean.getSeal_total());
        tv_work_cost.setText("¥" + shoppingcarbean.getMan_hour_cost());
        goods_price = String.valueOf(shoppingcarbean.getSeal_total());
        tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + shoppingcarbean.getSeal_total() + "</big></font>"));
        tv_yhq.setText(Html.fromHtml("<font color='#fa3314'>" + defBeanList.size() + "张可用</font>"));

        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is not stored, so clearing the box keeps the last non-empty message
                // in message.
                if (!s.toString().equals("")) {
                    message = s.toString();
                }

            }
        });
        //当有优惠券时 默认使用最优券
        if (defBeanList.size() != 0) {
            // Picks the coupon with the largest Full_reduction. The strict < keeps the first of
            // equal values, so reductions 10, 25 and 25 choose the second coupon. If no reduction
            // is above 0, discticket_id stays empty while -¥0 is still shown.
            double tempPrice = 0;
            for (int i = 0; i < defBeanList.size(); i++) {
                if (tempPrice < Double.parseDouble(defBeanList.get(i).getFull_reduction())) {
                    tempPrice = Double.parseDouble(defBeanList.get(i).getFull_reduction());
                    discticket_id = String.valueOf(defBeanList.get(i).getId());
                }
            }
            tv_yhq.setText(Html.fromHtml("<font color='#fa3314'>-¥" + tempPrice));
            ll_yhq2.setVisibility(View.VISIBLE);
            tv_yhq2.setText(Html.fromHtml("<font color='#fa3314'>-¥" + tempPrice));
            // goods_price becomes the DoubleUtil.sub result of the subtotal and the chosen
            // reduction, replacing the Seal_total value set above.
            double price = DoubleUtil.sub(shoppingcarbean.getSeal_total(), Double.valueOf(tempPrice));
            tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + price + "</big></font>"));
            goods_price = String.valueOf(price);
        }


        // A technician value of 0 means the store has none. technician() shows the same message in
        // mode "1".
        if (orderdataBean.getTechnician() == 0) {
            tv_technician.setText("此店铺暂未设置服务技师");
        }

    }


    /**
     * Request 100 returns the chosen coupon. Result code 101 from any request removes the coupon.
     */
    @OnClick(R.id.tv_yhq)
    public void coupon() {
        Intent intent = new Intent(this, OrderYhqActivity.class);
        intent.putExtra("bean", orderdataBean);
        startActivityForResult(intent, 100);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
        Log.i(TAG, "onResume");
    }


    /**
     * Stops location updates and clears mMapView. onReceiveLocation returns early when mMapView is
     * null, so a fix delivered after this does not touch the destroyed map.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView = null;
        Log.i(TAG, "onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        Log.i(TAG, "onPause");
    }

    /**
     * 初始化百度地图
     */
    private void initBaiduMap() {
        mBaiduMap = mMapView.getMap();
        mLocationClient = new LocationClient(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//开启GPS
        option.setCoorType("GCJ02");//设置返回数据的坐标系
        option.setScanSpan(10000);
        mLocationClient.setLocOption(option);
        //初始化注册监听
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//普通地图模式
        mBaiduMap.setMyLocationEnabled(true);//设置定位图层可用
        mLocationClient.start();//开始定位
        mMapView.showZoomControls(false);

    }

    /**
     * Each fix that arrives while the map exists moves the user's location dot. Only the first fix
     * also starts the cart and order requests, centres and zooms the map, marks the store and
     * shows the distance.
     */
    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mMapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            if (isFristLocation) {
                // Data loading waits on this first fix, so without a location the page never
                // fills.
                getShoppingCarList(location);
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(update);
                update = MapStatusUpdateFactory.zoomTo(16f);
                mBaiduMap.animateMapStatus(update);


                //设置浮动图标
                LatLng point = new LatLng(storeLatitude, storeLongitude);
                //构建Marker图标
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ding_bg_zb);
                //构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap);
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                //两个坐标点的距离
                double distance = DistanceUtil.getDistance(ll, point) / 1000;
                // Formats to exactly three decimals, rounding half up and without grouping. 2345.6
                // m becomes 2.3456 km and shows as 2.346, while 1500 m shows as 1.500.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(3);
                nf.setMinimumFractionDigits(3);
                nf.setRoundingMode(RoundingMode.HALF_UP);
                nf.setGroupingUsed(false);
                final String d = nf.format(distance);
                // A plain Button serves as the info-window view shown above the store marker.
                Button button = new Button(getApplicationContext());
                button.setBackgroundResource(R.drawable.ding_bg_jl);
                button.setText("距离你" + d + "km");
                button.setTextSize(10);
                button.setTextColor(Color.parseColor("#2e2e2e"));
                button.setWidth(-2);
                button.setHeight(-2);
                InfoWindow mInfoWindow = new InfoWindow(button, point, -70);
                mBaiduMap.showInfoWindow(mInfoWindow);
                Log.i("提交订单两个经纬度距离", "纬度:" + location.getLatitude() + "," + storeLatitude + "|经度:" + location.getLongitude() + "," + storeLongitude);
                isFristLocation = false;
            }

        }
    }


    /**
     * 用户信息
     */
    private void userInfo() {
        if (TextUtils.isEmpty(SPUtils.getDefaultPhone())) {
            telNumber = "";
        } else {
            telNumber = SPUtils.getDefaultPhone();
        }
        if (TextUtils.isEmpty(SPUtils.getDefaultUserName())) {
            userName = "";
        } else {
            userName = SPUtils.getDefaultUserName();
        }
        if (TextUtils.isEmpty(SPUtils.getDefaultProvince())) {
            provinceName = "";
        } else {
            provinceName = SPUtils.getDefaultProvince();
        }
        if (TextUtils.isEmpty(SPUtils.getDefaultCity())) {
            cityName = "";
        } else {
            cityName = SPUtils.getDefaultCity();
        }
        if (TextUtils.isEmpty(SPUtils.getDefaultArea())) {
            countyName = "";
        } else {
            countyName = SPUtils.getDefaultArea();
        }
        if (TextUtils.isEmpty(SPUtils.getDefaultAdress())) {
            detailInfo = "";
        } else {
            detailInfo = SPUtils.getDefaultAdress();
        }
    }


    /**
     * 提交订单
     */
    @OnClick(R.id.tv_submit)
    public void submitOrder() {

        if (("2".equals(from) || "3".equals(from)) && TextUtils.isEmpty(mdId)) {
            ToastUtils.showShortToast(MyApp.context, "您需要选择服务的门店,为您服务");
            return;
        }
        if (tv_order_time.getText().toString().equals("轻触选择到点时间")) {
            ToastUtils.showShortToast(MyApp.context, "您需要确定到店时间,以便商家为您准备好服务!");
        } else {
            // userInfo fills the contact fields just before the request, so the latest saved
            // defaults are sent.
            userInfo();
            if ("3".equals(from)) {

                if ("1".equals(is_balance)){  //余额抵扣是开启的
                    if (Double.parseDouble(goods_price) > Double.parseDouble(balance_amount)) {
                        ptGoPay();
                    } else {
                        showAlertDialog(goods_price);
                    }
                }else if ("0".equals(is_balance)){
                    ptGoPay();
                }

            } else {
                ptGoPay();
            }

        }
    }

    /**
     * 查询是否开通了支付的类型
     */
    private void checkOpenSelectorPayType() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order_Pay/Inspect_Order?")
                .addParams("user_id", SPUtils.getUserID())
                .addParams("order_seqno", order_seqno)
                .build()
                .execute(new GenericsCallback<CheckPayTypeSelectorPageBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(CheckPayTypeSelectorPageBean response, int id) {
                        if ("10000".equals(response.getStatus())) {
                            String state = response.getData().getIs_open();//判断是否向微信发起支付
                            if ("open".equals(state)) {
                                if (!TextUtils.isEmpty(order_seqno)) {
                                    Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                    intent.putExtra("order_seqno", order_seqno);//订单号
                                    intent.putExtra("version", version);
                                    intent.putExtra("goods_price", amount_pay_able + "");//支付金额
                                    intent.putExtra("order_id", order_id);//订单id
                                    intent.putExtra("shop_id", shop_id);//店铺id
                                    intent.putExtra("is_balance", is_balance);
                                    startActivity(intent);
                                }
                            } else {
                                showAlertDialog(balance_amount);
                            }
                        }
                    }
                });
        Log.i("是否开启支付类型", GetRequest.Path);
    }


    /**
     * 提交订单
     */
    private void ptGoPay() {
        OkHttpUtils.get().tag(this)
                .url(ConstantUrl.newbaseUrl + "/mobile_index.php/order/Order/OrderCreateApi?")
                .addParams("user_id", SPUtils.getUserID())//用户id
                .addParams("car_ids", sb1.toString())//购物车记录详情
                .addParams("shop_id", shop_id + "")//店铺id
                .addParams("franchisee_id", franchisee_id)//加盟商id
                .addParams("order_from", "1")//订单来源标识
                .addParams("appoint_time", appoint_time)//预约时间
                .addParams("remark", message)//备注信息
                .addParams("telNumber", telNumber)//用户手机号
                .addParams("userName", userName)//用户姓名
                .addParams("provinceName", provinceName)//省
                .addParams("cityName", cityName)//市
                .addParams("countyName", countyName)//区
                .addParams("detailInfo", detailInfo)//详细地址
                .addParams("discticket_id", discticket_id)//优惠券ID
                .addParams("technician_id", technician_id + "")//技师id
                .addParams("is_balance", is_balance)
                .build()
                .execute(new GenericsCallback<SubmitOrderBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(MyApp.context, e.getMessage());
                    }

                    @Override
                    public void onResponse(SubmitOrderBean response, int id) {
                        if (response != null && response.getStatus().equals("10000")) {
                            order_seqno = response.getData().getOrder_seqno();
                            order_id = response.getData().getOrder_id();
                            amount_pay_able = response.getData().getAmount_pay_able();
                            Is_OpenPay = response.getData().getIs_OpenPay();
                            Log.i("提交订单页参数", "order_seqno__" + order_seqno + "order_id__" + order_id + "amount_pay_able__" + amount_pay_able + "Is_OpenPay__" + Is_OpenPay);
                            if (!TextUtils.isEmpty(order_seqno)) {
                                Intent intent = new Intent(MyApp.context, WXPayEntryActivity.class);
                                intent.putExtra("order_seqno", order_seqno);//订单号
                                intent.putExtra("version", version);
                                intent.putExtra("goods_price", amount_pay_able + "");//支付金额
                                intent.putExtra("order_id", order_id);//订单id
                                intent.putExtra("shop_id", shop_id);//店铺id
                                intent.putExtra("is_balance", is_balance);
                                startActivity(intent);
                            }
                        }
                    }
                });
        Log.i("提交订单", GetRequest.Path);
    }


    /**
     * Handles results by request code: 100 for a coupon, 103 for the phone, 104 for a store and
     * 105 for a technician. Result code 101 clears the coupon whatever the request was. super is
     * called last, after the fields are updated.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ll_yhq2.setVisibility(View.VISIBLE);
            // A chosen coupon recomputes the payable amount from Seal_total, not from the current
            // goods_price, so an earlier coupon is not subtracted twice. The coupon id falls back
            // to 0 when the extra is missing.
            String coupon_price = data.getStringExtra("price");
            discticket_id = String.valueOf(data.getIntExtra("coupon_id", 0));
            tv_yhq.setText(Html.fromHtml("<font color='#fa3314'>-¥" + coupon_price));
            tv_yhq2.setText(Html.fromHtml("<font color='#fa3314'>-¥" + coupon_price));
            double v = DoubleUtil.sub(shoppingcarbean.getSeal_total(), Double.valueOf(coupon_price));
            tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + v + "</big></font>"));
            goods_price = String.valueOf(v);

        }
        // Returns to the no-coupon state: the count label, the full Seal_total as goods_price and
        // an empty discticket_id.
        if (resultCode == 101) {
            ll_yhq2.setVisibility(View.GONE);
            tv_yhq.setText(Html.fromHtml("<font color='#fa3314'>" + defBeanList.size() + "张可用</font>"));
            tv_jzf_price.setText(Html.fromHtml("应支付:<font color='#fa3314'><big>¥" + shoppingcarbean.getSeal_total() + "</big></font>"));
            discticket_id = "";
            goods_price = String.valueOf(shoppingcarbean.getSeal_total());
        }
        if (requestCode == 103 && resultCode == RESULT_OK) {
            String phone = data.getStringExtra("Phone");
            tv_order_phone.setText(phone);
        }
        if (requestCode == 104 && resultCode == RESULT_OK) {
            // The picked store id first overwrites shop_id so mdId and franchisee_id take it; for
            // from "2" or "3" shop_id is then put back to tempShop_id (kept in doBusiness), so
            // later requests send the original shop_id while franchisee_id carries the picked
            // store.
            shop_id = Integer.parseInt(data.getStringExtra("mdID"));
            mdId = String.valueOf(shop_id);
            franchisee_id = mdId;
            name = data.getStringExtra("name");
            tv_order_address.setText(name);
            // A new store invalidates the chosen technician, so technician_id goes back to 0 and
            // the prompt is restored. The technician list then opens for the new mdId.
            technician_id = 0;
            tv_technician.setText("轻触选择服务技师");
            storeLongitude = Double.parseDouble(data.getStringExtra("Longitude"));
            storeLatitude = Double.parseDouble(data.getStringExtra("Latitude"));
            if ("3".equals(from) || "2".equals(from)) {
                shop_id = tempShop_id;
            }

        }
        if (requestCode == 105 && resultCode == RESULT_OK) {
            String technician_username = data.getStringExtra("technician_username");
            // technician_id falls back to 0 when the extra is missing, and the label shows the
            // returned username.
            technician_id = data.getIntExtra("technician_id", 0);
            String name = data.getStringExtra("technician_username");
            tv_technician.setText(name);

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * For the back key outside mode "3" it sends the same cart-clearing request as back() and
     * ignores the reply. It then always returns super's result, so the key keeps its usual
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!"3".equals(from)) {
                OkHttpUtils.get().tag(this)
                        .url(ConstantUrl.newbaseUrl + "mobile_index.php/shop/Shop_Car/ShopCar_dels/?")
                        .addParams("user_id", SPUtils.getUserID())
                        .addParams("shop_id", shop_id + "")
                        .build()
                        .execute(new GenericsCallback<StoreBaseBean>(new JsonGenericsSerializator()) {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(StoreBaseBean response, int id) {
                            }
                        });
            }

        }

        return super.onKeyDown(keyCode, event);
    }
}
