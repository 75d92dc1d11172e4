/*
 * Draws a vertical thermometer: a bulb at the bottom, a tube with tick marks, and mercury split
 * into up to three coloured segments. readAttributes sets the colours, thresholds and line size,
 * initPaints turns them into paints, and onMeasure fixes the geometry. Both onMeasure and
 * setTemperature call computeSegments, which converts the temperature into pixel lengths for the
 * low, medium and high bands using zeroY. Those lengths therefore only mean something after a
 * measure pass. onDraw stacks the segments upward from the centre of the bulb.
 */
package com.pelnodex.tywanek.odbhudview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Responsible for drawing temperature thermometer.
 */
public class TemperatureView extends View {

    private String backgroundColor = BLACK_HEX;
    private String lowColor = WHITE_HEX;
    private String mediumColor = YELLOW_HEX;
    private String highColor = RED_HEX;
    private String scaleColor = WHITE_HEX;
    private String mercuryColor = WHITE_HEX;
    private Paint bulbPaint, backgroundPaint, scalePaint, mercuryPaint;
    private int temperature = 0;
    /**
     * zeroY is the bulb centre and the base of the mercury; it is 0 before the first measure,
     * which makes every converted length 0.
     */
    private int viewHeight, zeroY;
    private int centerX;
    private int lineSize;
    /**
     * Pixel lengths of the stacked mercury segments, recomputed by computeSegments.
     */
    private int lowLength = 0, mediumLength = 0, highLength = 0;

    private static int lowMaxDefault = 85;
    private static int mediumMaxDefault = 95;
    /**
     * The scale runs from 0 to 130 across the zeroY pixels above the bulb centre.
     */
    private static int scaleMax = 130;
    private static int lineSizeDefault = 15;
    private static int tickStep = 10;
    /**
     * Fixed to the default, so the bulb radius ignores the lineSize attribute.
     */
    private static int bulbRadius = lineSizeDefault;
    private int mediumMax;
    private int lowMax;

    private static final String BLACK_HEX = "#000000";
    private static final String WHITE_HEX = "#FFFFFF";
    private static final String RED_HEX = "#FF0000";
    private static final String YELLOW_HEX = "#FFFF00";

    public TemperatureView(Context context) {
        super(context);
        // Reading even with a null set still assigns lowMax, mediumMax and lineSize from their
        // defaults instead of leaving them at 0.
        readAttributes(null);
        initPaints();
    }

    public TemperatureView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
        initPaints();
    }

    /**
     * Sets current temperature.
     *
     * @param temperature - value to be visualized.
     */
    public void setTemperature(int temperature) {
        this.temperature = temperature;
        // Lengths are converted using the current zeroY. A later re-measure recomputes them.
        computeSegments();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        viewHeight = height;
        // Puts the mercury base at the bulb centre, bulbRadius pixels above the bottom edge.
        zeroY = height - bulbRadius;
        centerX = getMeasuredWidth() / 2;
        computeSegments();
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray attributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.TemperatureView, 0, 0);
        if(attributes.getString(R.styleable.TemperatureView_temperatureBackgroundColor) != null){
            backgroundColor  = attributes.getString(R.styleable.TemperatureView_temperatureBackgroundColor);
        }
        if(attributes.getString(R.styleable.TemperatureView_temperatureLowTempColor) != null){
            lowColor  = attributes.getString(R.styleable.TemperatureView_temperatureLowTempColor);
        }
        if(attributes.getString(R.styleable.TemperatureView_temperatureMediumTempColor) != null){
            mediumColor  = attributes.getString(R.styleable.TemperatureView_temperatureMediumTempColor);
        }
        if(attributes.getString(R.styleable.TemperatureView_temperatureHighTempColor) != null){
            highColor  = attributes.getString(R.styleable.TemperatureView_temperatureHighTempColor);
        }
        if(attributes.getString(R.styleable.TemperatureView_temperatureScaleColor) != null){
            scaleColor  = attributes.getString(R.styleable.TemperatureView_temperatureScaleColor);
        }
        if(attributes.getString(R.styleable.TemperatureView_temperatureMercuryColor) != null){
            mercuryColor  = attributes.getString(R.styleable.TemperatureView_temperatureMercuryColor);
        }
        // Unlike the colours, the numeric settings are always assigned, falling back to the static
        // defaults.
        lowMax = attributes.getInt(R.styleable.TemperatureView_temperatureLowMaxValue, lowMaxDefault);
        mediumMax = attributes.getInt(R.styleable.TemperatureView_temperatureMediumMaxValue, mediumMaxDefault);
        lineSize = attributes.getInt(R.styleable.TemperatureView_temperatureLineSize, lineSizeDefault);
        attributes.recycle();
    }

    private void initPaints(){
        mercuryPaint = new Paint();
        mercuryPaint.setStrokeWidth(lineSize);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor(backgroundColor));

        scalePaint = new Paint();
        scalePaint.setColor(Color.parseColor(scaleColor));
        scalePaint.setStrokeWidth(3f);

        bulbPaint = new Paint();
        bulbPaint.setAntiAlias(true);
        bulbPaint.setStrokeWidth(lineSize);
        bulbPaint.setColor(Color.parseColor(mercuryColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPaint(backgroundPaint);
        drawBulb(canvas);
        drawTicks(canvas);

        // Each segment starts where the one below it ends, and a zero length is skipped.
        if(lowLength > 0) {
            mercuryPaint.setColor(Color.parseColor(lowColor));
            canvas.drawLine(centerX, zeroY, centerX, zeroY - lowLength, mercuryPaint);
        }
        if(mediumLength > 0) {
            mercuryPaint.setColor(Color.parseColor(mediumColor));
            canvas.drawLine(centerX, zeroY - lowLength, centerX, zeroY - lowLength - mediumLength, mercuryPaint);
        }
        if(highLength > 0) {
            mercuryPaint.setColor(Color.parseColor(highColor));
            canvas.drawLine(centerX, zeroY - (lowLength + mediumLength), centerX, zeroY - (lowLength + mediumLength) - highLength, mercuryPaint);
        }
    }

    private void drawBulb(Canvas canvas){
        canvas.drawCircle(centerX, viewHeight - bulbRadius, bulbRadius, bulbPaint);
    }

    private void drawTicks(Canvas canvas) {
        // Draws ticks for the values 10 to 110 in steps of 10, eleven in all, because the loop
        // stops before 120. Each tick is 4 * lineSize wide, which is 60 pixels at the default.
        for (int i = tickStep; i < scaleMax - tickStep; i += tickStep) {
            mercuryPaint.setColor(Color.parseColor(lowColor));
            canvas.drawLine(centerX - lineSize * 2, valueToY(i), centerX + lineSize * 2, valueToY(i), scalePaint);
        }

        // The tube runs from the top edge down to the bulb centre, in the mercury colour at
        // lineSize width; the segments drawn later cover it.
        canvas.drawLine(centerX, 0, centerX, zeroY, bulbPaint);
    }

    private int valueToY(int value){
        // Scales a value linearly onto zeroY pixels, so zeroY 260 maps 85 to 170. Ticks use the
        // result as a y measured from the top, while the mercury uses it as a length up from
        // zeroY.
        return zeroY * value / scaleMax;
    }

    private void computeSegments(){
        // The checks run in order and can overwrite each other. With lowMax 85 and mediumMax 95:
        // 50 gives low 50 only; exactly 85 passes the first two checks and ends as low 85, medium
        // 0; 90 gives low 85, medium 5; 100 gives low 85, medium 10, high 5.
        if(temperature <= lowMax){
            lowLength = temperature;
            mediumLength = 0;
            highLength = 0;
        }
        if(temperature >= lowMax){
            lowLength = lowMax;
            mediumLength = temperature - lowMax;
            highLength = 0;
        }
        if(temperature > mediumMax){
            lowLength = lowMax;
            mediumLength = mediumMax - lowLength;
            highLength = temperature - mediumMax;
        }
        // Converts the degree lengths to pixels; with zeroY 260, low 85, medium 10 and high 5
        // become 170, 20 and 10, with integer division truncating.
        lowLength = valueToY(lowLength);
        mediumLength = valueToY(mediumLength);
        highLength = valueToY(highLength);
    }
}
