/*
 * Base fragment for an OBD statistic details screen that shows a line chart of track data, a seek
 * bar that scrolls the chart, a pair of caption texts and a unit label. The view fields are filled
 * from the fragment_engine_speed layout by the matching _ViewBinding class. Calls from
 * ObdChartView and ConnectView either update these views directly or pass on to package-private
 * abstract hooks that subclasses implement: showTracks, showLoading, enableTrackButton,
 * refreshChart, isChartReady and onTransformRequested. setChartData stores the latest tracks,
 * parameter and timestamp, then rebuilds the chart through a new ObdChartController, which
 * onObdParamChanged later reuses.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import de.keyboardsurfer.android.widget.crouton.Style;

import com.github.mikephil.charting.charts.LineChart;

import java.util.Collections;
import java.util.List;

import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;
import app.obd.model.TrackSample;
import app.obd.model.ObdParamType;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.R;
import app.connectui.chart.ObdChartController;
import app.connectui.chart.ObdChartView;
import app.chart.ConnectView;
import app.obd.details.BaseDetailsFragment;
import app.obd.details.ObdChartParam;

public abstract class AbstractObdDetailsStatisticLayoutFragment extends BaseDetailsFragment implements ObdChartView, ConnectView {

    @BindView(R.id.track_button)
    CardView btnShowTracks;
    @BindView(R.id.chart_progress_bar)
    ProgressBar chartProgressBar;
    @BindView(R.id.chart_progress_view)
    RelativeLayout chartProgressView;

    @BindView(R.id.obd_chart)
    LineChart obdChart;

    @BindView(R.id.connect_chart_data)
    TextView tvData;
    @BindView(R.id.connect_chart_data_title)
    TextView tvDataYear;

    @BindView(R.id.track_content_frame)
    FrameLayout trackContent;

    @BindView(R.id.transform_bar)
    SeekBar transformBar;

    /**
     * Timestamp from the last setChartData call; the same value is handed to the controller's
     * buildChart.
     */
    protected long dataTimestamp;
    /**
     * Hold the last caption pair actually written to the views; both stay empty until
     * applyDataTexts runs while both text views are bound.
     */
    protected String lastDataText = "";
    protected String lastDataYearText = "";
    /**
     * Null until setChartData runs with the chart bound; while it is null, onObdParamChanged
     * updates only the presenter.
     */
    protected ObdChartController chartController;
    @BindView(R.id.axis_y_unit)
    TextView yAxisUnit;
    /**
     * Empty rather than null before the first setChartData call.
     */
    protected List<TrackData> tracks = Collections.emptyList();
    /**
     * Starting value only; each setChartData call overwrites it with its parameter.
     */
    protected ObdParamType obdParameter = ObdParamType.COOLANT_TEMP;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_engine_speed, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // transformListener is attached here. syncTransformBar detaches it briefly and reattaches it.
        transformBar.setOnSeekBarChangeListener(transformListener);

        // SRC_IN keeps the spinner's shape and replaces its colour with the accent colour; the
        // null check skips the tint when the bar has no indeterminate drawable.
        if(chartProgressBar.getIndeterminateDrawable() != null) {
            chartProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccentDashboard),
                    PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    protected void setChartIndex(int index) {
        // Moves the chart so that the given x index sits at the left edge of the visible area.
        obdChart.moveViewToX(index);
    }

    @Override
    protected void setTransformListener(SeekBar.OnSeekBarChangeListener listener) {
        transformBar.setOnSeekBarChangeListener(listener);
    }

    @Override
    protected void syncTransformBar() {
        // The lowest visible x index is raised to at least 1, so a chart scrolled to index 0 puts
        // the bar at progress 1. The listener is removed while the progress is set, so the
        // programmatic change is not reported to transformListener as a move of the bar.
        final float lowestIndex = Math.max(obdChart.getLowestVisibleXIndex(), 1);
        transformBar.setOnSeekBarChangeListener(null);
        transformBar.setProgress((int) lowestIndex);
        transformBar.setOnSeekBarChangeListener(transformListener);

    }

    @Override
    public void onTracksReceived(List<Track> trackList) {
        showTracks(trackList);
    }

    abstract void showTracks(List<Track> tracks);

    @Override
    public void setChartData(final List<TrackData> trackList, final ObdParamType parameter, final long dataTimestamp) {
        // The fields are updated before the UI work, so they reflect this call even when the chart
        // is no longer bound.
        this.tracks = trackList;
        this.dataTimestamp = dataTimestamp;
        this.obdParameter = parameter;
        // Inside the anonymous Runnable, `this` is the Runnable, so the fragment is captured here
        // and passed to the controller as its view.
        final AbstractObdDetailsStatisticLayoutFragment self = this;
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                // obdChart is null after unbind, in which case nothing is drawn and
                // chartController keeps its previous value.
                if (obdChart != null) {
                    // Each call builds a new controller that replaces the previous one, and the
                    // chart returned by buildChart replaces the bound field.
                    chartController = new ObdChartController(obdChart, getContext(), self, chartConfig, parameter);
                    obdChart = chartController.buildChart(trackList, dataTimestamp);
                    obdChart.invalidate();
                }
            }
        });
    }

    @Override
    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    abstract void showLoading(boolean value);

    @Override
    public void setTrackButtonEnabled(boolean status) {
        enableTrackButton(status);
    }

    abstract void enableTrackButton(boolean status);

    @Override
    public void onChartRefresh() {
        refreshChart();
    }

    abstract void refreshChart();

    @Override
    public boolean hasChartData() {
        return isChartReady();
    }

    abstract boolean isChartReady();

    @Override
    public void showRefreshError() {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                // Shows an alert-style Crouton with the refresh error text over the host activity.
                de.keyboardsurfer.android.widget.crouton.Crouton.makeText(activity, R.string.cuk_error_refresh, Style.ALERT).show();
            }
        });
    }

    @Override
    public void onTransformChanged(short value) {
        onTransformRequested();
    }

    abstract void onTransformRequested();

    @Override
    public void setDataTexts(String dataText, String dataYearText) {
        applyDataTexts(dataText, dataYearText);
    }


    /**
     * The texts are written only when both views are bound; otherwise the call is dropped and
     * lastDataText and lastDataYearText keep their old values.
     */
    protected void applyDataTexts(final String dataText, final String dataYearText) {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                if (tvData != null && tvDataYear != null) {
                    tvData.setText(dataText);
                    tvDataYear.setText(dataYearText);
                    lastDataText = dataText;
                    lastDataYearText = dataYearText;
                }
            }
        });
    }

    @Override
    public void setYAxisUnit(final String unit) {
        // Written directly, not through UiThread.run, and skipped once the views are unbound.
        if (yAxisUnit != null) {
            yAxisUnit.setText(unit);
        }
    }

    @Override
    public void setTransformMax(final int max) {
        transformBar.setMax(max);
    }

    @Override
    public void onObdParamChanged(final ObdChartParam param) {
        // The presenter always receives the new parameter; the chart is updated only once
        // setChartData has created a controller.
        this.presenter.setObdParam(param.getObdParam());
        if (chartController != null) {
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    chartController.updateObdParam(param.getObdParam());
                }
            });
        }
    }

    @Override
    public void onObdDataChanged(List<TrackSample> obdReadings, ObdParamType parameter, long timestamp) {
    }
}
