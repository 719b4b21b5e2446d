/*
 * Shows the avatars of a room's watching users in a recycler list. The constructor hands the list
 * and row layout to RecyclerAdapter, holder wraps each row view in a ViewHolder, and build fills
 * that holder's avatar from one WatchUsersBean.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.RoomsInfoDto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class CatchDollAdapter extends RecyclerAdapter<RoomsInfoDto.WatchUsersBean> {
    public CatchDollAdapter(List<RoomsInfoDto.WatchUsersBean> alData) {
        super(alData, R.layout.layout_catch_doll);
    }

    @Override
    public BaseViewHolder holder(View v, int viewType) {
        return new ViewHolder(v);
    }


    class ViewHolder extends BaseViewHolder<RoomsInfoDto.WatchUsersBean> {

        @InjectView(R.id.iv_head)
        CircleImageView mIvHead;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mIvHead from itemView through this holder's injector; build relies on the
            // field being set here.
            ButterKnife.inject(this, itemView);
        }


        @Override
        public void build(final RoomsInfoDto.WatchUsersBean data, int position) {

            GlideUtil.loadAvatarPicture(data.getUserAvatar(), mIvHead);


        }
    }
}
