/*
 * Expandable list adapter of browse history. Each group is a DataBean shown by its time, and each
 * child is a ChildDataBean shown with its picture, title and price. isShow toggles the check
 * boxes, and isAllCheck marks every child bound afterwards as checked. Each box's state is written
 * back into its bean, so it survives view reuse. After a box is tapped, the adapter checks every
 * child and reports through allCheck whether all are checked; a tap on a child's row reports its
 * goods id through goXq.
 */
package com.example.jxky.myapplication.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.jxky.myapplication.R;
import com.example.mylibrary.HttpClient.Bean.LookHistoryBean;

import java.util.List;

/**
 * Browse history by day: a group is a day, its children the goods looked at. In edit mode each
 * child shows a check box whose state is kept on the row; allCheck reports whether every child is
 * checked, goXq a tap on a child (its goods id).
 */
public class BrowHistoryAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<LookHistoryBean.DataBean> beanList;
    private ClickListen listen;
    /**
     * When false, the check boxes are hidden on the next bind; their states stay in the beans.
     */
    private boolean isShow;
    /**
     * While true, each child that is bound is marked checked in its bean. It is cleared by
     * isAllCheck(false) or when any box is unchecked.
     */
    private boolean isAllCheck;

    public BrowHistoryAdapter(Context context, List<LookHistoryBean.DataBean> beanList) {
        this.mContext = context;
        this.beanList = beanList;
    }

    public interface ClickListen {
        void goXq(String id);

        void allCheck(boolean b);
    }

    public void setClickListen(ClickListen listen) {
        this.listen = listen;
    }

    /**
     * Items go into the same list the caller passed to the constructor, so the caller's list
     * changes too.
     */
    public void add(List<LookHistoryBean.DataBean> list, boolean isClean) {
        if (isClean) {
            beanList.clear();
        }
        beanList.addAll(list);
        notifyDataSetChanged();
    }

    public void isShow(boolean is) {
        isShow = is;
        notifyDataSetChanged();
    }

    public void isAllCheck(boolean is) {
        isAllCheck = is;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return beanList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return beanList.get(groupPosition).getChild_data().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beanList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return beanList.get(groupPosition).getChild_data().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tag_tv_itme, parent, false);
            // Padding is set only on a newly inflated view; a reused convertView already has it.
            convertView.setPadding(20, 20, 0, 20);
        }
        ((TextView) convertView.findViewById(R.id.tv_tag_item)).setText(beanList.get(groupPosition).getTime());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.commn_item, parent, false);
        }
        final LookHistoryBean.DataBean.ChildDataBean bean = beanList.get(groupPosition).getChild_data().get(childPosition);
        ImageView iv = convertView.findViewById(R.id.iv_category);
        Glide.with(mContext).load(bean.getImg_url()).error(R.drawable.bucket_no_picture).into(iv);
        ((TextView) convertView.findViewById(R.id.tv_catagroy_name)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_category_pice)).setText("¥" + bean.getSeal_price());
        final CheckBox cb = convertView.findViewById(R.id.cb_refund);
        cb.setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Clearing any change listener first means setChecked below, which only mirrors the bean,
        // triggers nothing. Taps are handled by the click listener instead.
        cb.setOnCheckedChangeListener(null);
        // Select-all sets beans to true only as they are bound. Children that are never bound keep
        // their own state, so allChecked can still find unchecked ones.
        if (isAllCheck) {
            bean.setCheck(true);
        }
        cb.setChecked(bean.isCheck());
        cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so isChecked is the new
                // state.
                bean.setCheck(cb.isChecked());
                if (!cb.isChecked()) {
                    isAllCheck = false;
                }
                listen.allCheck(allChecked());
            }
        });
        convertView.findViewById(R.id.commn_item_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listen.goXq(bean.getGoods_id());
            }
        });
        return convertView;
    }

    /**
     * Returns true when every child of every group is checked, including when there are no
     * children at all.
     */
    private boolean allChecked() {
        for (LookHistoryBean.DataBean group : beanList) {
            for (LookHistoryBean.DataBean.ChildDataBean child : group.getChild_data()) {
                if (!child.isCheck()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
