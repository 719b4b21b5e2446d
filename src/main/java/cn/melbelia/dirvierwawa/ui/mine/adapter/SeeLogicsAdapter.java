/*
 * Shows logistics tracking entries, one ExpressDto.ExpressBean per item_see_logistic row, with the
 * entry text and its time. newView stores a ViewHolder in each new row's tag, and holderView reads
 * it back to set the text and style the row.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.ExpressDto;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class SeeLogicsAdapter extends MBaseAdapter<ExpressDto.ExpressBean> {

    public SeeLogicsAdapter( Context context, List<ExpressDto.ExpressBean> data) {
        super(context, data, R.layout.item_see_logistic);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, ExpressDto.ExpressBean object, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvTitle.setText(object.getContext());
        holder.tvTime.setText(object.getFtime());
        // Only the entry at the last index of data is drawn in #fa2c4e with the logis_cirl dot.
        // For example, with 4 entries position 3 is highlighted and positions 0 to 2 are gray.
        // Each branch sets both colors and the image, so a reused row drops its earlier styling.
        if(position == (data.size()-1)){
            holder.tvTitle.setTextColor(Color.parseColor("#fa2c4e"));
            holder.tvTime.setTextColor(Color.parseColor("#fa2c4e"));
            holder.ivDot.setImageResource(R.mipmap.logis_cirl);
        }else{
            holder.tvTitle.setTextColor(Color.parseColor("#666666"));
            holder.tvTime.setTextColor(Color.parseColor("#666666"));
            holder.ivDot.setImageResource(R.mipmap.logis_cirl_gray);
        }
    }

    class ViewHolder {
        @InjectView(R.id.iv_dot)
        ImageView ivDot;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
