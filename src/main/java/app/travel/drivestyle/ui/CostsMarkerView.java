/*
 * Shows a chart tooltip for a selected bar: a label from xValues, the value divided by ten in a
 * color picked by three thresholds, and a background chosen by whether the bar is first, last or
 * in between. refreshContent stores the selected index that getXOffset later reads, so the
 * horizontal offset follows the most recent refresh; getOffset combines that shift with a shift up
 * by the marker's full height.
 */
package app.travel.drivestyle.ui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

import pl.lorletix.features.prirenor.R;

public class CostsMarkerView extends MarkerView {

    /**
     * Labels indexed by bar position; the last index marks the right edge for background and
     * offset.
     */
    private ArrayList<String> xValues = new ArrayList<String>();

    private TextView tvContent;
    private TextView tvContent2;
    private RelativeLayout container;
    /**
     * Needs at least three colors: for values below 33, below 66, and the rest.
     */
    private int[] colors;
    private Context context;
    /**
     * Written by refreshContent and read by getXOffset.
     */
    private int selectedIndex = 0;

    /**
     * Constructor. Sets up the MarkerView with a custom layout resource.
     *
     * @param context        the context
     * @param layoutResource the layout resource that will be used for the MarkerView.
     */
    public CostsMarkerView(Context context, int layoutResource, ArrayList<String> xValuesArrayC, int[] colorsC) {
        super(context, layoutResource);
        this.context = context;
        // The layout given to the constructor must contain barchart_container, tvContent and
        // tvContent2, or these lookups return null.
        container = (RelativeLayout) findViewById(R.id.barchart_container);
        tvContent = findViewById(R.id.tvContent);
        tvContent2 = findViewById(R.id.tvContent2);
        xValues = xValuesArrayC;
        colors = colorsC;

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // Entry x is truncated to an index into xValues, so x values must be whole positions from
        // 0 to size minus one.
        selectedIndex = (int) entry.getX();
        tvContent.setText(xValues.get(selectedIndex));
        // Shows a tenth of the value, e.g. 45 displays 4.5; the color on the next line uses the
        // raw 45.
        tvContent2.setText(String.valueOf(entry.getY() / 10));
        tvContent2.setTextColor(getColorForValue(entry.getY()));
        // With a single label, index 0 takes the left variant because that test comes first.
        if (selectedIndex == 0) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tooltip_left));
        } else if (selectedIndex == xValues.size() - 1) {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tooltip_right));
        } else {
            container.setBackground(ContextCompat.getDrawable(context, R.drawable.ic_tooltip_center));
        }

    }

    /**
     * Thresholds apply to the value truncated to int: 32.9 gives 32 and colors[0], 65.5 gives 65
     * and colors[1], 66 gives colors[2].
     */
    public int getColorForValue(float entryValue) {
        if ((int) entryValue < 33) {
            return colors[0];
        } else if ((int) entryValue < 66) {
            return colors[1];
        } else {
            return colors[2];
        }

    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(getXOffset(), getYOffset());
    }

    /**
     * Shifts the marker left by a share of its width: for a 200 pixel marker, -20 on the first
     * bar, -180 on the last and -100 otherwise.
     */
    public float getXOffset() {
        float correctWidth;
        if (selectedIndex == 0) { // Left edge
            correctWidth = getWidth() / 10f;
        } else if (selectedIndex == xValues.size() - 1) {// Right edge
            correctWidth = getWidth() * 9 / 10f;
        } else {// Center
            correctWidth = getWidth() / 2f;
        }
        return -correctWidth;
    }

    /**
     * Moves the marker up by its full height so it sits above the touched point.
     */
    public float getYOffset() {
        return -getHeight();
    }
}
