/*
 * Lists catch records, one row per CatchLogsDto with avatar, user name and time. newView attaches
 * a ViewHolder to each new row as its tag, and holderView reads that tag back to fill the row for
 * the item at that position. Tapping the name or the avatar opens UserRecordActivity for that
 * row's user.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.CatchLogsDto;
import cn.melbelia.dirvierwawa.ui.zhibo.UserRecordActivity;

import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;
import com.library.utils.GlideUtil;
import com.library.widget.CircleImageView;

import java.util.List;

public class CatchLogsAdapter extends MBaseAdapter<CatchLogsDto> {

    public CatchLogsAdapter(Context context, List<CatchLogsDto> list) {
        super(context, list, R.layout.item_catch_logs);
    }

    @Override
    protected void newView(View view, final int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, final CatchLogsDto itemObject, int position) {

        // The cast relies on newView having tagged this same view with a ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) view.getTag();

        GlideUtil.loadAvatarPicture(itemObject.getUserAvatar(), viewHolder.ivHead);
        viewHolder.tvName.setText(itemObject.getUserName());
        // The shown text is what DateUtil.getTimeDistance makes of getTimes, not the raw value.
        viewHolder.tvTime.setText(DateUtil.getTimeDistance(itemObject.getTimes()));


        // Listeners are set again on every bind, replacing the old ones, so a row view bound to
        // another item opens the user it now shows; name and avatar build the same bundle, with
        // catchSuccess always true.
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
        @InjectView(R.id.iv_head)
        CircleImageView ivHead;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
