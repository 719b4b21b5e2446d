/*
 * Lists exchangeable gifts from GoodsListDto items. Each row shows the name, picture and points
 * cost, and the exchange text is underlined. A tap on the picture asks the listener for details. A
 * tap on the exchange text asks it to exchange, passing the gift id parsed to an int along with
 * the row position. newView stores a ViewHolder as each row's tag, and holderView reads it back
 * before filling the row.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.GoodsListDto;

import com.library.adapter.MBaseAdapter;
import com.library.utils.GlideUtil;

import java.util.List;

public class GiftAdapter extends MBaseAdapter<GoodsListDto> {
    private OnItemClickListener mOnItemClickListener;

    public GiftAdapter(Context mContext, List<GoodsListDto> data) {
        super(mContext, data, R.layout.item_gift);
    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, final GoodsListDto itemObject, final int position) {
        // Reads the holder that newView stored as this view's tag, so newView must have run on the
        // view first.
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        viewHolder.mTvExchange.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);    //下划线
        // Appends the points unit to the number, so an integral of 200 shows "200积分".
        viewHolder.mTvNeedCount.setText(itemObject.getIntegral()+"积分");
        viewHolder.mtvName.setText(itemObject.getName());
        GlideUtil.loadPicture(itemObject.getImage(),viewHolder.mImageView);
        viewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps on the picture do nothing.
                if (mOnItemClickListener !=null){
                    mOnItemClickListener.onDetail(position);
                }
            }
        });

        viewHolder.mTvExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener !=null){
                    // The id is parsed only when tapped; an id that is not a decimal integer
                    // string makes Integer.parseInt throw NumberFormatException here.
                    mOnItemClickListener.onChange(Integer.parseInt(itemObject.getId()),position);
                }
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onChange gets the parsed gift id and the row, while onDetail gets only the row; both
     * positions are the ones captured at bind time.
     */
    public interface OnItemClickListener {
        void  onChange(int id,int position);
        void  onDetail(int position);
    }

    class ViewHolder {
        ImageView mImageView;
        TextView mTvNeedCount;
        TextView mTvExchange;
        TextView mtvName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
