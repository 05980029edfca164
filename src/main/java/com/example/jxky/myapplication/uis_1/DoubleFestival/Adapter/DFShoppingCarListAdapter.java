package com.example.jxky.myapplication.uis_1.DoubleFestival.Adapter;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.example.baserecyclerview.CommonAdapter;
import com.example.baserecyclerview.base.ViewHolder;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.New.ShoppingCarListBean;

import java.util.List;

/**
 * The festival cart's rows: name, price and quantity with plus and minus, which report the row to
 * the LoadListener; the screen changes the cart on the server and reloads it.
 */
public class DFShoppingCarListAdapter extends CommonAdapter<ShoppingCarListBean.DataBean.ListBean> {

    /**
     * Must be set before any plus or minus is tapped. Both click handlers call it with no null
     * check.
     */
    private LoadListener loadListener;

    public DFShoppingCarListAdapter(Context context, List<ShoppingCarListBean.DataBean.ListBean> datas) {
        super(context, R.layout.add_shopping_car_item, datas);
    }

    public void setLoadListener(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    protected void convert(ViewHolder holder, final ShoppingCarListBean.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_shop_name, listBean.getTitle());
        // rows with type_analysis 1 are priced by the seal price, the rest by the market price
        if (listBean.getType_analysis() == 1) {
            holder.setText(R.id.tv_shop_price, "\u00a5" + listBean.getSeal_price());
        } else {
            holder.setText(R.id.tv_shop_price, "\u00a5" + listBean.getMarket_price());
        }
        EditText et_shop_count = holder.getView(R.id.et_shop_count);
        // The quantity is only displayed here. Text typed into the field is never read back by
        // this adapter.
        et_shop_count.setText("" + listBean.getNumber());
        holder.getView(R.id.iv_shop_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's bean is captured when the row is bound, so the tap reports the item
                // shown in the row, not one looked up by position.
                loadListener.add(listBean);
            }
        });
        holder.getView(R.id.iv_shop_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadListener.subtract(listBean);
            }
        });
    }

    public interface LoadListener {
        void add(ShoppingCarListBean.DataBean.ListBean listBean);

        void subtract(ShoppingCarListBean.DataBean.ListBean listBean);
    }
}
