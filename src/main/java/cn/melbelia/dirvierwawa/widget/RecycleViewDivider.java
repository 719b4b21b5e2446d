/*
 * Draws a filled bar of fixed thickness after each child of a RecyclerView laid out in one
 * direction. getItemOffsets reserves that gap behind every item and onDraw paints into exactly
 * that gap, so both read the same orientation and thickness. The Paint is built once in the
 * constructor and reused on every frame.
 */
package cn.melbelia.dirvierwawa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A solid divider after every item of a linear list: below each row in a vertical list, right of
 * each column in a horizontal one.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight;
    /**
     * Compared with LinearLayoutManager.VERTICAL; any other value takes the horizontal path in
     * both methods.
     */
    private int mOrientation;

    /**
     * dividerHeight is in px; dividerColor is a colour resource id, e.g. R.color.c_divider.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The resource id is turned into a colour int here, so the context is used only during
        // construction.
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The inset is at the bottom for vertical lists and at the right otherwise; with a
            // thickness of 2, each next row starts 2 px further away.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            int left = parent.getPaddingLeft();
            // The bar spans the list's width inside its padding, not the child's own width.
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starting below the child's bottom margin puts the bar in the gap that
                // getItemOffsets reserved; only children currently attached get a bar.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + mDividerHeight, mPaint);
            }
        } else {
            // The horizontal case mirrors the vertical one: the bar spans the padded height and
            // sits right of each child's right margin.
            int top = parent.getPaddingTop();
            int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, top, left + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
