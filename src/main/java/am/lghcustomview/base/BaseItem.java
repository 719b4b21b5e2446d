package am.lghcustomview.base;

import android.content.res.Resources;
import android.graphics.Canvas;

/**
 * One sprite of a BaseSurfaceView: it knows the view's size, draws itself and moves one step per
 * frame.
 */
public abstract class BaseItem {

	//所在视图的宽和高
	protected int width;
	protected int height;

	protected Resources resources;

	public BaseItem(int width, int height, Resources resources) {
		this.width = width;
		this.height = height;
		this.resources = resources;
	}

	public abstract void draw(Canvas canvas);

	public abstract void move();
}
