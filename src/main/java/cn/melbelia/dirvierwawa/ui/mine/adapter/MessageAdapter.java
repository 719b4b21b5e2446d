package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.MessageTitleListDto;

import com.library.adapter.MBaseAdapter;

import java.util.List;

/**
 * Lists message titles from MessageTitleListDto items on the item_message_center layout. newView
 * attaches a ViewHolder as each row's tag. holderView reads it back, sets the title, and makes the
 * whole row container report taps to an optional listener. The listener gets the message id parsed
 * to an int and the row position.
 */
public class MessageAdapter extends MBaseAdapter<MessageTitleListDto> {
    public OnItemClickListener mListener;

    public MessageAdapter(Context mContext, List<MessageTitleListDto> data) {
        super(mContext, data, R.layout.item_message_center);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, final MessageTitleListDto itemObject, final int position) {
        // The holder comes from the tag newView set on this view, so newView must have run on the
        // view first.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.mTvMsgTitle.setText(itemObject.getTitle());
        viewHolder.mRlMsgCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the row are ignored.
                if (mListener != null) {
                    // getMesId is parsed only when tapped; a value that is not a decimal integer
                    // string makes Integer.parseInt throw NumberFormatException.
                    mListener.onItemClick(Integer.parseInt(itemObject.getMesId()),position);
                }
            }
        });
    }

    /**
     * The click handler reads mListener when tapped, so setting it after binding still takes
     * effect.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int messageId, int position);
    }

    class ViewHolder {
        TextView mTvMsgTitle;
        RelativeLayout mRlMsgCenter;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
