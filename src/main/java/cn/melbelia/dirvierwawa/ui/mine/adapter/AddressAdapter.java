/*
 * Shows a list of MyAddressDto entries as address rows and passes taps to one optional
 * OnViewClickListener. The RecyclerAdapter base gets the list and the item_my_address layout.
 * holder wraps a row view in a ViewHolder, and its build fills the row and installs three click
 * handlers. Tapping the address area marks only that entry as selected in the shared data list,
 * reports it, and rebinds every row. The delete and edit areas only report the entry's id and
 * position. Each handler reads mListener when the click fires, so the listener can be set or
 * replaced at any time.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.MyAddressDto;

import com.library.adapter.BaseViewHolder;
import com.library.adapter.RecyclerAdapter;

import java.util.List;

public class AddressAdapter extends RecyclerAdapter<MyAddressDto> {

    /**
     * Null until setListener is called. Every click handler checks it, so rows still work with no
     * listener.
     */
    public OnViewClickListener mListener;

    public AddressAdapter(List<MyAddressDto> data) {
        super(data, R.layout.item_my_address);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setListener(OnViewClickListener listener) {
        mListener = listener;
    }

    /**
     * Each callback receives the entry's id and the adapter position captured when the row was
     * bound.
     */
    public interface OnViewClickListener {
        void back(long id, int position);

        void delete(long id, int position);

        void edit(long id, int position);
    }

    class ViewHolder extends BaseViewHolder<MyAddressDto> {
        TextView mTvNickName;
        TextView mTvSex;
        TextView mTvPhoneNum;
        TextView mTvAddress;
        LinearLayout mLlDelete;
        LinearLayout mLlEdit;
        ImageView mIvChoose;
        LinearLayout mLlAddress;
        LinearLayout mLlChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @Override
        public void build(final MyAddressDto object, final int position) {

            mTvNickName.setText(object.getUserName());
            int sex = object.getSex();
            // Sex 1 shows 男 and 2 shows 女. Any other value shows nothing.
            if (sex == 1) {
                mTvSex.setText("男");
            } else if (sex == 2) {
                mTvSex.setText("女");
            } else {
                mTvSex.setText("");
            }
            // Address and detail are joined with no separator. For example, "A区" and "3号" show as
            // "A区3号".
            mTvAddress.setText(object.getAddress() + object.getDetailAddress());
            mTvPhoneNum.setText(object.getPhone());

            mLlAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //只选中当前点击的地址
                    for (int i = 0; i < data.size(); i++) {
                        if (position == i) {
                            data.get(i).setSelected(true);
                        } else {
                            data.get(i).setSelected(false);
                        }
                    }
                    // The flags are updated before the callback, so the listener already sees the
                    // new selection in the list.
                    if (mListener != null) {
                        mListener.back(object.getId(), position);
                    }
                    // Rebinds all rows after the selection flags change.
                    notifyDataSetChanged();
                }
            });

            // Only reports the tap. The list is left as it is, so removing the entry is up to the
            // listener.
            mLlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.delete(object.getId(), position);
                    }
                }
            });

            // Only reports the tap. Editing happens wherever the listener sends it.
            mLlEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.edit(object.getId(), position);
                    }
                }
            });
        }
    }
}
