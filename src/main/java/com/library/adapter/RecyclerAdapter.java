/*
 * Base RecyclerView adapter that uses one row layout for every view type. onCreateViewHolder
 * inflates that layout and passes it, with the view type, to the subclass's holder factory.
 * onBindViewHolder calls build with the item and, if a listener is set, makes the whole row report
 * taps with the bound position.
 */
package com.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.listener.OnItemListener;

import java.util.List;

/**
 * RecyclerView 适配器：按 layoutResId 生成行，由 holder 创建 ViewHolder，build 填充
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected List<T> data;
    private int layoutResId;
    /**
     * Rows bound before the listener is set get no click handler until they are bound again.
     */
    private OnItemListener onItemListener;

    public RecyclerAdapter(List<T> data, int layoutResId) {
        this.data = data;
        this.layoutResId = layoutResId;
    }

    public abstract BaseViewHolder holder(View itemView, int viewType);

    public void setOnItemClickListener(OnItemListener listener) {
        this.onItemListener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return holder(view, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Unchecked because the holder type is raw; the holder factory must return a
        // BaseViewHolder for T.
        holder.build(data.get(position), position);
        if (onItemListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemListener.onItem(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return data == null ? 0 : data.size();
    }
}
