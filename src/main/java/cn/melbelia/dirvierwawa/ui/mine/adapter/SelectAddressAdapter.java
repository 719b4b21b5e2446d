/*
 * Lists saved addresses for selection, one MyAddressDto per row showing name, sex, phone and the
 * joined address, with a check icon on the chosen row. The chosen row is the index in
 * current_positon, which starts at 0, so the first row is checked before any tap. Tapping a row's
 * address area moves the choice there and redraws the list. Delete and edit taps go to the
 * listener given through setListener, with the address id and row index, and are ignored while
 * none is set.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class SelectAddressAdapter extends MBaseAdapter<MyAddressDto> {


    public SelectAddressAdapter(Context context, List<MyAddressDto> data) {
        super(context, data, R.layout.item_select_address);
    }


    public int current_positon;
    public OnViewClickListener mListener;

    /**
     * Both callbacks receive the row index captured when that row was last bound.
     */
    public interface OnViewClickListener {
        void delete(long id, int position);
        void edit(long id, int position);
    }

    @Override
    protected void newView(View convertView, int position) {
        convertView.setTag(new ViewHolder(convertView));
    }

    @Override
    protected void holderView(View convertView, final MyAddressDto object, final int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tvNickName.setText(object.getUserName());
        // Only 1 and 2 set text. Any other value empties tvSex.
        switch (object.getSex()) {
            case 1:
                holder.tvSex.setText("男");
                break;
            case 2:
                holder.tvSex.setText("女");
                break;
            default:
                holder.tvSex.setText("");
                break;
        }
        // Joins the two parts with no separator, so "A" and "B" show as "AB". A null part appears
        // as the text "null".
        holder.tvAddress.setText(object.getAddress() + object.getDetailAddress());
        holder.tvPhoneNum.setText(object.getPhone());
        // Both branches set an image, so a reused row cannot keep a stale check icon.
        if(current_positon==position){
            holder.ivCheck.setImageResource(R.mipmap.icon_selected);
        }else{
            holder.ivCheck.setImageResource(R.mipmap.icon_round_line_g);
        }

        // New listeners are made on each bind, so each captures this row's position and object.
        // notifyDataSetChanged rebinds the visible rows, which moves the check icon to the tapped
        // row.
        holder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_positon=position;
                notifyDataSetChanged();
            }
        });
        holder.llDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.delete(object.getId(),position);
                }
            }
        });
        holder.llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mListener!=null){
                    mListener.edit(object.getId(),position);
                }
            }
        });
    }


    /**
     * Replaces any earlier listener. Passing null turns delete and edit taps into no-ops.
     */
    public void setListener(OnViewClickListener mListener) {
        this.mListener = mListener;
    }

    class ViewHolder {
        @InjectView(R.id.iv_check)
        ImageView ivCheck;
        @InjectView(R.id.tv_nick_name)
        TextView tvNickName;
        @InjectView(R.id.tv_sex)
        TextView tvSex;
        @InjectView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @InjectView(R.id.tv_address)
        TextView tvAddress;
        @InjectView(R.id.iv_choose)
        ImageView ivChoose;
        @InjectView(R.id.ll_choose)
        LinearLayout llChoose;
        @InjectView(R.id.ll_delete)
        LinearLayout llDelete;
        @InjectView(R.id.ll_edit)
        LinearLayout llEdit;
        @InjectView(R.id.ll_address)
        LinearLayout llAddress;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
