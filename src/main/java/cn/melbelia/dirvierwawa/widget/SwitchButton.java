/*
 * Custom two-state toggle that draws itself as a rounded track with a white knob. A tap goes
 * through performClick, which flips the state, redraws and notifies the listener. openButton and
 * closeButton set the state and redraw without notifying. The state is one int field that
 * getCurrentStatus returns.
 */
package cn.melbelia.dirvierwawa.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮: a tap flips it and tells the listener; openButton/closeButton set it quietly.
 */
public class SwitchButton extends View {

    private static final int STATUS_OPEN = 1;
    private static final int STATUS_CLOSE = 0;

    private int mCurrentStatus = STATUS_CLOSE;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF mRect = new RectF();
    private OnSwitchListener mOnSwitchListener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Making the view clickable lets taps reach performClick even when no click listener is
        // set.
        setClickable(true);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mOnSwitchListener = listener;
    }

    public void openButton() {
        mCurrentStatus = STATUS_OPEN;
        invalidate();
    }

    public void closeButton() {
        mCurrentStatus = STATUS_CLOSE;
        invalidate();
    }

    /**
     * 1 when on, 0 when off.
     */
    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    @Override
    public boolean performClick() {
        // The flip happens before the listener runs, so getCurrentStatus inside the callback
        // already reports the new state.
        mCurrentStatus = mCurrentStatus == STATUS_OPEN ? STATUS_CLOSE : STATUS_OPEN;
        invalidate();
        if (mOnSwitchListener != null) {
            mOnSwitchListener.onSwitchChange(this);
        }
        // Super still runs so any OnClickListener and the accessibility click event fire as well.
        return super.performClick();
    }

    /**
     * wrap_content gives 50dp x 30dp.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an exact spec and caps the default by an AT_MOST spec; at density 2,
        // for example, wrap_content asks for 100 x 60 px.
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        // Half the height gives fully round track ends and is reused as the knob centre's y and
        // its distance from the track ends.
        float radius = height / 2;

        // 底
        mPaint.setColor(mCurrentStatus == STATUS_OPEN ? Color.parseColor("#FF6F91") : Color.parseColor("#DDDDDD"));
        mRect.set(0, 0, width, height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // 圆点: right when on, left when off
        float inset = height / 10;
        // The knob centre sits one radius in from the right end when on and from the left end when
        // off; its radius is smaller by a tenth of the height, so a height of 60 gives radius 30,
        // inset 6 and a knob radius of 24.
        float cx = mCurrentStatus == STATUS_OPEN ? width - radius : radius;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, radius, radius - inset, mPaint);
    }

    public interface OnSwitchListener {
        /**
         * view is the switch that was tapped, so one listener can serve several switches.
         */
        void onSwitchChange(View view);
    }
}
