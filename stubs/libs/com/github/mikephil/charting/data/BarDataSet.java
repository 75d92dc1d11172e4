// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry): bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighlightColor = Color.BLACK;
    private int mHighlightAlpha = 120;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public boolean isStacked() {
        return false;
    }

    @Override
    public int getStackSize() {
        return 1;
    }

    @Override
    public int getBarShadowColor() {
        return mBarShadowColor;
    }

    public void setBarShadowColor(int color) {
        mBarShadowColor = color;
    }

    @Override
    public int getHighlightColor() {
        return mHighlightColor;
    }

    public void setHighLightColor(int color) {
        mHighlightColor = color;
    }

    @Override
    public int getHighlightAlpha() {
        return mHighlightAlpha;
    }

    public void setHighLightAlpha(int alpha) {
        mHighlightAlpha = alpha;
    }
}
