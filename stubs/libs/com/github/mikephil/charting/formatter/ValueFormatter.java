// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry): turns values
// into axis labels and value texts; subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Locale;

public abstract class ValueFormatter {
    /** Used where no formatter is set. */
    public static final ValueFormatter DEFAULT = new ValueFormatter() {
    };

    /** Whole numbers without decimals, others with one, e.g. 3 gives "3" and 2.25 gives "2.3". */
    public String getFormattedValue(float value) {
        if (value == Math.rint(value)) {
            return String.valueOf((long) value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
