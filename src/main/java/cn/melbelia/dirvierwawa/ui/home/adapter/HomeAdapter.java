/*
 * Fills home list rows from HomeDto items with the toy image, name, price per play, machine count
 * and a state label, and reports card taps with the item's id. newView tags a fresh row with a
 * ViewHolder, and holderView reads that holder back before it fills the views.
 */
package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.HomeDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class HomeAdapter extends MBaseAdapter<HomeDto> {

    public HomeAdapter(Context mContext, List<HomeDto> mData) {
        super(mContext, mData, R.layout.item_home);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final HomeDto itemObject, final int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        GlideUtil.loadPicture(itemObject.getImage(), holder.mIvToy, R.drawable.default_image);
        holder.mTvToyName.setText(itemObject.getName());
        // Example: price 10 and amount 3 give "10币/次" and "3台".
        holder.mTvPrice.setText(itemObject.getPrice() + "币/次");
        holder.mTvCount.setText(itemObject.getAmount() + "台");
        // The status arrives as a string, and Integer.parseInt throws NumberFormatException for
        // null or non-numeric text, which stops the bind. Value 1 is shown as idle and 2 as in
        // play.
        int status = Integer.parseInt(itemObject.getStatus());
        if (status == 1){
            holder.mTvGameState.setText("空闲");
        }else if (status == 2){
            holder.mTvGameState.setText("游戏中");
        }

        // The id is parsed from its string form only on click, so a non-numeric id throws then,
        // not while binding. mListener is checked at click time, so setListener may come after
        // binding.
        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(Long.parseLong(itemObject.getId()), position);
                }
            }
        });
    }

    class ViewHolder{
        TextView mTvGameState;
        ImageView mIvToy;
        TextView mTvToyName;
        TextView mTvPrice;
        TextView mTvCount;
        CardView mCardView;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

    public OnItemClickListener mListener;

    public interface OnItemClickListener{
        /**
         * Receives the item's id as a long together with its list position.
         */
        void onItemClick(long id, int position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
