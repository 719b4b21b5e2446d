/*
 * Lists dolls for a shipment request, one DollsListDto.DollListBean per item_request_ship row,
 * showing picture, name, creation time, status text and a check icon. newView stores a ViewHolder
 * in a new row's tag. holderView casts that tag back to bind the bean, so it relies on newView
 * having tagged the view.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.DollsListDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class RequestShipmentAdapter extends MBaseAdapter<DollsListDto.DollListBean> {


    public RequestShipmentAdapter(Context context, List<DollsListDto.DollListBean> data) {
        super(context, data, R.layout.item_request_ship);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, DollsListDto.DollListBean object, final int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // GlideUtil loads the image into ivToy asynchronously; the text fields below are set at
        // once.
        GlideUtil.loadPicture(object.getImage(),holder.ivToy);
        holder.tvToy.setText(object.getDollName());
        holder.tvTime.setText(object.getCreateTimeString());
        holder.tvState.setText(object.getStatusString());
        // The icon follows the bean's own check flag, which is set outside this adapter. Both
        // branches set an image, so a reused row never keeps the previous row's icon.
        if(object.isCheck()){
            holder.ivCheck.setImageResource(R.mipmap.icon_selected);
        }else{
            holder.ivCheck.setImageResource(R.mipmap.icon_round_line_g);
        }

    }


    /**
     * Fields are filled by ButterKnife.inject through the matching ViewInjector when the holder is
     * built.
     */
    class ViewHolder {
        @InjectView(R.id.iv_toy)
        ImageView ivToy;
        @InjectView(R.id.tv_toy)
        TextView tvToy;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.iv_check)
        ImageView ivCheck;
        @InjectView(R.id.card_view)
        CardView cardView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
