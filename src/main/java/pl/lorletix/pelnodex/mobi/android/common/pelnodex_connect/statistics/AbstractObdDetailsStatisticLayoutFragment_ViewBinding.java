/*
 * Assigns the view fields of AbstractObdDetailsStatisticLayoutFragment from an inflated layout and
 * clears them again. The constructor looks up each id under source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws when the view is missing or has another type. unbind
 * sets the same fields back to null. After that, the fragment's null checks on obdChart, tvData,
 * tvDataYear and yAxisUnit skip their updates.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;

public class AbstractObdDetailsStatisticLayoutFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks a binding that has already
     * been released.
     */
    private AbstractObdDetailsStatisticLayoutFragment target;

    @UiThread
    public AbstractObdDetailsStatisticLayoutFragment_ViewBinding(AbstractObdDetailsStatisticLayoutFragment target, View source) {
        this.target = target;

        // The description string names the field, so a missing or mistyped view produces an error
        // that points at that field.
        target.transformBar = Utils.findRequiredViewAsType(source, R.id.transform_bar, "field 'transformBar'", SeekBar.class);
        target.yAxisUnit = Utils.findRequiredViewAsType(source, R.id.axis_y_unit, "field 'yAxisUnit'", TextView.class);
        target.obdChart = Utils.findRequiredViewAsType(source, R.id.obd_chart, "field 'obdChart'", LineChart.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.connect_chart_data, "field 'tvData'", TextView.class);
        target.tvDataYear = Utils.findRequiredViewAsType(source, R.id.connect_chart_data_title, "field 'tvDataYear'", TextView.class);
        target.trackContent = Utils.findRequiredViewAsType(source, R.id.track_content_frame, "field 'trackContent'", FrameLayout.class);
        target.chartProgressView = Utils.findRequiredViewAsType(source, R.id.chart_progress_view, "field 'chartProgressView'", RelativeLayout.class);
        target.chartProgressBar = Utils.findRequiredViewAsType(source, R.id.chart_progress_bar, "field 'chartProgressBar'", ProgressBar.class);
        target.btnShowTracks = Utils.findRequiredViewAsType(source, R.id.track_button, "field 'btnShowTracks'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractObdDetailsStatisticLayoutFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding stops holding the fragment even though the
        // fields are cleared afterwards.
        this.target = null;

        target.transformBar = null;
        target.yAxisUnit = null;
        target.obdChart = null;
        target.tvData = null;
        target.tvDataYear = null;
        target.trackContent = null;
        target.chartProgressView = null;
        target.chartProgressBar = null;
        target.btnShowTracks = null;
    }
}
