/*
 * Shows BalanceListDto entries as rows of the item_doll_currency layout, each with a balance and a
 * points label, and reports taps on the row's exchange area. build writes both texts and sets a
 * click handler. The handler parses the entry's string id to an int and passes it with the row
 * position to the listener. The listener is optional and is read when the click fires.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.BalanceListDto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;

import java.util.List;

public class DollCurrencyAdapter extends RecyclerAdapter<BalanceListDto> {

    /**
     * Null until setListener is called. Clicks are ignored while it is unset.
     */
    private OnItemClickListener mOnItemClickListener;

    public DollCurrencyAdapter(List<BalanceListDto> data) {
        super(data, R.layout.item_doll_currency);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onChange(int id, int position);
    }

    class ViewHolder extends BaseViewHolder<BalanceListDto> {
        LinearLayout mLlExchange;
        TextView mTvNum;
        TextView mTvIntegral;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void build(final BalanceListDto object, final int position) {
            // Appends the 积分 label. For example, integral 100 shows "100积分".
            mTvIntegral.setText(object.getIntegral() + "积分");
            mTvNum.setText(object.getBalance());
            mLlExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The id must be a decimal integer string, or parseInt throws
                        // NumberFormatException inside the click handler.
                        mOnItemClickListener.onChange(Integer.parseInt(object.getId()), position);
                    }
                }
            });
        }
    }
}
