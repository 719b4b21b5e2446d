package am.lghcustomview.money;

import am.lghcustomview.R;
import am.lghcustomview.base.BaseItem;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.util.Random;

/**
 * A red packet falling down the view, drawn and moved the way SnowItem does a flake.
 */
public class MoneyItem extends BaseItem {

	private Bitmap moneyBitmap;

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

	/**
	 * The packet is an eighth of the view wide and a third taller than wide.
	 */
	public MoneyItem(int width, int height, Resources resources) {
		super(width, height, resources);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		random = new Random();

		int w = Math.max(width / 8, 1);
		int h = w * 4 / 3;
		Drawable drawable = resources.getDrawable(R.drawable.red);
		moneyBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(moneyBitmap));

		loopInit();
		// The first packets start anywhere down the view, not all at the top.
		posY = random.nextInt(Math.max(height, 1));
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawBitmap(moneyBitmap, posX, posY, paint);
	}

	/**
	 * Starts the packet again at a random x just above the top edge.
	 */
	private void loopInit() {
		posX = random.nextInt(Math.max(width - moneyBitmap.getWidth(), 1));
		posY = -moneyBitmap.getHeight();
		dyFactor = random.nextFloat() + 0.5f; //0.5f-1.5f
		dy = random.nextInt(10) + 5; //5-14
	}

	@Override
	public void move() {
		//Y轴移动
		posY += dy * dyFactor;

		if (posY > height) {
			loopInit();
		}
	}
}
