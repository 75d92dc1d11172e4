/*
 * Draws a road number sign: a rounded border, a rounded fill inset by the border width, and the
 * text centred on top. setText chooses between a red sign with white border and text and a yellow
 * sign with black border and text. onDraw reads that choice and the view's current size on every
 * pass.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Custom view displaying a road number sign.
 */
public class RoadNumberView extends View {

    private Paint paint, borderPaint;
    private int redColor = Color.rgb(237, 34, 36);
    private int yellowColor = Color.rgb(250, 253, 74);

    private int textColor = Color.BLACK;
    private String text = "S6";
    private boolean isMotorway = true;
    private RectF bounds;

    /**
     * Radii and border width start in dp and are turned into pixels once in initialize; at density
     * 2, the border radius of 4.5 becomes 9 pixels.
     */
    private float innerRadius = 4, borderRadius = 4.5f, borderWidth = 1;

    public RoadNumberView(Context context) {
        super(context);
        initialize();
    }

    public RoadNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(redColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(Color.BLACK);
        borderPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        bounds = new RectF();
        // Placeholder size only, since onDraw resets these bounds to the view size before each
        // draw.
        bounds.set(0, 0, 100, 46);

        Resources r = AppContext.getContext().getResources();
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, innerRadius, r.getDisplayMetrics());
        borderRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderRadius, r.getDisplayMetrics());
        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, r.getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // reset the origin, the previous draw inset it
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = getWidth();
        bounds.bottom = getHeight();

        if (isMotorway) {
            paint.setColor(redColor);
            borderPaint.setColor(Color.WHITE);
            textColor = Color.WHITE;
        } else {
            paint.setColor(yellowColor);
            borderPaint.setColor(Color.BLACK);
            textColor = Color.BLACK;
        }

        canvas.drawRoundRect(bounds, borderRadius, borderRadius, borderPaint);
        // Insetting by the border width leaves a ring of border colour around the inner fill.
        bounds.inset(borderWidth, borderWidth);
        canvas.drawRoundRect(bounds, innerRadius, innerRadius, paint);

        // Text size is 85 percent of the view height; the width does not affect it.
        paint.setTextSize(getHeight() * 0.85f);
        paint.setColor(textColor);
        Rect textRect = new Rect();
        paint.getTextBounds(text, 0, text.length(), textRect);
        float textWidth = paint.measureText(text);
        float textX = getWidth() / 2 - textWidth / 2;
        // The baseline sits half the glyph box height below the centre, using integer halves; with
        // height 46 and a box 30 tall, y is 23 + 15 = 38.
        float textY = getHeight() / 2 + (textRect.bottom - textRect.top) / 2;
        canvas.drawText(text, textX, textY, paint);
    }

    public void setText(String text) {
        // Only the part before the first comma is shown, so "A1,S6" shows "A1". Empty text, or
        // text starting with a comma, shows nothing and gets the non-motorway style.
        String roadNumberText = text.split(",", -1)[0];

        try {
            // Motorway style is kept for text starting with A or S, whose number is never parsed,
            // and for numbers below 100. For example "7" gets motorway style and "150" does not,
            // while text such as "DK7" fails to parse and falls to the catch.
            if (roadNumberText.isEmpty() || (roadNumberText.charAt(0) != 'A' && roadNumberText.charAt(0) != 'S' && Integer.parseInt(roadNumberText) >= 100)) {
                isMotorway = false;
            } else {
                isMotorway = true;
            }
        } catch (NumberFormatException e) {
            isMotorway = false;
            Logger.e(e);
        }

        // The stored text is the part before the comma, not the whole argument.
        this.text = roadNumberText;
        invalidate();
    }
}
