/*
 * Option list adapter for MapModel rows. newView searches a new row once for its first TextView
 * and stores it as the tag. holderView shows the item's value there and marks the whole row
 * selected when hasSelected is true, so the row's state-based background can highlight it.
 */
package com.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.library.dto.MapModel;

import java.util.List;

/**
 * 弹窗选项列表：显示 value，选中项 setSelected
 */
public class TotalPopAdapter extends MBaseAdapter<MapModel> {

    public TotalPopAdapter(Context context, List<MapModel> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(findText(convertView));
    }

    @Override
    protected void holderView(View convertView, MapModel item, int position) {
        TextView text = (TextView) convertView.getTag();
        if (text != null) {
            text.setText(item.value);
        }
        // Set on every bind so that a recycled row does not keep an earlier item's selection.
        convertView.setSelected(item.hasSelected);
    }

    /**
     * 行里的第一个 TextView
     */
    private TextView findText(View view) {
        // The search is depth-first with children in order; a row with no TextView stores null and
        // shows only its selection.
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView text = findText(group.getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
