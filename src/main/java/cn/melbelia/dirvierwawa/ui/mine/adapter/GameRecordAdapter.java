/*
 * Fills game record rows from RecordListDto items on the item_game_record layout. newView attaches
 * a ViewHolder to each fresh row as its tag. holderView reads that tag back, sets the picture,
 * name, creation date and status, and wires the card tap to an optional listener. Callers learn
 * which record was tapped only through OnViewClickListener, so they must call setListener before
 * taps matter.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.RecordListDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class GameRecordAdapter extends MBaseAdapter<RecordListDto> {
    public OnViewClickListener mListener;

    public GameRecordAdapter(Context mContext, List<RecordListDto> data) {
        super(mContext, data, R.layout.item_game_record);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, final RecordListDto itemObject, final int position) {
        // Relies on newView having stored the holder in this view's tag first; a view without it
        // fails the cast or yields null.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        GlideUtil.loadPicture(itemObject.getImage(), viewHolder.mIvToy);
        viewHolder.mTvToy.setText(itemObject.getDollName());
        // Keeps only the text before the first space of the creation time. A value with no space
        // is shown whole.
        viewHolder.mTvTime.setText(itemObject.getCreateTimeString().split(" ")[0]);
        //交货状态
        viewHolder.mTvState.setVisibility(View.VISIBLE);
        // The row is made visible on every bind before its status text is set.
        viewHolder.mTvState.setText(itemObject.getStatusString());

        viewHolder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setListener are ignored. The position reported is the one captured
                // when this row was last bound.
                if (mListener!=null){
                    mListener.onItemClick(position);
                }
            }
        });

    }
    /**
     * The click handlers read mListener at tap time, so a listener set later still applies to rows
     * already bound.
     */
    public void setListener(OnViewClickListener listener) {
        this.mListener = listener;
    }
    public interface OnViewClickListener {
        void onItemClick(int position);
    }
    class ViewHolder {
        CardView mCardView;
        ImageView mIvToy;
        TextView mTvToy;
        TextView mTvTime;
        TextView mTvState;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
