/*
 * Shows a fixed-width dropdown list of key/value entries, centered under an anchor view, and
 * reports the tapped entry through CallBack before closing. Entries from the optional extraData
 * list come first, then whatever the subclass's initData appends, all before the adapter is
 * attached. While the popup is open, the host activity's window is dimmed, and the dismiss
 * listener restores it. The context must be a BaseActivity, because showAsDropDown casts it to
 * reach the window.
 */
package com.library.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.library.R;
import com.library.activity.BaseActivity;
import com.library.adapter.TotalPopAdapter;
import com.library.dto.MapModel;

import java.util.ArrayList;
import java.util.List;

public abstract class PopDialog implements AdapterView.OnItemClickListener {

    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;
    protected List<MapModel> data;
    private CallBack callBack;
    private ListView modelList;

    public PopDialog(Context context) {
        this(context, null);
    }

    public PopDialog(Context context, List<MapModel> extraData) {
        this.context = context;
        data = new ArrayList<MapModel>();
        // The caller's entries are added to a new list, so later additions to or removals from the
        // caller's list do not reach the popup.
        if(extraData != null) {
            data.addAll(extraData);
        }
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        View popView = inflater.inflate(R.layout.dialog_total_model, null);
        popupWindow = new PopupWindow(popView,context.getResources().getDimensionPixelSize(R.dimen.px300dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        modelList = popView.findViewById(R.id.model_list);
        modelList.setOnItemClickListener(this);

        // Called from the constructor, after extraData is copied and before a subclass's field
        // initializers run.
        initData(data);

        modelList.setAdapter(new TotalPopAdapter(context, data, R.layout.item_total_model));

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    protected abstract void initData(List<MapModel> data);

    public void showAsDropDown(View v) {
        // Centers the popup on the anchor. With a 300px popup and a 100px anchor, x = -(300-100)/2
        // = -100, so the popup starts 100px to the left and the two midpoints line up.
        int x = -(popupWindow.getWidth() - v.getWidth()) / 2;
        popupWindow.showAsDropDown(v, x, context.getResources()
                .getDimensionPixelSize(R.dimen.popmenu_yoff));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

        // Dims the whole activity to 70% alpha. The listener set below puts it back to 1 however
        // the popup closes, whether by a tap, an outside touch or dismiss().
        WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((BaseActivity)context).getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((BaseActivity)context).getWindow().getAttributes();
                lp.alpha = 1f;
                ((BaseActivity)context).getWindow().setAttributes(lp);
            }
        });
    }

    public MapModel getModel(int position) {
        return data.get(position);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public int size() {
        return data.size();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback runs before the popup closes, and the popup closes even when no callback is
        // set.
        if (callBack != null) {
            this.callBack.callBack(data.get(position).key, data.get(position).value);
        }
        dismiss();

    }

    public interface CallBack {
        public void callBack(String key, String value);
    }

}
