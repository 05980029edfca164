/*
 * Lists a store's service items from the store-detail bean passed under "key", with one checkbox
 * and price per row. Ticking or unticking a row changes a running total and rebuilds
 * comma-separated id and quantity lists, which go to the host activity through ClickPrice. The
 * host must implement ClickPrice, because onAttach casts the activity to it. initData needs the
 * "key" argument to be set before it runs.
 */
package com.example.jxky.myapplication.uis_1.Store;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.MyApp;
import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.fragments.BaseFragment;
import com.example.mylibrary.HttpClient.Bean.MdBeanPackage.SotreXqBean;
import com.my.views.library.DpPXUtil;

import java.util.List;

public class StoreServiceFragment extends BaseFragment{
    @BindView(R.id.recy_service)
    RecyclerView recyclerView;
    private CommonAdapter<SotreXqBean.DataBeanX.BodyBean> adapter;
    private SotreXqBean.DataBeanX bean;
    ClickPrice listener;
    /**
     * Running sum of the checked rows' prices. Each checkbox event adds or subtracts one price;
     * the sum is never recomputed from the list.
     */
    private  double total;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // If the "key" argument is missing, bean stays null, initRecy builds no adapter, and the
        // list stays empty.
        bean = (SotreXqBean.DataBeanX) getArguments().getSerializable("key");
        initRecy();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the hosting activity does not implement ClickPrice.
        listener = (ClickPrice) activity;
    }

    private void initRecy(){
        // The 80dp row height is converted to pixels once and reused for every bound row.
        final int h = DpPXUtil.dip2px(MyApp.getInstance(),80);
        if(bean != null){
            final  List<SotreXqBean.DataBeanX.BodyBean> bodyBeanList = bean.getBody();
            adapter = new CommonAdapter<SotreXqBean.DataBeanX.BodyBean>(MyApp.context,R.layout.commn_item, bodyBeanList) {
                @Override
                protected void convert(ViewHolder holder, final SotreXqBean.DataBeanX.BodyBean bodyBean, int position) {
                    RelativeLayout parent = holder.getView(R.id.commn_item_parent);
                    parent.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,h));
                    final CheckBox cb = holder.getView(R.id.cb_refund);
                    cb.setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_saleas).setVisibility(View.GONE);
                    holder.getView(R.id.iv_category).setVisibility(View.GONE);
                    holder.setText(R.id.tv_catagroy_name,bodyBean.getTitle());
                    holder.setText(R.id.tv_seales2,bodyBean.getMiaoshu());
                    TextView tv_price = holder.getView(R.id.tv_distance);
                    tv_price.setTextColor(Color.parseColor("#fa3314"));
                    tv_price.setText(Html.fromHtml("¥<big>"+bodyBean.getSeal_price()+"</big>"));
                    // Every bind resets the quantity to "1", so a row's quantity is "1" once it
                    // has been shown.
                    bodyBean.setNumber("1");//默认数量是1
                    // Clearing the listener before setChecked matters for recycled CheckBoxes.
                    // Otherwise restoring the checked state would fire the previous row's listener
                    // and wrongly add or subtract a price from total.
                    cb.setOnCheckedChangeListener(null);
                    cb.setChecked(bodyBean.isCheck());
                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            double p = bodyBean.getSeal_price();
                            if(isChecked){
                                bodyBean.setCheck(true);
                                total += p;
                            }else {
                                bodyBean.setCheck(false);
                                total -= p;
                            }
                            // Both lists are rebuilt from the whole data list, not only this row.
                            // For example, checked ids 7 and 9 priced 30 and 50 give total 80, sb1
                            // "7,9," and sb2 "1,1,", each with a trailing comma.
                            StringBuilder sb1 = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();
                            for(int i = 0;i<bodyBeanList.size();i++){
                                SotreXqBean.DataBeanX.BodyBean bean = bodyBeanList.get(i);
                                if(bean.isCheck()){
                                    sb1.append(bean.getId()).append(",");
                                    sb2.append(bean.getNumber()).append(",");
                                }
                            }
                            listener.total(total,sb1,sb2);
                        }
                    });
                }
            };
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Implemented by the host activity to receive the running total, the checked ids and their
     * quantities.
     */
    public interface ClickPrice{
        void total(double price,StringBuilder sb1, StringBuilder sb2);
    }
}
