/*
 * Subclass of the charting library's BarChart used for the drive-style chart; it only forwards the
 * XML-inflation constructor to BarChart.
 */
package pl.lorletix.features.prirenor.drivestyle;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Klasa odpowiedzialna za generowanie wykresu driveStyle
 */
public class CustomBarChart extends BarChart {
    private int extraOffset;

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
