/*
 * Full-screen bottom popup for picking a product variant and a quantity, then handing the choice
 * to a ChoseOrder listener. The constructor sets up the window in init and builds the variant
 * buttons in setPop. Checking a button stores that variant's id, buy flag and activity id in
 * fields that onClick reads when a buy or cart button is pressed. When from is "double", the cart
 * button is hidden, the activity section is shown, and a purchase goes to DoubleEleven instead of
 * Rushbuy. onClick calls the listener directly, so setChoseOrder should be called before show.
 */
package com.example.jxky.myapplication.View.PopWindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.Util.DeviceUtil;
import com.example.mylibrary.HttpClient.Bean.GodsXqHeaderBena;
import com.google.android.flexbox.FlexboxLayout;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.my.views.library.DpPXUtil;
import com.my.views.library.FlexRadioGroupPackage.FlexRadioGroup;

import java.util.List;

public class XqPooWindwow extends PopupWindow implements View.OnClickListener {

    private TextView tv_num;
    private Context mContext;

    //选中的商品id
    private String chidId;
    private String isbuy;
    private String doubleElevenId;

    private View view;
    /**
     * Quantity shown in tv_num; it starts at 1 and onClick never lets it drop below 1.
     */
    public int count = 1;
    /**
     * Position of the variant to preselect; a negative value leaves every button unchecked.
     */
    private int index;
    public String from;

    public ChoseOrder listener;


    public XqPooWindwow(Context context, String type, List<GodsXqHeaderBena.DataBean.ChildrenBean> beanlist, int position, String from) {
        super(context);
        init(context);
        // from, index and mContext are assigned before setPop because setPop reads all three.
        this.from = from;
        index = position;
        mContext= context;
        setPop(type, beanlist);
    }

    public void setChoseOrder(ChoseOrder choseOrder) {
        this.listener = choseOrder;
    }

    /**
     * 初始化布局和动画
     *
     * @param context
     */
    private void init(Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.goodsxq_popwindow, null);
        //导入布局
        setContentView(view);
        //设置高度
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //允许点击外部消失
        setFocusable(true);
        //允许超出屏幕范围
        setClippingEnabled(false);
        //设置弹窗背景
        ColorDrawable dw = new ColorDrawable(0x70000000);
        setBackgroundDrawable(dw);
        //设置动画
        setAnimationStyle(R.style.mypopwindow_anim_style);
        setOutsideTouchable(true);

    }


    /**
     * 设置pop的动态判断
     *
     * @param type
     * @param lists
     */
    private void setPop(String type, final List<GodsXqHeaderBena.DataBean.ChildrenBean> lists) {
        final ImageView iv_rush = (ImageView) view.findViewById(R.id.iv_xq_popwindow);
        final FlexRadioGroup rg = (FlexRadioGroup) view.findViewById(R.id.rg_xq_popwindow);
        ImageView iv_add = (ImageView) view.findViewById(R.id.ib_add);
        View header = view.findViewById(R.id.header);
         View present = view.findViewById(R.id.present);
        final TextView tv_present = (TextView) view.findViewById(R.id.tv_double_eleven);
        ImageView iv_sub = (ImageView) view.findViewById(R.id.ib_sub);
        Button btn_start = (Button) view.findViewById(R.id.btn_start_rushbuy);
        Button btn_gwc = (Button) view.findViewById(R.id.btn_start_put_gwc);
        tv_num = (TextView) view.findViewById(R.id.tv_jfsc_show_num);
        final TextView tv_pice = (TextView) view.findViewById(R.id.tv_xq_popwindow_pice);

        // Only the exact string "double" selects the activity layout; null or any other value
        // shows the cart button.
        if("double".equals(from)){
            btn_gwc.setVisibility(View.GONE);
          present.setVisibility(View.VISIBLE);
        }else{
           btn_gwc.setVisibility(View.VISIBLE);
            present.setVisibility(View.GONE);
        }


        iv_add.setOnClickListener(this);
        iv_sub.setOnClickListener(this);
        btn_gwc.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        header.setOnClickListener(this);

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 15, 15);
        // Each variant becomes a RadioButton whose id is its list index. This lets
        // onCheckedChanged use checkedId directly as an index into lists, and lets the
        // preselection below find the button by position.
        if (lists.size() != 0) {
            int h = DpPXUtil.dip2px(MyApp.getInstance(), 28);
            for (int i = 0; i < lists.size(); i++) {
                RadioButton rb = new RadioButton(mContext);
                rb.setButtonDrawable(null);
                rb.setId(i);
                rb.setGravity(Gravity.CENTER);
                rb.setHeight(h);
                rb.setMinWidth(100);
                rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                rb.setTextColor(mContext.getResources().getColorStateList(R.color.rb_home_color_selector2));
                rb.setBackground(mContext.getResources().getDrawable(R.drawable.goods_gg_select));
                rb.setLayoutParams(params);

                String title = lists.get(i).getTitle();
                // The label keeps the text from the last 【 to the end, so "机油【4L】" shows "【4L】"; a
                // title lacking either bracket is wrapped as "规格: 【title】".
                int index = title.lastIndexOf("【");
                int index1 = title.lastIndexOf("】");
                if (index != -1 && index1 != -1) {
                    String str1 = title.substring(title.lastIndexOf("【"), title.length());//截取字符串
                    rb.setText(str1);
                } else {
                    rb.setText("规格: 【" + title + "】");
                }

                rg.addView(rb);
            }
        }
        // Attached before the preselection below. This listener is the only place chidId, isbuy
        // and doubleElevenId are set, so onClick sends whichever variant was checked last, or null
        // if none was.
        rg.setOnCheckedChangeListener(new FlexRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(@IdRes int checkedId) {
                GodsXqHeaderBena.DataBean.ChildrenBean xBean = lists.get(checkedId);
                // A null picture leaves the previous image in place; a failed load shows
                // bucket_no_picture.
                if (xBean.getPic() != null) {
                    Glide.with(mContext).load(xBean.getPic()).error(R.drawable.bucket_no_picture).into(iv_rush);
                }
                chidId = xBean.getId();
                isbuy = xBean.getIs_buy();

                doubleElevenId = xBean.getActivity_id();
                // Type "1" shows the point price and leaves the activity line untouched; any other
                // type shows the seal price and the activity text, with "暂无" when the activity is
                // empty.
                if ("1".equals(type)) {
                    tv_pice.setText(Html.fromHtml("¥<big>" + xBean.getPoint() + "</big>"));
                } else {
                    //规格的价格
                    tv_pice.setText(Html.fromHtml("¥ <big>" + xBean.getSeal_price()));
                    //规格对应的活动
                    if(!"".equals(xBean.getActivity())){
                        tv_present.setText(xBean.getActivity());
                    }else{
                        tv_present.setText("暂无");
                    }

                }
            }
        });

        // index comes from the constructor's position and must be below lists.size() for a button
        // with that id to exist.
        if (index > -1) {
            final RadioButton rb = (RadioButton) rg.findViewById(index);
            rb.setChecked(true);
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_sub:
                // Subtraction stops at 1, so the quantity is never zero.
                if (count == 1) {
                } else {
                    count--;
                    tv_num.setText(count + "");
                }
                break;
            case R.id.ib_add:
                count++;
                tv_num.setText(count + "");
                break;

            case R.id.header:
                dismiss();
                break;
            case R.id.btn_start_rushbuy:
                // An is_buy of "0" blocks both purchase and cart with a toast; any other value
                // passes through, including null when nothing is checked.
                if ("0".equals(isbuy)) {
                    ToastUtils.showLongToast(MyApp.getInstance(), "因物流原因,产品暂不能购买,具体见网站通知");
                } else {
                    if ("double".equals(from)) {
                        // The activity path reads the quantity from tv_num's text, while the other
                        // paths use count; the two match once a +/- button has updated tv_num.
                        listener.DoubleEleven(chidId, doubleElevenId, tv_num.getText().toString());
                    } else {
                        listener.Rushbuy(chidId, count + "");
                    }
                }
                break;
            case R.id.btn_start_put_gwc:
                if ("0".equals(isbuy)) {
                    ToastUtils.showLongToast(MyApp.getInstance(), "因物流原因,产品暂不能购买,具体见网站通知");
                } else {
                    listener.putGwc(chidId, count + "");
                }
                break;
        }
    }

    /**
     * Anchors the window to the bottom of parent; on devices with a navigation bar, it is raised
     * by that bar's height so the buttons sit above it.
     */
    public void show(View parent) {
        //显示窗口
        int NavigationBarHeight= DeviceUtil.getNavigationBarHeight(mContext);
        boolean b=DeviceUtil.checkDeviceHasNavigationBar(mContext);
        if(b)
            //判断弹出界面高度以及方位
        showAtLocation(parent, Gravity.BOTTOM, 0, NavigationBarHeight);//显示在底部
        else
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);//显示在底部
    }

    /**
     * Callbacks for the three actions: goodsid is the checked variant's id and num is the quantity
     * as a decimal string.
     */
    public interface ChoseOrder {
        void putGwc(String goodsid, String num);

        void Rushbuy(String goodsid, String num);

        void DoubleEleven(String goodsid, String doubleid, String num);
    }
}
