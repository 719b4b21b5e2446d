/*
 * Shows the user's dolls in a RecyclerView from MyDollListDto.DollListBean items. Each row shows a
 * picture, name and creation time, plus a selection mark that appears only while isVisible is
 * true. Taps and long presses report the row position and the doll's order id to a listener.
 * Holders bind their views through ButterKnife in their constructor, and onBindViewHolder fills
 * them from mData.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.MyDollListDto;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyDollAdapter extends RecyclerView.Adapter<MyDollAdapter.DollViewHolder> {
    private Context mContext;
    /**
     * The empty list is only a starting value; both constructors replace it with the caller's
     * list. The adapter reads that list directly, so changes the caller makes show up once rows
     * are rebound.
     */
    private List<MyDollListDto.DollListBean> mData = new ArrayList<>();
    public boolean isVisible = false;

    public OnViewClickListener mListener;//点击事件监听

    public MyDollAdapter(Context mContext, List<MyDollListDto.DollListBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    /**
     * Leaves mContext null; onCreateViewHolder fills it in before any row is bound.
     */
    public MyDollAdapter(List<MyDollListDto.DollListBean> mData) {
        this.mData = mData;
    }

    @Override
    public DollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_doll, null, false);
        // Built with the list alone: pictures load through the list's context.
        if (mContext == null) mContext = parent.getContext();
        return new DollViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final DollViewHolder holder, final int position) {
        final MyDollListDto.DollListBean itemObject = mData.get(position);
        // mContext is non-null here because a holder is always created, setting the context if
        // needed, before it is bound. The placeholder shows while the picture loads.
        Glide.with(mContext)
                .load(itemObject.getImage())
                .placeholder(R.drawable.default_image)
                .into(holder.mIvToy);
        holder.mTvDate.setText(itemObject.getCreateTimeString());
        holder.mTvToy.setText(itemObject.getDollName());
        // isVisible is read only at bind time, so changing it affects only rows bound afterwards.
        if (isVisible) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
        } else {
            holder.mIvSelect.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind time and the doll's order id. The listener
                // must be set before the first tap, because mListener is called without a null
                // check.
                mListener.onItemClick(position, itemObject.getOrderId());
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mListener.onItemLongClick(position, itemObject.getOrderId());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the caller's list directly; it must not be null.
        return mData.size();
    }

    public void setListener(OnViewClickListener listener) {
        this.mListener = listener;
    }

    class DollViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvSelect;
        ImageView mIvToy;
        TextView mTvToy;
        TextView mTvDate;

        public DollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Both callbacks get the bound position and the order id of the doll in that row.
     */
    public interface OnViewClickListener {
        void onItemClick(int position, String orderId);

        void onItemLongClick(int position, String orderId);
    }
}
