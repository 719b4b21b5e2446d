/*
 * Runs a frame loop for a SurfaceView on a background thread that starts lazily on the first
 * onDraw. The thread calls baseInit once with the view's size, then repeats logic, postInvalidate
 * and a sleep until the view is detached. Every later onDraw hands the canvas to drawSub on the UI
 * thread, so subclasses put state changes in logic and painting in drawSub.
 */
package am.lghcustomview.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;

public abstract class BaseSurfaceView extends SurfaceView {

	protected String TAG = "zzzzz";

	/**
	 * Pause in milliseconds between ticks; 30 gives roughly 33 updates a second, plus the time
	 * logic takes.
	 */
	protected int sleepTime = 30;
	
	//定义刷新线程
	private RefreshThread refreshThread = null;
	
	private boolean running = true;
	
	public BaseSurfaceView(Context context) {
		super(context);

	}

	public BaseSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The first call only starts the thread and draws nothing; only redraws after that reach
	 * drawSub.
	 */
	@Override
	protected final void onDraw(Canvas canvas) {
		//如果刷新线程为空，新建并运行之
		if (refreshThread == null) {
			refreshThread = new RefreshThread();
			refreshThread.start();
		} else {
			//否则执行绘制动作
			drawSub(canvas);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// The loop exits after its current pass, once it sees the cleared flag.
		running = false;
		super.onDetachedFromWindow();
	}

	public abstract void baseInit(int width, int height);

	public abstract void drawSub(Canvas canvas);

	public abstract void logic();

	private class RefreshThread extends Thread {
		@Override
		public void run() {
			//获取宽和高
			baseInit(getWidth(),getHeight());
			while (running) {
				try {
					//执行各个位图各自的移动动作
					logic();
					//强制重绘
					postInvalidate();
					//强制重绘后，线程停止一段时间
					sleep(sleepTime);
				} catch (Exception e) {
					// Any exception, including an interrupt during sleep, is logged and the loop
					// keeps going.
					Log.d(TAG, e.toString());
				}
			}
		}
	}

}
