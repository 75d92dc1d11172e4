package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Specialized view for displaying speed limit data. Can be inflated in any custom layout or created manually.
 */
public class SpeedLimitView extends LinearLayout {

    private boolean visible;

    /**
     * All non-round shapes (like text) are drawn with this paint
     */
    private Paint paint;
    /**
     * Center point of the view
     */
    private PointF center;
    /**
     * The current speed limit value
     */
    private int speedLimit = 50;
    /**
     * Rectangle that defines the bounds of text used to display speed limit
     */
    private Rect textBounds = new Rect();
    /**
     * The text displayed in this view. Usually this is the representation of the current speed limit
     */
    private String text = "?";
    /**
     * Size of text in pixels
     */
    private float textSize;
    /**
     * Width of this view in pixels
     */
    private int width;
    /**
     * Height of this view in pixels
     */
    private int height;

    private Context context;

    private boolean otherDrawing;


    private TextView speedLimitTextView;

    public SpeedLimitView(final Context context) {
        super(context);
        this.context = context;
        // Inflation from XML calls onFinishInflate itself. Views created in code call it here to
        // load the child layout.
        onFinishInflate();
        initialize();
    }

    public SpeedLimitView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initialize();
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        try {
            // Inflate the layout into this view
            LayoutInflater layoutInflater = (LayoutInflater) AppContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layoutInflater.inflate(R.layout.speed_limit_view, this);
            // LinearLayout skips onDraw by default, and the badge is drawn in onDraw.
            setWillNotDraw(false);
            speedLimitTextView = (TextView) findViewById(R.id.speedLimitTv);
        } catch (Exception ex) {
            // If inflation fails, speedLimitTextView stays null, and setSpeedLimit then never
            // shows a number.
            Logger.e(ex);
        }
    }

    /**
     * Method that initializes the objects used by this view
     */
    private void initialize() {
        center = new PointF();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (paint == null) {
            // paint has not been initialized yet
            return;
        }

        center.x = (getWidth() / 2.0f);
        center.y = (getHeight() / 2.0f);

        // Radius is half the smaller side and the ring is a seventh of it. For example, a 70×70
        // view gives radius 35 and stroke 5.
        final float radius = Math.min(center.x, center.y);
        float strokeWidth = radius / 7.0f;

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(center.x, center.y, radius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(R.color.redStrokeSpeedLimit));
        paint.setStrokeWidth(strokeWidth);
        // The ring is inset by half the stroke width so its outer edge meets the white disc's
        // edge.
        canvas.drawCircle(center.x, center.y, radius - (strokeWidth / 2.0f), paint);

        // draw speed limit value
        if (speedLimit >= 100) {
            // Three-digit limits are shrunk to 85% so they fit inside the ring.
            paint.setTextSize(textSize * 0.85f);
        } else {
            paint.setTextSize(textSize);
        }
        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Uses width and height from onSizeChanged. Y drops the baseline by half the glyph height:
        // height 100 and glyph height 40 give a baseline at 70.
        float x = (width / 2) - paint.measureText(text) / 2f;
        float y = (height / 2) + (textBounds.bottom - textBounds.top) / 2;
        paint.setColor(0xFF000000);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setFakeBoldText(true);
        canvas.drawText(text, x, y, paint);
    }

    /**
     * Event that fires on view size change
     *
     * @param width  the new width of the view
     * @param height the new height of the view
     */
    @Override
    protected void onSizeChanged(final int width, final int height, final int oldWidth, final int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.width = width;
        this.height = height;

        float textSizeFactor = 0.55f;
        // Text is 55% of the view height, so a 100 px tall view gets 55 px text.
        textSize = height * textSizeFactor;
    }

    public void setOtherDrawing(boolean otherDrawing) {
        this.otherDrawing = otherDrawing;
    }

    /**
     * Setter for certain speed limit value
     *
     * @param speedLimit the current speed limit as an integer
     */
    public void setSpeedLimit(final int speedLimit) {
        // The value is always stored. A positive limit with an inflated view shows the number.
        // Otherwise the view is hidden unless otherDrawing is set, in which case "?" is shown.
        this.speedLimit = speedLimit;

        if (speedLimitTextView != null && speedLimit > 0) {
            text = String.valueOf(speedLimit);
            setVisibility(VISIBLE);
        }else if(!otherDrawing){
            setVisibility(GONE);
        }else if(speedLimitTextView != null && speedLimit!= -666){
            // -666 leaves the text and visibility unchanged
            text = "?";
            setVisibility(VISIBLE);
        }
        invalidate();
    }
    /**
     * Getter for current speed limit
     *
     * @return integer representation of current speed limit
     */
    public int getSpeedLimit() {
        return speedLimit;
    }

    /**
     * Getter for text currently displayed in view
     *
     * @return text displayed in view
     */
    public String getText() {
        return text;
    }

    /**
     * Setter for text displayed in view
     *
     * @param text the text you wish to display inside the view
     */
    public void setText(final String text) {
        // Does not invalidate; the text appears on the next draw and may be replaced by
        // setSpeedLimit.
        this.text = text;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        Logger.d("SpeedLimitVisibility change");
        // Only VISIBLE counts as visible; both INVISIBLE and GONE set false.
        if (visibility == VISIBLE) {
            visible = true;
        } else {
            visible = false;
        }
    }
}
