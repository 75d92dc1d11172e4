/*
 * A bar chart view that only passes the XML inflation constructor on to the charting library's
 * BarChart.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.drivestyle;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.BarChart;

public class CustomBarChart extends BarChart {

    private int barCount;

    public CustomBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
