/*
 * Builds a centered AlertDialog around a layout that is inflated once in the constructor. The
 * helpers below look up views inside that layout to set their text or click handlers. The window
 * background is made transparent, so only the layout's own drawing shows.
 */
package com.library.dialog;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.library.R;

public class BaseCenterDialog extends AlertDialog {
    private View rootView;

    public BaseCenterDialog(Context context, @LayoutRes int layout) {
        super(context);
        // Inflated without a parent; this same view is kept as the root for every later lookup.
        rootView = LayoutInflater.from(context).inflate(layout, null);

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setView(rootView);
    }

    public <T extends View> T findViewByRootView(@IdRes int id) {
        // Unchecked cast: the caller's expected type picks T, so a wrong type fails at the call
        // site with a ClassCastException.
        return (T) rootView.findViewById(id);
    }

    public void setText(int id, String txt) {
        try {
            ((TextView) findViewByRootView(id)).setText(txt);
        } catch (Exception e) {
            // Any failure, whether a missing id or a view that is not a TextView, comes out as a
            // NullPointerException with no message.
            throw new NullPointerException();
        }
    }

    public void setOnClickListener(@IdRes int id, View.OnClickListener onClickListener) {
        View view = findViewByRootView(id);
        if (view == null) throw new NullPointerException();
        view.setOnClickListener(onClickListener);
    }

    public void setCancelClickListener(@IdRes int id) {
        View view = findViewByRootView(id);
        if (view == null)
            throw new NullPointerException();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this dialog, which the anonymous listener reaches as the enclosing
                // instance.
                dismiss();
            }
        });
    }
}
