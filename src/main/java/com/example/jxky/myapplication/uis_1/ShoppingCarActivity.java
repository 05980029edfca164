/*
 * Shows the signed-in user's shopping cart grouped by shop, and a "guess you like" grid when the
 * cart is empty or fails to load. Each resume fetches the cart, fills the outer adapter and
 * switches between the cart list and the empty layout. Each shop row builds its own inner adapter,
 * whose checkboxes keep a running count and total for that shop. The action-bar button flips an
 * edit mode that every inner row reads through isShow, and leaving edit mode uploads every item's
 * quantity. Deleting an item calls the server and then reloads the whole cart, and a shop's settle
 * button passes its checked items to an order screen chosen by shop type.
 */
package com.example.jxky.myapplication.uis_1;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
import com.example.jxky.myapplication.MyBaseAcitivity;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.SPUtils;
import com.example.jxky.myapplication.uis_1.GoodsXq.GodsXqActivity;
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

public class ShoppingCarActivity extends MyBaseAcitivity {

  @BindView(R.id.tv_actionbar_title) TextView tv_title;//标题
  @BindView(R.id.tv_actionbar_back) TextView tv_back;//返回
  @BindView(R.id.tv_actionbar_right) TextView tv_rihth;//编辑
  @BindView(R.id.recy_gwc) RecyclerView recy_gwc;//购物车展示
  @BindView(R.id.ll_empty) View emtpylayout;//空数据界面
  @BindView(R.id.recy_empty) RecyclerView recy_empty;//空数据界面--猜你喜欢展示

  private CommonAdapter<ShopCarBean.DataBean> adapter;
  /**
   * Edit-mode flag flipped by changeStatus; true while the add/subtract controls are showing.
   */
  private boolean Status = false;
  /**
   * Reassigned to the server's list on each successful load; saveData walks it, so it has to match
   * the shops on screen.
   */
  private List<ShopCarBean.DataBean> beanList;//商铺列表
  /**
   * Read by every inner row on bind: true shows price and quantity text, false shows the
   * add/subtract controls. After each changeStatus it is the opposite of Status.
   */
  private boolean isShow=true;
  private CommonAdapter<BaseDataBean.DataBean> emptyAdaper;

  @Override public void initParms(Bundle parms) {

  }

  @Override public View bindView() {
    return null;
  }

  @Override public int bindLayout() {
    return R.layout.fragment_gou_wu;
  }

  /**
   * Both adapters start with empty lists here; their data arrives later from the cart and
   * recommendation requests.
   */
  @Override public void doBusiness(Context mContext) {
    tv_title.setText("购物车");
    tv_rihth.setText("编缉");
    initAdaper();//购物车展示
    initEmptyAdapter();//猜你喜欢
  }



  @Override protected void onResume() {
    super.onResume();
    // Reloading on every resume makes the cart reflect server changes made on the order or detail
    // screens.
    lazyLoadData();
  }
  /**
   * Both callbacks set the same three views (empty layout, cart list, edit button), so the screen
   * always ends in either the cart state or the empty state.
   */
  private void lazyLoadData() {//联网获取购物车信息
    Log.i("我的购物车",ConstantUrl.baseUrl+"orders/action_orders.php?m=car_lists&userid="+SPUtils.getUserID()+"&shop_id="+"-1");
    OkHttpUtils
        .get()
        .tag(this)
        .url(ConstantUrl.baseUrl+"orders/action_orders.php?m=car_lists")
        .addParams("userid", SPUtils.getUserID())
        .addParams("shop_id","-1")
        .build()
        .execute(new GenericsCallback<ShopCarBean>(new JsonGenericsSerializator()) {
          @Override
          public void onError(Call call, Exception e, int id) {
            // A failed request is shown like an empty cart. The edit button becomes INVISIBLE
            // rather than GONE, so the action bar keeps its layout.
            emtpylayout.setVisibility(View.VISIBLE);
            recy_gwc.setVisibility(View.GONE);
            tv_rihth.setVisibility(View.INVISIBLE);
            getEmptyData();
          }

          @Override
          public void onResponse(ShopCarBean response,int id) {
            beanList= response.getData();
            adapter.add(beanList,true);
            if (beanList.size()==0){
              emtpylayout.setVisibility(View.VISIBLE);
              tv_rihth.setVisibility(View.INVISIBLE);
            recy_gwc.setVisibility(View.GONE);
              getEmptyData();
            }else {
              emtpylayout.setVisibility(View.GONE);
              tv_rihth.setVisibility(View.VISIBLE);
              recy_gwc.setVisibility(View.VISIBLE);
            }
          }
        });
  }

  private void initAdaper() {
    beanList=new ArrayList<>();
    recy_gwc.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
    // Outer adapter, one row per shop. Its convert builds a fresh inner adapter each time it
    // binds, with counters seeded from the items already checked in the data.
    adapter = new CommonAdapter<ShopCarBean.DataBean>(MyApp.getInstance(), R.layout.gwc_item, beanList) {
      // index is this shop's position in the outer list. The plus, minus and delete handlers
      // capture it to refresh or identify this row.
      @Override protected void convert(ViewHolder holder, final ShopCarBean.DataBean dataBean, final int index) {

        holder.setText(R.id.tv_shopcar_business_name,dataBean.getShops_name());
        final TextView tv_number=holder.getView(R.id.tv_count2);//商铺选中商品数量
        // The counter and total start at 0 on bind and are set below from the checked items.
        tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'> 0 </font> 件,"));

        if ("2".equals(dataBean.getTypes())){//外贸商品
          holder.getView(R.id.tv_by_warning).setVisibility(View.VISIBLE);
        }
        final TextView tv_hj=holder.getView(R.id.tv_bigshopcar_pice);//商铺选中商品总价格
        tv_hj.setText(Html.fromHtml("合计 <font color='#dc2b2c'> ¥ 0.00 </font>"));
        RecyclerView InnerRecy=holder.getView(R.id.recy_gwc_inner);
        final List<ShopCarBean.DataBean.DataChildBean> InnList=dataBean.getData_child();
        int checkedCount=0;
        double checkedTotal=0.0;
        // The seed counts checked item lines, not units. For example, two checked items in a type
        // "0" shop with seal price 12.5 × 2 and 3.0 × 1 give count 2 and total 28.0. Shop types
        // other than "0" and "2" sum point × number instead.
        for (ShopCarBean.DataBean.DataChildBean child:InnList){
          if (child.isChecked()){
            checkedCount++;
            if ("0".equals(dataBean.getTypes())||"2".equals(dataBean.getTypes())){
              checkedTotal+=child.getSeal_price()*child.getNumber();
            }else{
              checkedTotal+=child.getPoint()*child.getNumber();
            }
          }
        }
        final int initCount=checkedCount;
        final double initTotal=checkedTotal;
        // With nothing checked, the zero texts set above stay. Otherwise the total is printed as a
        // raw double, so 28.0 shows as "¥28.0".
        if (initCount>0){
          tv_hj.setText(Html.fromHtml("合计<font color='#dc2b2c'>¥" +initTotal+ "</font>"));
          tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'>"+initCount+" </font> 件,"));
        }
        InnerRecy.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
        // count and totalPrice belong to this inner adapter instance and are shared by all its
        // rows. Rebinding the shop row creates a new instance and discards them, so the seeds
        // above become the new starting values.
        CommonAdapter<ShopCarBean.DataBean.DataChildBean> InnerAdapter=new CommonAdapter<ShopCarBean.DataBean.DataChildBean>(MyApp.getInstance(),R.layout.shopping_car_item,InnList) {
          int count=initCount;//商品计数
          double totalPrice=initTotal;//商品总价格
          @Override
          protected void convert(final ViewHolder holder, final ShopCarBean.DataBean.DataChildBean dataChildBean, final int position ) {
            CheckBox cb= (CheckBox) holder.getView(R.id.cb_shopping_car);//商品复选框
            cb.setVisibility(View.VISIBLE);
            // The old listener is cleared and the box is set from the item's checked state before
            // the new listener is set. Only later toggles change the sums.
            cb.setOnCheckedChangeListener(null);
            cb.setChecked(dataChildBean.isChecked());
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
              @Override
              public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//复选框选中
                // Writing the state back to the item is what the seed loop, GoOrder and later
                // rebinds read, so the checkbox and the sums stay consistent across refreshes.
                dataChildBean.setChecked(isChecked);
                if (isChecked){
                  count++;
                  if ("0".equals(dataBean.getTypes())||"2".equals(dataBean.getTypes())){//普通商品或者外贸
                    totalPrice+=dataChildBean.getSeal_price()*dataChildBean.getNumber();
                  }else{//积分商品
                    totalPrice+=dataChildBean.getPoint()*dataChildBean.getNumber();
                  }
                }else{
                  // Unchecking subtracts the product of the current number. A number change
                  // rebinds the shop row, so the sum is recomputed before that.
                  count--;
                  if ("0".equals(dataBean.getTypes())||"2".equals(dataBean.getTypes())){//普通商品或者外贸
                    totalPrice-=dataChildBean.getSeal_price()*dataChildBean.getNumber();
                  }else{//积分商品
                    totalPrice-=dataChildBean.getPoint()*dataChildBean.getNumber();
                  }
                }
                tv_hj.setText(Html.fromHtml("合计<font color='#dc2b2c'>¥" +totalPrice+ "</font>"));
                tv_number.setText(Html.fromHtml("共 <font color='#dc2b2c'>"+count+" </font> 件,"));
              }
            });

            ImageView iv= (ImageView) holder.getView(R.id.iv_show_pic);//商品图片
            Glide.with(MyApp.getInstance())
                .load(dataChildBean.getImg_url())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.bucket_no_picture)
                .into(iv);

            holder.setText(R.id.tv_commodity_name,dataChildBean.getTitle());//商品名称
            // The price label follows the item's own getType, while the sums above follow the
            // shop's getTypes.
            if ("1".equals(dataChildBean.getType())){//积分商品显示积分
              holder.setText(R.id.tv_commodity_price,"¥"+dataChildBean.getPoint());
            }else{
              holder.setText(R.id.tv_commodity_price,"¥"+dataChildBean.getSeal_price());
            }
            holder.setText(R.id.tv_commodity_num,"x"+dataChildBean.getNumber());//商品数量
            holder.setText(R.id.tv_jfsc_show_num,""+dataChildBean.getNumber());//展示商品数量
            LinearLayout layout= (LinearLayout) holder.getView(R.id.ll_gwc_add_subtract);
            // One flag switches every row between display mode and edit mode; changeStatus
            // triggers the rebind that applies it.
            if (isShow){
              holder.getView(R.id.tv_commodity_num).setVisibility(View.VISIBLE);
              holder.getView(R.id.tv_commodity_price).setVisibility(View.VISIBLE);
              layout.setVisibility(View.GONE);
            }else{
              holder.getView(R.id.tv_commodity_num).setVisibility(View.GONE);
              holder.getView(R.id.tv_commodity_price).setVisibility(View.GONE);
              layout.setVisibility(View.VISIBLE);
            }

            final TextView tv_show= (TextView) holder.getView(R.id.tv_jfsc_show_num);
            holder.getView(R.id.ib_sub).setOnClickListener(new View.OnClickListener() {//减少商品
                @Override public void onClick(View v) {
                  // The quantity has a floor of 1, so minus at 1 does nothing. For example, 3
                  // becomes 2, and the shop row is then rebound with its total recomputed from the
                  // new number.
                  int num= dataChildBean.getNumber();
                  if (num !=1){
                    num--;
                    dataChildBean.setNumber(num);
                    tv_show.setText(""+num);
                    // The whole shop row is refreshed, which rebuilds the inner adapter and
                    // recomputes that shop's counters from the checked items.
                    adapter.notifyItemChanged(index);
                  }
                }
              });
            // There is no upper bound here. The new number stays local until saveData uploads it
            // when edit mode is left.
            holder.getView(R.id.ib_add).setOnClickListener(new View.OnClickListener() {//增加商品
              @Override public void onClick(View v) {
                int num= dataChildBean.getNumber();
                num++;
                dataChildBean.setNumber(num);
                tv_show.setText(""+num);
                adapter.notifyItemChanged(index);
              }
            });
            holder.getView(R.id.iv_shopcar_delete).setOnClickListener(new View.OnClickListener() {//删除商品
              @Override public void onClick(View v) {
                // The dialog is built on the activity rather than the application context because
                // an AlertDialog needs an activity window to show in.
                AlertDialog dialog=new AlertDialog.Builder(ShoppingCarActivity.this).create();
                dialog.setMessage("确认要删除该商品吗?");
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // On a successful delete the whole cart is fetched again, so this shop's row
                    // and counters are rebuilt from the server data.
                    Delete(dataChildBean,index,position);//删除商品
                  }
                });
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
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
        InnerAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {//商品点击查看详情
          @Override
          public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // The position indexes this shop's own item list, not the outer shop list.
            ShopCarBean.DataBean.DataChildBean dataBean=InnList.get(position);
            Intent intent=new Intent(MyApp.context,GodsXqActivity.class);
            intent.putExtra("godsId",dataBean.getId());
            intent.putExtra("type","0");
            startActivity(intent);
          }

          @Override
          public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
          }
        });
        // Each shop has its own settle button, so only that shop's checked items go into an order.
        holder.getView(R.id.tv_bigshopcar_tellment).setOnClickListener(new View.OnClickListener() {//结算
            @Override public void onClick(View v) {
              GoOrder(dataBean);//传递信息
            }
          });
      }
    };
    recy_gwc.setAdapter(adapter);
  }

  /**
   * Collects shop_id, aid, number and pro_id of each checked item into four parallel comma-joined
   * strings, each with a trailing comma. For example, checked items with aid 11 × 2 and aid 12 × 1
   * give car_id "11,12," and num "2,1,". All four builders grow together, so checking only sb4 is
   * enough to detect that nothing is checked.
   */
  private void GoOrder(ShopCarBean.DataBean dataBean) {
    List<ShopCarBean.DataBean.DataChildBean> childlist=dataBean.getData_child();
    StringBuilder sb1=new StringBuilder();
    StringBuilder sb2=new StringBuilder();
    StringBuilder sb3=new StringBuilder();
    StringBuilder sb4=new StringBuilder();
    for (int i = 0; i < childlist.size(); i++) {
      ShopCarBean.DataBean.DataChildBean bean=childlist.get(i);
      if (bean.isChecked()){
        sb1.append(bean.getShop_id()).append(",");
        sb2.append(bean.getAid()).append(",");
        sb3.append(bean.getNumber()).append(",");
        sb4.append(bean.getPro_id()).append(',');
      }
    }
    if (sb4.length()==0){
      ToastUtils.showShortToast(MyApp.context, "请选择商品");
    }else {
      Intent intent = new Intent();
      // Routing follows the shop type: "0" goes to PtOrderDetailsActivity, "1" to
      // JfOrderDetailsActivity, and any other value, such as "2", to BalanceOrderActivity.
      // "ptorder" is taken from the first item in the list whether or not that item is checked.
      if ("0".equals(dataBean.getTypes())){//普通商品
        intent.putExtra("ptorder",dataBean.getData_child().get(0).getIs_point_product());
        intent.putExtra("shop_name", dataBean.getShops_name());
        intent.setClass(MyApp.context, PtOrderDetailsActivity.class);
      }else if ("1".equals(dataBean.getTypes())){
        intent.putExtra("shop_name", dataBean.getShops_name());
        intent.setClass(MyApp.context, JfOrderDetailsActivity.class);
      }else {
        intent.setClass(MyApp.context, BalanceOrderActivity.class);
      }
      intent.putExtra("shopid", sb1.toString());
      intent.putExtra("car_id", sb2.toString());
      intent.putExtra("num", sb3.toString());
      intent.putExtra("pro_id",sb4.toString());
      intent.putExtra("iscar", "0");
      startActivity(intent);
    }
  }

  /**
   * The row is not removed locally; the cart is reloaded instead, so the list, counters and empty
   * state all come from the server. A failed request leaves the screen as it was.
   */
  private void Delete(ShopCarBean.DataBean.DataChildBean dataChildBean,final int index,final int position) {//删除购物车商品
    OkHttpUtils
        .get()
        .tag(this)
        .url(ConstantUrl.baseUrl+"orders/action_orders_shoppingcars.php?m=del")
        .addParams("id", dataChildBean.getAid())
        .build()
        .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {
          @Override
          public void onError(Call call, Exception e, int id) {

          }
          @Override
          public void onResponse(BaseStringBean response, int id) {
            lazyLoadData();

          }
        });
  }

  /**
   * notifyDataSetChanged rebinds every shop row, which makes each inner row reread isShow.
   * Quantities go to the server only on the switch back out of edit mode.
   */
  @OnClick(R.id.tv_actionbar_right) public void changeStatus(){//编缉
    Status=!Status;
    if (Status){//切换成编缉状态
      tv_rihth.setText("完成");
      isShow=false;
      adapter.notifyDataSetChanged();
    }else {//切换成保存状态
      tv_rihth.setText("编辑");
      isShow=true;
      adapter.notifyDataSetChanged();
      saveData();
    }
  }

  /**
   * Uploads every item of every shop, checked or not, as three parallel comma-joined lists with
   * trailing commas. For example, two shops with aids 11 and 20 and numbers 2 and 1 send car_id
   * "11,20," and number "2,1,". The response and any error are ignored.
   */
  private void saveData() {//保存商品修改信息
    StringBuilder sb1=new StringBuilder();
    StringBuilder sb2=new StringBuilder();
    StringBuilder sb3=new StringBuilder();
    for (int i = 0; i < beanList.size(); i++) {
      List<ShopCarBean.DataBean.DataChildBean> datalist=beanList.get(i).getData_child();
      for (int j = 0; j < datalist.size(); j++) {
        ShopCarBean.DataBean.DataChildBean childbean=datalist.get(j);
        sb1.append(childbean.getAid()).append(",");
        sb2.append(childbean.getNumber()).append(",");
        sb3.append(childbean.getPro_id()).append(",");
      }
    }
    OkHttpUtils
        .post()
        .url(ConstantUrl.baseUrl+"orders/action_orders_shoppingcars.php?m=number_upload")
        .tag(this)
        .addParams("car_id",String.valueOf(sb1))
        .addParams("number",String.valueOf(sb2))
        .addParams("goods_id",String.valueOf(sb3))
        .addParams("shop_id",String.valueOf(-1))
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
   * Does the same as back(), but is bound to a different view.
   */
  @OnClick(R.id.tv_back_main) public void go() {
    onBackPressed();
  }

  /**
   * Runs a fixed recommendation query, and the results are given to emptyAdaper. Both the
   * empty-cart path and the error path of the cart load call it.
   */
  public void getEmptyData() {//空状态猜你喜欢数据
    OkHttpUtils
        .get()
        .url(ConstantUrl.baseUrl+"mindex/action_index.php?m=category&sales=desc&tyre=3&resetcate=1,4,206,3&minsales=1&pagesize=3")
        .tag(this)
        .build()
        .execute(new GenericsCallback<BaseDataBean>(new JsonGenericsSerializator()) {
          @Override
          public void onError(Call call, Exception e, int id) {

          }

          @Override
          public void onResponse(BaseDataBean response, int id) {
            List<BaseDataBean.DataBean> data=response.getData();
            emptyAdaper.add(data,true);
          }
        });
    Log.i("购物车猜你喜欢",GetRequest.Path);
  }

  private void initEmptyAdapter() {//猜你喜欢数据适配器
    List<BaseDataBean.DataBean> emptyList=new ArrayList<>();
    // Two-column grid for the recommendations shown in the empty layout.
    recy_empty.setLayoutManager(new GridLayoutManager(MyApp.context,2));
    recy_empty.addItemDecoration(new SpaceItemDecoration(10,2));
    emptyAdaper=new CommonAdapter<BaseDataBean.DataBean>(MyApp.getInstance(),R.layout.gridview_item,emptyList) {
      @Override protected void convert(ViewHolder holder, BaseDataBean.DataBean dataBean, int position) {
        ImageView iv= (ImageView) holder.getView(R.id.iv_history_goods);
        // Images are requested at a 178 dp square converted to pixels, for example 534 px on a
        // screen with density 3.0.
        int wh= DpPXUtil.dip2px(mContext,178);
        Glide
            .with(mContext)
            .load(dataBean.getImg_url())
            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
            .override(wh,wh)
            .into(iv);

        holder.setText(R.id.tv_history_goods_name,dataBean.getGoods_name());
        TextView tv_price=holder.getView(R.id.tv_history_goods_pice);
        tv_price.setText(Html.fromHtml("¥<big>"+dataBean.getSeal_price()+"</big>"));
        TextView tv_sales=holder.getView(R.id.tv_history_goods_sales);
        tv_sales.setText(Html.fromHtml("销量:  <font color='#ff0000'><big>"+dataBean.getSales()+"</big>"));
      }
    };
    recy_empty.setAdapter(emptyAdaper);
    emptyAdaper.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        BaseDataBean.DataBean dataBean=emptyList.get(position);
        Intent intent=new Intent(MyApp.getInstance(),GodsXqActivity.class);
        intent.putExtra("godsId",dataBean.getId());
        intent.putExtra("type","0");
        startActivity(intent);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  @OnClick(R.id.tv_actionbar_back) public void back() {//导航栏返回
    onBackPressed();
  }
}
