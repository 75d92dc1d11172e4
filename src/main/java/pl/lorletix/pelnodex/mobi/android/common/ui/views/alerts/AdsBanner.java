/*
 * Draws a bitmap stretched to the view's full width, with a height that keeps the bitmap's aspect
 * ratio. getAdsHeight exposes that height. The source and target rectangles are recomputed
 * whenever a bitmap is set or the view is resized.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.alerts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class AdsBanner extends View {
	
	private Bitmap bitmap;
	private int adsHeight;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();

	public AdsBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setAdsBitmap(Bitmap bitmap){
		AppLog.log("AdsBanner - setAdsBanner: " + bitmap);
		this.bitmap= bitmap;
		updateLayout();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(bitmap != null) {
			canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateLayout();
	}

	private void updateLayout(){
		if (bitmap != null) {
			// For example, a 1080-wide view and a 540x100 bitmap give a factor of 2.0, so
			// adsHeight is 200 and dstRect is (0, 0, 1080, 200). Before the first layout getWidth
			// is 0, so adsHeight stays 0 until onSizeChanged runs.
			final float factor = (float) getWidth() / bitmap.getWidth();
			srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			adsHeight = (int) (factor * bitmap.getHeight());
			dstRect = new Rect(0, 0, getWidth(), adsHeight);
		}
		// postInvalidate can be called from a non-UI thread. With a null bitmap, the earlier rects
		// and adsHeight are kept and onDraw draws nothing.
		postInvalidate();
	}

	public int getAdsHeight() {
		return adsHeight;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}
}
