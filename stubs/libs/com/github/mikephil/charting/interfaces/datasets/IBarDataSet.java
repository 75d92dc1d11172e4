// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();

    int getStackSize();

    int getBarShadowColor();

    int getHighlightColor();

    int getHighlightAlpha();
}
