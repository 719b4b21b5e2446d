/*
 * Renders each grid date as its day-of-month number, with colour and background showing its state.
 * Dates outside the current month are grey with no background. Today is white on a blue round
 * shape. A date whose yyyy-MM-dd string appears in dailyList is blue on a round shape. All other
 * dates are dark. newView stores a ViewHolder as the view's tag and holderView reads that tag
 * back, so newView must have run on a view first. The date list and calendar are shared with the
 * dialog that owns them.
 */
package cn.melbelia.dirvierwawa.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.melbelia.dirvierwawa.R;

import com.library.adapter.MBaseAdapter;
import com.library.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SignAdapter extends MBaseAdapter<Date> {
    /**
     * The format keeps only the day, so comparing two formatted strings compares calendar days
     * whatever the time of day.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat(
            "yyyy-MM-dd");
    private Calendar currentCalendar;
    private List<String> dailyList;

    public SignAdapter(Context mContext, List<Date> mDatas, Calendar currentCalendar, List<String> dailyList) {

        super(mContext, mDatas, R.layout.item_sing);
        this.currentCalendar = currentCalendar;
        this.dailyList = dailyList;

    }

    @Override
    protected void newView(View view, int position) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, Date date, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tvDate.setText(String.valueOf(date.getDate()));
        Date currentMonth = currentCalendar.getTime();
        // Only the month index is compared. With currentCalendar in March, leading February cells
        // and trailing April cells turn grey.
        if (date.getMonth() != currentMonth.getMonth()) {
            holder.tvDate.setTextColor(Color.parseColor("#b6b6b6"));
            holder.tvDate.setBackground(null);
        } else {
            Date today = new Date();
            // The today check runs before the signed lookup, so today's cell always uses the today
            // style even if it appears in dailyList.
            if (sdf.format(today).equals(sdf.format(date))) {
                holder.tvDate.setTextColor(Color.parseColor("#ffffff"));
                holder.tvDate.setBackgroundResource(R.drawable.shape_round_blue);
            } else {
                boolean signed = false;

                // Linear scan that stops at the first match. Entries must be exact yyyy-MM-dd
                // strings to match, and an empty list leaves every day unsigned.
                for (int i = 0; i < dailyList.size(); i++) {
                    if (DateUtil.parseToString(date.getTime(), "yyyy-MM-dd").equals(dailyList.get(i))) {
                        signed = true;
                        break;

                    }


                }

                if (signed) {
                    holder.tvDate.setBackgroundResource(R.drawable.shape_round);
                    holder.tvDate.setTextColor(Color.parseColor("#1db8fe"));
                } else {
                    holder.tvDate.setBackground(null);
                    holder.tvDate.setTextColor(Color.parseColor("#252a2e"));
                }
            }
        }

    }

    class ViewHolder {
        TextView tvDate;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
