/*
 * Lists the dolls on a user's page, one card per DollListBean with image, name and date. newView
 * tags each new row with a ViewHolder, holderView fills it, and a click on the card goes to the
 * OnViewClickListener given through setListener, with the row's position and order id.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.MyDollDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

/**
 * 个人页面的娃娃列表
 */
public class UserDollAdapter extends MBaseAdapter<MyDollDto.DollListBean> {

    public boolean isVisible;

    public UserDollAdapter(Context context, List<MyDollDto.DollListBean> list) {
        super(context, list, R.layout.item_my_doll);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final MyDollDto.DollListBean itemObject, final int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        GlideUtil.loadPicture(itemObject.getImage(), holder.mIvToy);
        // Keeps only the text before the first space, so 'A B' shows as 'A'; a text with no space
        // is shown whole, and a null time string throws.
        holder.mTvDate.setText(itemObject.getCreateTimeString().split(" ")[0]);
        holder.mTvToy.setText(itemObject.getDollName());
        // The select icon is hidden on every bind.
        holder.mIvSelect.setVisibility(View.GONE);

        holder.mCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets clicks;
                // with none set the click does nothing.
                if (mListener != null) {
                    mListener.onItemClick(position, itemObject.getOrderId());
                }
            }
        });
    }

    class ViewHolder {
        @InjectView(R.id.iv_select)
        ImageView mIvSelect;
        @InjectView(R.id.iv_toy)
        ImageView mIvToy;
        @InjectView(R.id.tv_toy)
        TextView mTvToy;
        @InjectView(R.id.tv_date)
        TextView mTvDate;
        @InjectView(R.id.card_view)
        CardView mCardView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


    /**
     * 列表点击查看娃娃
     */
    public OnViewClickListener mListener;

    public interface OnViewClickListener {
        public void onItemClick(int position, String orderId);
    }

    public void setListener(OnViewClickListener listener) {
        this.mListener = listener;
    }
}
