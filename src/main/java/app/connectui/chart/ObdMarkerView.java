/*
 * Chart marker that labels a touched point with its raw value, but only for points of the
 * parameter it was built with. Points of other parameters get an empty label on a transparent
 * background. Raw values come from the holder passed in, indexed by the entry's x, which is the
 * sample index.
 */
package app.connectui.chart;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import app.obd.model.ObdParamType;
import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.chart.ObdParametersHolder;

public class ObdMarkerView extends MarkerView {
    private TextView valueLabel;
    private ObdParametersHolder holder;
    private ObdParamType paramType;
    private RelativeLayout markerLayout;

    public ObdMarkerView(Context context, int layoutResId, ObdParamType paramType, ObdParametersHolder holder) {
        super(context, layoutResId);
        this.paramType = paramType;
        this.holder = holder;
        this.valueLabel = (TextView) findViewById(R.id.marker_label);
        this.markerLayout = (RelativeLayout) findViewById(R.id.marker_layout);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // The entry payload is the parameter that createDataSet attached to it.
        ObdParamType paramType = (ObdParamType) entry.getData();
        if (paramType != this.paramType) {
            this.valueLabel.setText("");
            this.markerLayout.setBackgroundColor(0);
            super.refreshContent(entry, highlight);
            return;
        }
        // Any lookup failure, such as an x beyond the holder's samples, blanks the label instead
        // of throwing.
        try {
            this.valueLabel.setText(String.valueOf(this.holder.getValues(paramType).get((int) entry.getX())));
            this.markerLayout.setBackgroundColor(paramType.getColorId());
        } catch (Exception e) {
            this.valueLabel.setText("");
            this.markerLayout.setBackgroundColor(0);
        }
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float xpos, float ypos) {
        // Offsets are set on every draw, just before the base class computes the drawing position.
        setOffset(computeXOffset(xpos), computeYOffset(ypos));
        return super.getOffsetForDrawingAtPoint(xpos, ypos);
    }

    public int computeXOffset(float xpos) {
        return (int) ((-1.0f * xpos) / xpos) - 30;
    }

    public int computeYOffset(float ypos) {
        return (int) ((-1.0f * ypos) / ypos) - 50;
    }
}
