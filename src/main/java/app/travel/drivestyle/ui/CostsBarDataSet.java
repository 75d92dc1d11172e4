package app.travel.drivestyle.ui;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * Bar data set whose colors are chosen by each entry's value rather than its position.
 */
public class CostsBarDataSet extends BarDataSet {


    /**
     * Creates a new CostsBarDataSet object with the given entries and a label.
     *
     * @param yVals  the provided entries list
     * @param label the label
     */
    public CostsBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Below 33 uses color 0, below 66 color 1, anything else color 2, so at least three colors are
     * needed; e.g. 50 gives mColors.get(1).
     */
    @Override
    public int getColor(int index) {

        int entryColor;
        if (getEntryForIndex(index).getY() < 33f) {
            entryColor = mColors.get(0);
        } else if (getEntryForIndex(index).getY() < 66f) {
            entryColor = mColors.get(1);
        } else {
            entryColor = mColors.get(2);
        }
        return entryColor;
    }
}
