/*
 * Models one snowflake sprite that draws the snow bitmap at posX, posY and falls by dy times
 * dyFactor on each move. loopInit places it near the top at a random x and picks a new speed and
 * drift, and move calls it again once the flake passes the bottom. finalDx is added to on each
 * reset rather than cleared, so a flake's sideways drift can grow over many falls.
 */
package am.lghcustomview.snow;

import am.lghcustomview.R;
import am.lghcustomview.base.BaseItem;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.util.Random;

public class SnowItem extends BaseItem {

	private Bitmap snowBitmap;

	private Paint paint;
	
	//用于控制随机数
	private Random random;

	//X、Y轴坐标
	private int posX;
	private int posY;

	//Y轴基础移动距离
	private int dy;
	//Y轴移动倍率
	private float dyFactor;

	//X轴随机移动距离
	private int distance = 0;
	//final的X轴移动距离
	private int finalDx = 0;

	public SnowItem(int width, int height, Resources resources) {
		super(width, height, resources);
		init();
	}

	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		random = new Random();
		snowBitmap = BitmapFactory.decodeResource(resources, R.drawable.snow);
		
		loopInit();
	}

	
	@Override
	public void draw(Canvas canvas) {
		Log.d("zzzzz", "雪 " + posX + " " + posY + " ");
		canvas.drawBitmap(snowBitmap, posX, posY, paint);
	}

	private void loopInit() {
		// width must be positive, because nextInt throws for zero or less.
		posX = random.nextInt(width);
		posY = random.nextInt(15); //0-14
		dyFactor = random.nextFloat()+ 0.5f; //0.5f-1.5f
		dy = random.nextInt(10) + 5; //5-14
		distance = random.nextInt(10); //0-9
		// A distance of 1 to 3 subtracts 0 to 3 from the drift, and 6 to 9 adds 0 to 3. For 0, 4
		// and 5 the drift stays as it is. For example, distance 7 with nextInt 2 turns a drift of
		// -1 into 1.
		switch (distance) {
		case 1:
		case 2:
		case 3:
			finalDx += -random.nextInt(4); //可以理解为雪花向左移动 x坐标减少
			break;
		case 6:
		case 7:
		case 8:
		case 9:
			finalDx += random.nextInt(4);
			break;
		default:
			break;
		}
	}

	/**
	 * The compound assignment truncates to int: dy 10 and dyFactor 1.25 give 12.5, so posY 3 becomes
	 * 15.
	 */
	@Override
	public void move() {
		//X轴随机移动
		posX += finalDx;
		//Y轴移动
		posY += dy * dyFactor;

		// Reset happens only once posY is strictly past the height, so the flake may be drawn
		// partly below the view.
		if (posY > height) {
			loopInit();
		}
	}

}
