/*
 * Lists WalletLogListDto entries as rows of the item_currency_detail layout. Each row shows the
 * source text, the time, the signed amount and the payment type. build fills one row from its
 * entry and hides the divider only under the last row. No click handling is attached.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.WalletLogListDto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;

import java.util.List;

public class CurrencyDetailAdapter extends RecyclerAdapter<WalletLogListDto> {


    public CurrencyDetailAdapter(List<WalletLogListDto> data) {
        super(data, R.layout.item_currency_detail);
    }


    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<WalletLogListDto> {
        TextView mTvGetWay;
        TextView mTvRechargeTime;
        TextView mTvMoneyCount;
        TextView mTvPayWay;
        View mViewDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void build(WalletLogListDto dto, int position) {

            // Only the last row hides its divider; every other row shows it.
            if (position == getItemCount() - 1) {
                // With five entries getItemCount returns 5, so only position 4 reaches this line.
                mViewDivider.setVisibility(View.GONE);
            } else {
                mViewDivider.setVisibility(View.VISIBLE);
            }

            mTvGetWay.setText(dto.getText() );
            mTvRechargeTime.setText(dto.getCreateTimeString() );

            // When the amount is null or empty, the amount view is not written at all.
            if (!TextUtils.isEmpty(dto.getSymbolsAmount())){
                // The amount must be an integer string such as "-5" or "+20", because
                // Integer.parseInt throws NumberFormatException on anything else, for example
                // "1.5".
                if (Integer.parseInt(dto.getSymbolsAmount())>0){
                    mTvMoneyCount.setText( dto.getSymbolsAmount());
                }else {
                    mTvMoneyCount.setText( dto.getSymbolsAmount());
                }
            }

            mTvPayWay.setText(dto.getPayTypeString() );
        }
    }
}
