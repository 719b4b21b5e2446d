/*
 * Shows a full-width dropdown popup holding a grid of key/value choices and an optional
 * price-order checkbox, and reports the chosen key, value and sort direction through CallBack.
 * Subclasses supply the layout and fill the list through initData during construction, before the
 * adapter wraps it. When the complete view is hidden, tapping an item reports it at once. When
 * that view is shown, a tap only records selectePosition, and the complete click reports it. When
 * markSelect is on, the chosen entry's hasSelected flag is set and the others are cleared.
 */
package com.library.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.R;
import com.library.adapter.TotalPopAdapter;
import com.library.dto.MapModel;
import com.library.utils.CheckUtil;
import com.library.widget.NGridView;

import java.util.ArrayList;
import java.util.List;

public abstract class

BaseGridViewPopDialog implements AdapterView.OnItemClickListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private LayoutInflater inflater;
    private Context context;
    private PopupWindow popupWindow;
    protected List<MapModel> data;
    /**
     * Index of the item tapped while complete is visible; -1 means no pending choice, and onClick
     * puts it back to -1 after each use.
     */
    private int selectePosition = -1;
    private CallBack callBack;
    /**
     * Replaced on every showAsDropDown call; decides whether taps update the hasSelected
     * highlight.
     */
    private boolean markSelect = false;
    private NGridView modelList;
    private TotalPopAdapter adapter;
    private TextView complete;
    /*类型：为 1 时隐藏价格排序*/
    private int type = 0;

    public CheckBox checkbox_prcie;
    public RelativeLayout ShowCheck;

    /*价格的升/降 false 升序   true 降序*/
    private boolean priceDescending = false;

    public BaseGridViewPopDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // setLayout runs inside the superclass constructor, before a subclass's own field
        // initializers, so it must not depend on them. The layout must contain model_list,
        // complete, checkbox_prcie and ShowCheck, because each is used right after lookup.
        View popView = inflater.inflate(setLayout(), null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        modelList = popView.findViewById(R.id.model_list);
        complete = popView.findViewById(R.id.complete);
        checkbox_prcie = popView.findViewById(R.id.checkbox_prcie);
        ShowCheck = popView.findViewById(R.id.ShowCheck);

        // Only type 1 hides the price-sort row; every other value shows it.
        if (type == 1) {
            ShowCheck.setVisibility(View.GONE);
        } else {
            ShowCheck.setVisibility(View.VISIBLE);
        }

        complete.setOnClickListener(this);
        modelList.setOnItemClickListener(this);
        checkbox_prcie.setOnCheckedChangeListener(this);

        data = new ArrayList<MapModel>();
        // Runs before the adapter is created, so entries added here appear on first display. The
        // same rule about subclass fields applies here.
        initData(data);

        adapter = new TotalPopAdapter(context, data, R.layout.item_gridview_model);
        modelList.setAdapter(adapter);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    protected abstract int setLayout();

    protected abstract void initData(List<MapModel> data);

    public void setCompleteVisible(boolean visible) {
        if (visible) {
            complete.setVisibility(View.VISIBLE);
        } else {
            complete.setVisibility(View.GONE);
        }
    }

    public void showAsDropDown(View v, boolean markSelect) {
        this.markSelect = markSelect;

        // Offsets come from dimension resources. Focus and outside-touch are set after showing,
        // and update() then applies them to the window already on screen.
        popupWindow.showAsDropDown(v, this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_xoff), this.context.getResources().getDimensionPixelSize(R.dimen.popmenu_yoff));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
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

    /**
     * Every entry whose key matches, as judged by CheckUtil.checkEquels, is marked and all others
     * are cleared. With no match, nothing stays marked; the grid then redraws.
     */
    public void markSelectedState(String key) {
        for (MapModel model : data) {
            if (CheckUtil.checkEquels(model.key, key)) {
                model.hasSelected = true;
            } else {
                model.hasSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Same marking as markSelectedState, but matched on the display value instead of the key.
     */
    public void markSelectWithName(String value) {
        for (MapModel model : data) {
            if (CheckUtil.checkEquels(model.value, value)) {
                model.hasSelected = true;
            } else {
                model.hasSelected = false;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // A pending tap is reported with the current sort direction. With nothing tapped, an empty
        // key and value are sent so the caller still learns the direction, e.g. box checked and no
        // tap gives callBack("", "", true).
        if (callBack != null && selectePosition != -1) {
            this.callBack.callBack(data.get(selectePosition).key, data.get(selectePosition).value, priceDescending);
            if (markSelect)
                markSelectedState(data.get(selectePosition).key);
        } else if (callBack != null) {
            this.callBack.callBack("", "", priceDescending);
        }
        // Cleared so the next opening starts without a stale choice; the popup closes even when no
        // callback is set.
        selectePosition = -1;
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // Checked means descending and unchecked means ascending; the value is read only when
            // a result is reported.
            priceDescending = true;
        } else {
            priceDescending = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marking happens before the visibility check, so the highlight moves even when the choice
        // is only pending.
        if (markSelect)
            markSelectedState(data.get(position).key);
        if (complete.getVisibility() == View.GONE) {
            if (callBack != null) {
                this.callBack.callBack(data.get(position).key, data.get(position).value, priceDescending);
            }
            dismiss();
        } else {
            // Stored without reporting; a later tap overwrites it until complete is clicked.
            selectePosition = position;
        }
    }

    public interface CallBack {
        public void callBack(String key, String value, boolean priceDescending);
    }

}
