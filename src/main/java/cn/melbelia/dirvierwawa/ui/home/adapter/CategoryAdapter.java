/*
 * Shows category entries as text rows. The row whose index equals current_position is pink and
 * every other row is grey. The adapter supplies the row layout and a ViewHolder per row, and each
 * holder's build reads current_position while it fills its row.
 */
package cn.melbelia.dirvierwawa.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.TypesDtto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;

import java.util.List;

public class CategoryAdapter extends RecyclerAdapter<TypesDtto> {

    /**
     * Index of the highlighted row. It starts at 0, so the first row stays highlighted until a
     * caller sets another index. A row only changes colour when build runs for it again.
     */
    public int current_position;

    public CategoryAdapter(List<TypesDtto> data) {
        super(data, R.layout.item_category);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<TypesDtto> {

        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(TypesDtto typesDtto, int positon) {
            tvContent.setText(typesDtto.getTitle());
            if(current_position==positon){
                tvContent.setTextColor(Color.parseColor("#FFAED1"));
            }else{
                tvContent.setTextColor(Color.parseColor("#999999"));
            }

        }
    }
}
