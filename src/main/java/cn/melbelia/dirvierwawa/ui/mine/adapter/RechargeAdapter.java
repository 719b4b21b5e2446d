package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.PricesBean;

import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Lists recharge options from PricesBean items on the item_charge layout. Each row is one checkbox
 * whose checked state mirrors the item's isCheck flag. Its label shows the price and coin amount,
 * except on the last row, which is always the custom amount entry. Taps report only the position
 * to the listener, so the caller decides what to check and then rebinds the rows.
 */
public class RechargeAdapter extends MBaseAdapter<PricesBean> {
    private onItemClickListener mOnItemListener;

    public RechargeAdapter(Context mContext, List<PricesBean> data) {
        super(mContext, data, R.layout.item_charge);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);
    }

    @Override
    public int getCount() {
        // Counts the data list held by MBaseAdapter; the label rule in holderView uses this count
        // to find the last row.
        return data.size();
    }

    @Override
    protected void holderView(View view, final PricesBean itemObject, final int position) {
        // Reads the holder newView stored as this view's tag, so newView must have run on the view
        // first.
        ViewHolder holder = (ViewHolder) view.getTag();
        // The checked state is set on every bind from isCheck, so a reused row never keeps a
        // previous row's state.
        if (itemObject.isCheck() == true) {
            holder.mCbRecharge.setChecked(true);
        } else {
            holder.mCbRecharge.setChecked(false);
        }
        holder.mCbRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does not change any item's isCheck flag.
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(position);
                }
            }
        });
        //自定义选项
        if (position == getCount() - 1) {
            // The last row is labelled as the custom amount whatever its price and balance; with
            // five options, position 4 shows 其他金额.
            holder.mCbRecharge.setText("其他金额");
        } else {
            // Joins price and balance with their units: price 6 and balance 60 give "6元60币".
            holder.mCbRecharge.setText(itemObject.getPrice() + "元" + itemObject.getBalance() + "币");
        }

    }

    public void setListener(onItemClickListener listener) {
        this.mOnItemListener = listener;
    }

    /**
     * The listener gets only the bound position; the caller looks up the PricesBean itself.
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder {
        CheckBox mCbRecharge;

        ViewHolder(View view) {
            butterknife.ButterKnife.inject(this, view);
        }
    }
}
