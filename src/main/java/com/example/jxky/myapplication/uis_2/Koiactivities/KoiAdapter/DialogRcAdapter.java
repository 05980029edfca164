/*
 * Shows a list of draw-log entries as single text rows holding each entry's log date, and reports
 * taps on that text to a caller-supplied listener together with the row position. The list is kept
 * by reference from the constructor. RecyclerView asks getItemCount for the size, inflates one
 * holder per visible row and binds each holder by position.
 */
package com.example.jxky.myapplication.uis_2.Koiactivities.KoiAdapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jxky.myapplication.R;
import com.example.jxky.myapplication.uis_2.Koiactivities.KoiBean.LuckDrawBean;

import java.util.List;

public class DialogRcAdapter extends RecyclerView.Adapter<DialogRcAdapter.BaseViewHolder> {

    private List<LuckDrawBean.DataBeanX.LogBean> logBean;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Keeps the caller's list itself rather than a copy; a null list shows as empty because
     * getItemCount then returns 0.
     */
    public DialogRcAdapter(Context mContext, List<LuckDrawBean.DataBeanX.LogBean> logBeans) {
        this.mContext = mContext;
        this.logBean = logBeans;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DialogRcAdapter.BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_item, viewGroup,false);
        DialogRcAdapter.BaseViewHolder holder = new DialogRcAdapter.BaseViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DialogRcAdapter.BaseViewHolder baseViewHolder, final int i) {
        baseViewHolder.tvTime.setText(logBean.get(i).getLog_date());


        // A new click listener is attached on every bind, and the position i is captured at bind
        // time, so a tap reports where the row was when it was last bound. setOnItemClickListener
        // needs to have run before any tap, since the listener is called directly here.
        baseViewHolder.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(v,i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return logBean != null ? logBean.size() : 0;
    }

    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTime;
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);

        }
    }
}
