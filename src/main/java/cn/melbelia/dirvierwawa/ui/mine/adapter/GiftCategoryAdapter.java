package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.GiftCategoryDto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;

import java.util.List;

/**
 * Shows gift categories in a RecyclerAdapter on the item_gift_category layout. It marks as
 * selected the row whose position equals current_position. Callers move the selection by changing
 * that field, and the new look appears as rows are built again.
 */
public class GiftCategoryAdapter extends RecyclerAdapter<GiftCategoryDto> {

    /**
     * Index of the highlighted category. It defaults to 0, so the first row is highlighted until a
     * caller changes it. build reads this field, so a row only shows a new value after it is built
     * again.
     */
    public int current_position;

    public GiftCategoryAdapter(List<GiftCategoryDto> data) {
        super(data, R.layout.item_gift_category);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<GiftCategoryDto> {

        TextView tvContent;
        LinearLayout llBg;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(GiftCategoryDto item, final int position) {
            // tvContent and llBg are the fields the matching injector assigns; build uses both
            // without a null check.
            tvContent.setText(item.getTitle());
            // With current_position 2, row 2 gets the _blue drawable and #ffffff text, and every
            // other row gets the _gray drawable and #FFAED1 text.
            if (current_position == position){
                llBg.setBackgroundResource(R.drawable.bg_btn_caterory_blue);
                tvContent.setTextColor(Color.parseColor("#ffffff"));
            }else {
                llBg.setBackgroundResource(R.drawable.bg_btn_caterory_gray);
                tvContent.setTextColor(Color.parseColor("#FFAED1"));
            }

        }
    }
}
