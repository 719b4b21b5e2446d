/*
 * Fills list rows for doll machines from DollInfosDto items and sends button and row taps to one
 * listener. newView creates a ViewHolder for a freshly inflated row and stores it as the view's
 * tag. holderView later reads that tag back, loads the toy picture and writes the number and queue
 * labels. It then sets the state label, the state icon and the action button from the status and
 * appointment values.
 */
package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.api.DollInfosDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class DollMachineAdapter extends MBaseAdapter<DollInfosDto> {

    public DollMachineAdapter(Context mContext, List<DollInfosDto> mData) {
        super(mContext, mData, R.layout.item_doll_machine);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final DollInfosDto itemObject, final int position) {
        // Relies on newView having stored the holder as this view's tag.
        ViewHolder holder = (ViewHolder) view.getTag();
        GlideUtil.loadPicture(itemObject.getImage(),holder.mIvToy, R.drawable.default_image);
        holder.mTvToyNum.setText("编号：" + itemObject.getNumber());
        holder.mTvWait.setText("排队：" + itemObject.getQueue());
        // Status 1 shows the idle text with the blue icon, and status 2 shows the in-play text
        // with the red icon.
        if (itemObject.getStatus() == 1){
            holder.mTvGameState.setText("空闲中");
            holder.mIvGameState.setImageResource(R.mipmap.icon_state_blue);
        }else if (itemObject.getStatus() == 2) {
            holder.mTvGameState.setText("游戏中");
            holder.mIvGameState.setImageResource(R.mipmap.icon_state_red);
        }
        // Example: status 1 gives the start label on the unchecked background. Status 2 with
        // appointment 0 offers a reservation on the unchecked background, and with appointment 1
        // offers to cancel it on the checked background.
        if (itemObject.getStatus() == 1){
            //开始 按钮可点击
            holder.mBtnStatus.setText("开始");
            holder.mBtnStatus.setBackgroundResource(R.drawable.shape_text_view_bg_unchecked);
        }else if (itemObject.getStatus() == 2){
            //有人正用,预约按钮可点击（未预约）/取消预约(预约)
            if (itemObject.getAppointment() == 0) {
                holder.mBtnStatus.setText("预约");
                holder.mBtnStatus.setBackgroundResource(R.drawable.shape_text_view_bg_unchecked);
            } else if (itemObject.getAppointment() == 1) {
                holder.mBtnStatus.setText("取消预约");
                holder.mBtnStatus.setBackgroundResource(R.drawable.shape_text_view_bg_checked);
            }
        }
        // Listeners are attached on every bind, so a reused view reports the position of the item
        // it now shows. mListener is read at click time, so setListener may be called after rows
        // are already bound.
        holder.mBtnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onItemClick(position);
                }
            }
        });
        // Taps on the item area go to onEnterDetail, separate from the button's onItemClick.
        holder.llItems.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onEnterDetail(position);
                }
            }
        });
    }

    class ViewHolder{
        ImageView mIvGameState;
        TextView mTvGameState;
        ImageView mIvToy;
        TextView mTvToyNum;
        TextView mTvWait;
        CardView mCardView;
        Button mBtnStatus;
        LinearLayout llItems;


        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }

    public OnItemClickListener mListener;

    /**
     * Both callbacks receive the position captured when the row was last bound.
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
        void onEnterDetail(int position);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
