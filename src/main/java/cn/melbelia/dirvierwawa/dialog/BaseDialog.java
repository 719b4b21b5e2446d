/*
 * Subclasses supply a layout and two setup hooks. The fragment lifecycle calls onAttach, onCreate,
 * onCreateDialog, onCreateView and onActivityCreated in that order, so the hooks see mContext,
 * mDialog and the injected views together.
 */
package cn.melbelia.dirvierwawa.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * A DialogFragment shown on the FragmentManager it was built with. The view comes from
 * getLayoutId() with its fields already bound; init and initListener run once the view and
 * mDialog both exist. No title, transparent window background.
 */
public abstract class BaseDialog extends DialogFragment {

    protected Dialog mDialog;
    protected Context mContext;
    private FragmentManager mFragmentManager;

    public BaseDialog(FragmentManager fm) {
        mFragmentManager = fm;
    }

    protected abstract int getLayoutId();

    protected abstract void init();

    protected abstract void initListener();

    /**
     * The tag is the simple class name, so two open dialogs of one class share a tag.
     */
    public void show() {
        show(mFragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the Dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        // Clears the default window background, so only the inflated layout paints.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return mDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view to the dialog
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        initListener();
    }
}
