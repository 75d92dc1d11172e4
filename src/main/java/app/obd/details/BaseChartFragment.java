/*
 * Abstract chart screen that binds inflated views to an ObdChartController and to the callbacks
 * the presenter calls on the view. Data arrives through showObdData, which stores the list, date
 * and parameter in fields and then rebuilds the chart on the UI thread. Seek bar moves and chart
 * drags are kept in step through onSeekProgressChanged and onChartDragged. Calendar and progress
 * requests from the view interface are passed to abstract methods that a subclass implements. The
 * view fields stay null until onCreateView runs, so the work posted to the UI thread checks them
 * first.
 */
package app.obd.details;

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

import androidx.cardview.widget.CardView;

import com.github.mikephil.charting.charts.LineChart;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import app.obd.model.ObdParamType;
import app.obd.model.TrackSample;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.connectui.chart.ObdChartController;
import app.connectui.chart.ObdChartView;

import pl.lorletix.features.connectui.R;
import pl.lorletix.libraries.network.model.Track;
import pl.lorletix.libraries.network.model.TrackData;

public abstract class BaseChartFragment extends BaseDetailsFragment implements ObdChartView, ObdParamSelectionListener {

    public SeekBar seekBar;
    public TextView axisYUnitView;
    public LineChart lineChart;
    public TextView dataView;
    public TextView dataTitleView;
    public FrameLayout trackContentFrame;
    public RelativeLayout chartProgressView;
    public ProgressBar chartProgressBar;
    public CardView trackButton;

    public ObdChartController chartController;
    public View rootView;

    /**
     * date and year hold the last header texts actually shown, so a subclass can save them; they
     * stay empty if the header views were never bound.
     */
    public String date = "";
    public String year = "";

    /**
     * Last data passed to showObdData, kept so a subclass can save it; it starts as an empty
     * immutable list.
     */
    public List<TrackData> trackDataList = Collections.emptyList();
    public long chartDate;
    public ObdParamType obdParamType = ObdParamType.COOLANT_TEMP;


    @Override
    public void scrollTo(int trackPos) {
        seekBar.setMax(trackPos);
    }



    @Override
    public void showEmpty() {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void setHeaderDates(final String tempDate, final String tempYear) {
        day(tempDate, tempYear);
    }

    /**
     * Runs on the UI thread; if either header view is null, nothing is shown and date and year
     * keep their old values.
     */
    public void day(final String tempDate, final String tempYear) {
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                if (dataView != null && dataTitleView != null) {
                    dataView.setText(tempDate);
                    dataTitleView.setText(tempYear);
                    date = tempDate;
                    year = tempYear;
                }
            }
        });
    }

    @Override
    public void showTracks(List<Track> trackList) {
        setTracks(trackList);

    }

    @Override
    public void showObdChart(List<TrackSample> trackSample, ObdParamType obdParamType, long trackDate) {

    }

    @Override
    public void showObdData(final List<TrackData> trackSample, final ObdParamType obdParamType, final long trackDate) {
        // The fields are set on the calling thread before the post, so state saved afterwards
        // already holds the new data even if the chart has not been redrawn yet.
        this.trackDataList = trackSample;
        this.chartDate = trackDate;
        this.obdParamType = obdParamType;
        final ObdChartView chartView = this;
        UiThread.run(new Runnable() {
            @Override
            public void run() {
                if (lineChart != null) {
                    // A new controller is built on every call, wired to this view and the shared
                    // gesture listener; setTrackData returns the chart that becomes lineChart, and
                    // invalidate then forces a redraw.
                    chartController = new ObdChartController(lineChart, getContext(), chartView, gestureListener, obdParamType);
                    lineChart = chartController.setTrackData(trackSample, trackDate);
                    lineChart.invalidate();
                    // The seek bar gets its listener only here, so seek bar changes made before
                    // the first data set do not reach the chart.
                    setSeekBarListener(seekBarListener);
                }
            }
        });
    }

    @Override
    public void setChartVisible(boolean visible) {
        // Chart visibility from the view interface drives the loading overlay through
        // setProgressVisible, not the chart itself.
        setProgressVisible(visible);
    }

    @Override
    public void clearData() {
        // clearData only opens the calendar dialog; trackDataList and the other stored fields are
        // not reset here.
        openCalendar();
    }

    @Override
    public void onParamSelected(final ObdChartParam param) {
        // The presenter is updated first, on the calling thread. The highlight runs only when a
        // chart exists, since chartController stays null until showObdData has run.
        presenter.setParamType(param.getObdParam());
        if(chartController!=null) {
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    chartController.highlightParamType(param.getObdParam());
                }
            });
        }
    }

    @Override
    public void setSelectedTrack(short pos) {
        // Selecting a track position only closes the calendar; pos itself is not used here.
        dismissCalendar();
    }

    @Override
    public boolean isChartVisible() {
        // The chart counts as visible exactly when the subclass reports the calendar as showing.
        return isCalendarShowing();
    }

    @Override
    public void setDataVisible(boolean visible) {
        hideCalendarDialog(visible);
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // All views come from one layout, and the subclass relies on these fields being non-null
        // after this point, for example trackButton and dataView in its onViewCreated.
        View view = inflater.inflate(R.layout.fragment_engine_speed, container, false);
        rootView = view;
        seekBar = view.findViewById(R.id.transform_bar);
        axisYUnitView = view.findViewById(R.id.axis_y_unit);
        lineChart =  view.findViewById(R.id.obd_chart);
        dataView =  view.findViewById(R.id.connect_chart_data);
        dataTitleView =  view.findViewById(R.id.connect_chart_data_title);
        trackContentFrame =  view.findViewById(R.id.track_content_frame);
        chartProgressView = view.findViewById(R.id.chart_progress_view);
        chartProgressBar =  view.findViewById(R.id.chart_progress_bar);
        trackButton =  view.findViewById(R.id.track_button);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Calling super first sends the presenter's track data request in BaseDetailsFragment
        // before the progress bar is tinted.
        super.onViewCreated(view, savedInstanceState);
        if (chartProgressBar.getIndeterminateDrawable() != null) {
            // The indeterminate drawable is tinted with the accent color using SRC_IN, which keeps
            // the drawable's shape and replaces its color.
            chartProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccentDashboard), PorterDuff.Mode.SRC_IN);
        }
    }

    public abstract void dismissCalendar();

    public abstract boolean isCalendarShowing();

    public abstract void openCalendar();

    public abstract void hideCalendarDialog(boolean visible);

    public abstract void setProgressVisible(boolean visible);


    public abstract void setTracks(List<Track> trackList);

    @Override
    public void onSeekProgressChanged(int progress) {
        // The seek bar progress is used directly as the chart X value for the left edge of the
        // visible window.
        lineChart.moveViewToX(progress);
    }

    @Override
    public void onChartDragged() {
        // The lowest visible X is clamped at zero and then truncated, so 12.7 gives progress 12
        // and -3.2 gives 0. Once the listener is attached, changing the progress fires it, which
        // moves the chart to that whole X.
        float x = Math.max(lineChart.getLowestVisibleX(), 0);
        seekBar.setProgress((int) x);
    }

    @Override
    public void setAxisTitle(String axis) {
        if (axisYUnitView != null) {
            axisYUnitView.setText(axis);
        }
    }

    @Override
    public void setSeekBarListener(SeekBar.OnSeekBarChangeListener seekBarListener) {
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }
}
