/*
 * Holder base that binds a subclass's annotated view fields in its constructor, leaving build to
 * fill them for one item and its position.
 */
package com.library.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerAdapter 的 ViewHolder，构造时绑定子类的视图字段
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public abstract void build(T item, int position);
}
