/*
 * Shows chat messages as one text line per TimMessageDto: the sender's nickname in a font colour,
 * then the message. holderView builds a small HTML string and lets Html.fromHtml turn it into
 * styled text for the row's ViewHolder.
 */
package cn.melbelia.dirvierwawa.ui.zhibo.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.melbelia.dirvierwawa.R;
import cn.melbelia.dirvierwawa.dto.TimMessageDto;

import com.library.adapter.MBaseAdapter;

import java.util.List;

public class DollListAdapter extends MBaseAdapter<TimMessageDto> {


    public DollListAdapter(Context context, List<TimMessageDto> list) {
        super(context, list, R.layout.item_doll_list);
    }

    @Override
    protected void newView(View view, int position) {
        view.setTag(new ViewHolder(view));
    }

    @Override
    protected void holderView(View view, TimMessageDto dto, int position) {
        ViewHolder holder = (ViewHolder) view.getTag();

        // user-supplied text is escaped so it cannot inject markup
        String head = TextUtils.htmlEncode(String.valueOf(dto.getNickName())) + ": ";

        // String.valueOf turns a null nickname or message into the text null instead of throwing;
        // for nickname abc and msg hi the row shows 'abc: ' in the #21b9fe font colour, then 'hi'
        // in the default style.
        String content = "<font color='#21b9fe'>" + head + "</font>"
                + TextUtils.htmlEncode(String.valueOf(dto.getMsg()));


        holder.tvContent.setText(Html.fromHtml(content));

    }



    class ViewHolder {
        @InjectView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


}
