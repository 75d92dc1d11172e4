package app.map.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that has matrix configured to show the bottom part of its drawable scaled to the view.
 *
 */
public class FitImageView extends ImageView {

    /**
     * Constructor
     * @param context application context
     */
    public FitImageView(Context context) {
        super(context);

        configureMatrix();
    }

    /**
     * Constructor
     * @param context application context
     * @param attrs attrs from xml
     */
    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        configureMatrix();
    }

    /**
     * Constructor
     * @param context application context
     * @param attrs attrs from xml
     * @param defStyle def style
     */
    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        configureMatrix();
    }

    /**
     * Configures matrix.
     */
    private void configureMatrix() {
        // MATRIX scale type is needed for the image matrix set in onSizeChanged to be used.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Matrix matrix = getImageMatrix();

        // getWidth and getHeight already hold the new size at this point.
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // A drawable must be set before the first size change, because it is read here.
        int drawableHeight = getDrawable().getIntrinsicHeight();
        int drawableWidth = getDrawable().getIntrinsicWidth();

        float widthRatio = viewWidth / (float)drawableWidth;
        float heightRatio = viewHeight / (float)drawableHeight;

        // This picks the larger ratio, so the image covers the view. Drawable 100x200 in view
        // 200x100: the ratios are 2 and 0.5, so scale is 2.
        float scale = heightRatio*drawableWidth > viewWidth ? heightRatio : widthRatio;

        final RectF destRect = new RectF(0, 0, viewWidth, viewHeight);
        // Only the bottom part is shown. In that example the top is 200 - 100/2 = 150, so the last
        // 50 rows fill the view.
        final float sourceWidth = viewWidth / scale;
        final RectF sourceRect = new RectF((drawableWidth - sourceWidth) / 2, drawableHeight - viewHeight / scale,
                (drawableWidth + sourceWidth) / 2, drawableHeight);

        matrix.setRectToRect(sourceRect, destRect, Matrix.ScaleToFit.FILL);

        setImageMatrix(matrix);

        super.onSizeChanged(w, h, oldw, oldh);
    }
}
