// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry): turns chart
// values into pixels of the content rectangle and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin;
    private float mYMin;
    private float mScaleX = 1f;
    private float mScaleY = 1f;
    private boolean mInverted;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Maps [xMin, xMin + xRange] across the content width and [yMin, yMin + yRange] up its height. */
    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange, boolean inverted) {
        mXMin = xMin;
        mYMin = yMin;
        mScaleX = xRange == 0f ? 1f : mViewPortHandler.contentWidth() / xRange;
        mScaleY = yRange == 0f ? 1f : mViewPortHandler.contentHeight() / yRange;
        mInverted = inverted;
    }

    private float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) * mScaleX;
    }

    private float yToPixel(float y) {
        return mInverted
                ? mViewPortHandler.contentTop() + (y - mYMin) * mScaleY
                : mViewPortHandler.contentBottom() - (y - mYMin) * mScaleY;
    }

    /** Converts x, y pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left);
        float right = xToPixel(r.right);
        float top = yToPixel(r.top);
        float bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    /** As rectValueToPixel, with the y values first scaled by the animation phase. */
    public void rectToPixelPhase(RectF r, float phaseY) {
        r.top *= phaseY;
        r.bottom *= phaseY;
        rectValueToPixel(r);
    }

    public MPPointF getPixelForValues(float x, float y) {
        return new MPPointF(xToPixel(x), yToPixel(y));
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float valueX = mXMin + (x - mViewPortHandler.contentLeft()) / mScaleX;
        float valueY = mInverted
                ? mYMin + (y - mViewPortHandler.contentTop()) / mScaleY
                : mYMin + (mViewPortHandler.contentBottom() - y) / mScaleY;
        return new MPPointF(valueX, valueY);
    }
}
