// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry): one bar.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The spans of the bar's stack; an unstacked bar has one, from 0 to its value. */
    public Range[] getRanges() {
        float y = getY();
        return new Range[]{new Range(Math.min(0f, y), Math.max(0f, y))};
    }
}
