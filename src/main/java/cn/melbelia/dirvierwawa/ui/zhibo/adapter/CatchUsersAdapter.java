/*
 * Shows a ranking of users by catch count, one row per CatchUserDto. newView stores a ViewHolder
 * as each new row's tag and holderView reads it back to fill avatar, name, count and rank. The
 * first three positions show a rank image and hide the rank text; every later position does the
 * reverse. Tapping the name or avatar opens UserRecordActivity for that user.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.CatchUserDto;
import cn.melbelia.dirvierwawa.ui.zhibo.UserRecordActivity;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class CatchUsersAdapter extends MBaseAdapter<CatchUserDto> {

    public CatchUsersAdapter(Context context, List<CatchUserDto> list) {
        super(context, list, R.layout.item_catch_user);
    }

    @Override
    protected void newView(View view, final int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final CatchUserDto itemObject, final int position) {

        // Relies on newView having set this view's tag to a ViewHolder.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        GlideUtil.loadAvatarPicture(itemObject.getUserAvatar(), viewHolder.ivHead);
        viewHolder.tvName.setText(itemObject.getUserName());
        // The count gets the suffix 次 appended, so a count of 5 shows as 5次.
        viewHolder.tvCount.setText(itemObject.getCounts() + "次");


        // Both ivSort and tvSort visibility are set in every branch, so no branch depends on what
        // an earlier bind left on the row view. Position 0 gets icon_three, 1 gets icon_two, 2
        // gets icon_one.
        switch (position) {
            case 0:
                viewHolder.ivSort.setVisibility(View.VISIBLE);
                viewHolder.tvSort.setVisibility(View.GONE);
                viewHolder.ivSort.setImageResource(R.mipmap.icon_three);
                break;
            case 1:
                viewHolder.ivSort.setVisibility(View.VISIBLE);
                viewHolder.tvSort.setVisibility(View.GONE);
                viewHolder.ivSort.setImageResource(R.mipmap.icon_two);
                break;
            case 2:
                viewHolder.ivSort.setVisibility(View.VISIBLE);
                viewHolder.tvSort.setVisibility(View.GONE);
                viewHolder.ivSort.setImageResource(R.mipmap.icon_one);
                break;
            // Positions 3 and up hide the icon and show the item's own getSort value, so rank
            // there comes from the data rather than from the position.
            default:
                viewHolder.ivSort.setVisibility(View.GONE);
                viewHolder.tvSort.setVisibility(View.VISIBLE);
                viewHolder.tvSort.setText(itemObject.getSort());

                break;
        }


        // Handlers are replaced on each bind; name and avatar send the same bundle of user id,
        // name, avatar and catchSuccess true.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", itemObject.getUserId());
                bundle.putBoolean("catchSuccess", true);
                bundle.putString("userName", itemObject.getUserName());
                bundle.putString("userAvatar", itemObject.getUserAvatar());

                context.startActivity(bundle, UserRecordActivity.class);
            }
        });

        viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", itemObject.getUserId());
                bundle.putBoolean("catchSuccess", true);
                bundle.putString("userName", itemObject.getUserName());
                bundle.putString("userAvatar", itemObject.getUserAvatar());

                context.startActivity(bundle, UserRecordActivity.class);
            }
        });

    }

    class ViewHolder {
        @InjectView(R.id.iv_sort)
        ImageView ivSort;
        @InjectView(R.id.tv_sort)
        TextView tvSort;
        @InjectView(R.id.iv_head)
        CircleImageView ivHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_count)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
