package am.lghcustomview.money;

import am.lghcustomview.base.BaseSurfaceView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 红包雨: red packets falling over a transparent surface that sits above the window.
 */
public class MoneyView extends BaseSurfaceView {

	//红包数量
	private static final int COUNT = 15;

	/**
	 * Filled on the refresh thread and drawn on the UI thread.
	 */
	private List<MoneyItem> items = new CopyOnWriteArrayList<>();

	public MoneyView(Context context) {
		super(context);
		init();
	}

	public MoneyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MoneyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * onDraw drives the refresh loop, so the view must draw; the surface is transparent and on top
	 * so the dialog beneath shows through.
	 */
	private void init() {
		setWillNotDraw(false);
		setZOrderOnTop(true);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	@Override
	public void baseInit(int width, int height) {
		for (int i = 0; i < COUNT; i++) {
			items.add(new MoneyItem(width, height, getResources()));
		}
	}

	@Override
	public void drawSub(Canvas canvas) {
		for (MoneyItem item : items) {
			item.draw(canvas);
		}
	}

	@Override
	public void logic() {
		for (MoneyItem item : items) {
			item.move();
		}
	}
}
