/*
 * Shows a list of image paths as feedback image cells, plus one extra trailing cell that gets no
 * image. getCount reports one more than the list size. getView inflates a fresh item for every
 * position and loads the image with GlideUtil for every position except the last. Cells at or
 * beyond maxImages are hidden. Taps on any cell, including the trailing one, are passed by
 * position to the OnItemClick listener when one is set.
 */
package cn.melbelia.dirvierwawa.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.melbelia.dirvierwawa.R;

import com.library.utils.GlideUtil;

import java.util.ArrayList;

/**
 * 问题反馈adapter类
 */
public class FeedBackAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> imagesList;
    private int maxImages;

    public FeedBackAdapter(Context context, ArrayList<String> imagesList, int maxImages) {
        this.context = context;
        this.imagesList = imagesList;
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        // With 3 images this returns 4. Positions 0 to 2 show images, and position 3 is the extra
        // cell.
        return imagesList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return imagesList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so each call inflates a new item view.
        View view = View.inflate(context, R.layout.item_feed_back, null);
        ImageView ivFeedBack = view.findViewById(R.id.iv_feed_back);
        ivFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onclick(position);
                }
            }
        });
        // With maxImages 3 and 3 images, position 3 (the extra cell) is hidden, so no extra cell
        // appears once the limit is reached.
        if (position >= maxImages) {
            view.setVisibility(View.GONE);
        }
        // The last position has no entry in imagesList, so it gets no image load.
        if (position != getCount() - 1) {
            GlideUtil.loadPicture(imagesList.get(position), ivFeedBack);
        }


        return view;
    }

    public interface OnItemClick {
        void onclick(int position);
    }

    /**
     * Null until setOnItemClick is called. Taps are ignored until then.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
