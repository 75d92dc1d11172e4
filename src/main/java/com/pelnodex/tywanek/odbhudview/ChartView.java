/*
 * Keeps a fixed-length window of integer samples and draws them as a bar-and-line chart scaled to
 * the view's measured size. The constructors prefill the window with zeros, optionally read colour
 * strings from XML, and then build the paints. addSample shifts the window and requests a redraw.
 * Each onDraw paints the background and then calls drawScale, which draws a vertical bar per slot
 * and also assigns each sample its x position. The connecting lines and points drawn afterwards
 * read those x positions. Sample values are treated as percentages of the view height and are
 * colour-coded against two fixed thresholds.
 */
package com.pelnodex.tywanek.odbhudview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Responsible for drawing chart of recent samples.
 */
public class ChartView extends View {

    /**
     * Colours are kept as strings and parsed with Color.parseColor when paints are built or
     * chosen, so a value parseColor rejects throws at that point rather than when it is read.
     */
    private String backgroundColor = BLACK_HEX;
    private String lowColor = BLUE_HEX;
    private String mediumColor = YELLOW_HEX;
    private String highColor = RED_HEX;
    private String scaleColor = WHITE_HEX;
    private Paint backgroundPaint;
    private Paint linePaint;
    private Paint scalePaint;
    /**
     * Sliding window with the oldest sample at index 0; after construction it holds exactly
     * sampleCount entries.
     */
    private ArrayList<DataPoint> samples = new ArrayList<>();
    private static int pointRadius = 5;
    /**
     * Cached by onMeasure and used by every draw step, so they stay 0 until the first measure
     * pass.
     */
    private int viewHeight, viewWidth;
    private static int sampleCount = 6;
    /**
     * Colour bands for choosePaint: values up to 20 use lowColor, 21 to 35 use mediumColor, and
     * values above 35 use highColor.
     */
    private static int lowThreshold = 20;
    private static int highThreshold = 35;

    private static final String BLACK_HEX = "#000000";
    private static final String WHITE_HEX = "#FFFFFF";
    private static final String RED_HEX = "#FF0000";
    private static final String YELLOW_HEX = "#FFFF00";
    private static final String BLUE_HEX = "#0000FF";

    public ChartView(Context context) {
        super(context);
        initSamples();
        initPaints();
    }

    public ChartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initSamples();
        // Attributes must be read before initPaints, because the scale and background paints keep
        // the colours parsed there.
        readAttributes(attributeSet);
        initPaints();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters: drawScale sets each sample's x, which the line and point passes then
        // read, and drawing points last keeps them on top of the lines.
        canvas.drawPaint(backgroundPaint);
        drawScale(canvas);
        drawConnectingLines(canvas);
        drawPoints(canvas);
    }

    /**
     * Adds a sample to queue and trims that queue when limit is exceeded.
     *
     * @param sample   - value to be visualized.
     */
    public void addSample(int sample) {
        // Once the window is full, the oldest entry is dropped before appending, so the size stays
        // at sampleCount; with six samples a to f, adding g gives b to g. The new point has x 0
        // until the next drawScale assigns it.
        if (samples.size() >= sampleCount) {
            samples.remove(0);
            samples.trimToSize();
            samples.add(new DataPoint(sample));
        } else {
            samples.add(new DataPoint(sample));
        }
        invalidate();
    }

    private void readAttributes(AttributeSet attributeSet) {
        // Each colour overrides its default only when the attribute is present as a string; the
        // TypedArray is recycled at the end and must not be used afterwards.
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ChartView, 0, 0);
        if(attributes.getString(R.styleable.ChartView_chartBackgroundColor) != null){
            backgroundColor  = attributes.getString(R.styleable.ChartView_chartBackgroundColor);
        }
        if(attributes.getString(R.styleable.ChartView_chartLowColor) != null){
            lowColor  = attributes.getString(R.styleable.ChartView_chartLowColor);
        }
        if(attributes.getString(R.styleable.ChartView_chartMediumColor) != null){
            mediumColor  = attributes.getString(R.styleable.ChartView_chartMediumColor);
        }
        if(attributes.getString(R.styleable.ChartView_chartHighColor) != null){
            highColor  = attributes.getString(R.styleable.ChartView_chartHighColor);
        }
        if(attributes.getString(R.styleable.ChartView_chartScaleColor) != null){
            scaleColor  = attributes.getString(R.styleable.ChartView_chartScaleColor);
        }
        attributes.recycle();
    }

    /**
     * Fills list of samples with 0 value.
     */
    private void initSamples() {
        // Goes through addSample, so each call also invalidates; the list ends with sampleCount
        // zero entries.
        for (int i = 0; i < sampleCount; i++) {
            addSample(0);
        }
    }

    private void initPaints() {
        scalePaint = new Paint();
        scalePaint.setAntiAlias(true);
        scalePaint.setStyle(Paint.Style.STROKE);
        scalePaint.setColor(Color.parseColor(scaleColor));
        scalePaint.setStrokeWidth(3f);
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The green set here is overwritten by choosePaint before every line and point is drawn.
        linePaint.setColor(Color.GREEN);
        linePaint.setStrokeWidth(3f);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor(backgroundColor));
    }

    private void drawConnectingLines(Canvas canvas) {
        if (samples.size() > 0) {
            // Draws sampleCount - 1 segments, each coloured by the value at its left end.
            for (int i = 0; i < samples.size() - 1; i++) {
                canvas.drawLine(
                        samples.get(i).getX(),
                        viewHeight - valueToY(samples.get(i).getY()),
                        samples.get(i + 1).getX(),
                        viewHeight - valueToY(samples.get(i + 1).getY()),
                        choosePaint(samples.get(i).getY(), linePaint)
                );
            }
        }
    }

    private void drawPoints(Canvas canvas) {
        if (samples.size() > 0) {
            for (int i = 0; i < samples.size(); i++) {
                canvas.drawCircle(
                        samples.get(i).getX(),
                        viewHeight - valueToY(samples.get(i).getY()),
                        pointRadius,
                        choosePaint(samples.get(i).getY(), linePaint)
                );
            }
        }
    }

    private void drawScale(Canvas canvas) {
        // Splits the width into sampleCount equal steps and places slot i at (i + 1) * step; width
        // 600 gives bars at x 100, 200, up to 600. Integer division drops any remainder pixels.
        int scaleStep = viewWidth / sampleCount, currentX = scaleStep;
        for (int i = 0; i < sampleCount; i++) {
            int sampleHeight;
            // A slot with no sample draws a zero-height bar.
            if (samples.size() > i && samples.get(i) != null) {
                sampleHeight = samples.get(i).getY();
                samples.get(i).setX(currentX);
            } else {
                sampleHeight = 0;
            }
            canvas.drawLine(
                    currentX,
                    viewHeight - valueToY(sampleHeight),
                    currentX,
                    viewHeight,
                    scalePaint
            );
            currentX += scaleStep;
        }
    }

    /**
     * Maps a value as a percentage of the view height; callers subtract it from viewHeight because
     * canvas y grows downward. With height 200 and value 50 the result is 100, drawn at y 100.
     */
    private int valueToY(int value) {
        return viewHeight * value / 100;
    }

    /**
     * Mutates and returns the same shared Paint, so its colour holds only until the next call. The
     * checks run in order and later bands override earlier ones: value 30 fails the first check,
     * gets mediumColor from the second and fails the third.
     */
    private Paint choosePaint(int value, Paint paint) {
        if (value <= lowThreshold) paint.setColor(Color.parseColor(lowColor));
        if (value > lowThreshold) paint.setColor(Color.parseColor(mediumColor));
        if (value > highThreshold) paint.setColor(Color.parseColor(highColor));
        return paint;
    }

    /**
     * y holds the sample value; x is the pixel column filled in by drawScale.
     */
    private class DataPoint {
        private int x, y;

        public DataPoint(int y) {
            this.y = y;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
