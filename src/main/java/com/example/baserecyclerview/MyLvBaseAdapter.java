/*
 * Base ListView adapter over a list it keeps by reference. The count and the item lookup read that
 * list directly, the row id is the position, and each getView call is handed straight to the
 * subclass's getItemView.
 */
package com.example.baserecyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the ListView adapters: holds the rows; a subclass makes each row's view in
 * getItemView.
 */
public abstract class MyLvBaseAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;

    public MyLvBaseAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    public abstract View getItemView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        // A null list gives an empty ListView rather than an exception.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }
}
