/*
 * Base adapter over a list, for ListView and GridView rows built from one layout resource.
 * Subclasses cache view lookups in newView, usually as the view's tag, and read them back in
 * holderView. setData swaps the list and refreshes the views.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.library.activity.BaseActivity;

import java.util.List;

/**
 * ListView/GridView 适配器：新行调用 newView（保存 holder），每次都调用 holderView 填充
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    /**
     * 构造时传入的 Context 是 BaseActivity 时才有值
     */
    protected BaseActivity context;
    protected List<T> data;
    private LayoutInflater inflater;
    private int layoutResId;

    public MBaseAdapter(Context context, List<T> data, int layoutResId) {
        if (context instanceof BaseActivity) {
            this.context = (BaseActivity) context;
        }
        // The inflater works from any Context, so it is set even when the context field stays
        // null.
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutResId = layoutResId;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    protected abstract void newView(View convertView, int position);

    protected abstract void holderView(View convertView, T item, int position);

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent supplies layout params, but attach is false because the ListView adds the
            // row itself.
            convertView = inflater.inflate(layoutResId, parent, false);
            newView(convertView, position);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
