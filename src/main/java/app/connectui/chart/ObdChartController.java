/*
 * Builds and restyles a line chart of one track's OBD samples: engine RPM, coolant temperature,
 * engine load and speed. setTrackData sorts the samples by offset and stores the raw values per
 * parameter. It also stores each series scaled to a percentage of its own maximum, so all four fit
 * one axis. buildChart then plots the scaled series, while the axis formatters and the marker read
 * raw values back by index, so both holders must describe the same samples. A public lock keeps
 * the formatters from reading the holders and date while a rebuild replaces them.
 */
package app.connectui.chart;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.obd.model.ObdParamType;
import pl.lorletix.features.connectui.R;
import pl.lorletix.features.connectui.chart.ObdParametersHolder;
import pl.lorletix.libraries.network.model.TrackData;

public class ObdChartController {

    /**
     * Public so other code can synchronize with rebuilds; setTrackData, buildChart and both
     * formatters take it.
     */
    public final Object lock = new Object();
    private LineChart chart;
    private ObdChartView callback;
    private Context context;
    private com.github.mikephil.charting.listener.OnChartGestureListener gestureListener;
    private ObdParamType paramType;
    private ObdParametersHolder parametersHolder;
    /**
     * Per-parameter percentages with the same length and order as parametersHolder, so an index in
     * one matches the other.
     */
    private ObdParametersHolder scaledHolder;
    /**
     * Track start, accepted in seconds or milliseconds; buildChart and the time formatter each
     * detect the unit by digit count.
     */
    private long date;
    /**
     * At most 150 samples fit on screen at once, and wider tracks scroll horizontally.
     */
    private static final int MAX_VISIBLE_X_RANGE = 150;

    public ObdChartController(LineChart obdChart, Context context, ObdChartView obdChartView,
                              com.github.mikephil.charting.listener.OnChartGestureListener gestureListener, ObdParamType paramType) {
        this.chart = obdChart;
        this.context = context;
        this.callback = obdChartView;
        this.gestureListener = gestureListener;
        this.paramType = paramType;
    }

    /**
     * Each value becomes its share of the list maximum in whole percent, truncated: with a maximum
     * of 4000, 1000 gives 25 and 3999 gives 99. An empty list gives an empty list, and an all-zero
     * list gives zeros because 0/0 is NaN and NaN casts to 0.
     */
    private List<Integer> normalizeValues(final List<Integer> source) {
        List<Integer> out = new ArrayList<>(source.size());
        if (source.size() > 0) {
            int max = Collections.max(source);
            for (int i = 0; i < source.size(); i++) {
                out.add((int) (source.get(i) / ((max * 1f)) * 100));
            }
        }
        return out;
    }

    private LineChart buildChart() {
        synchronized (lock) {
            SimpleDateFormat displayFormat = new SimpleDateFormat("EEE, dd MMMM", Locale.getDefault());
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());

            // timestamps with fewer than 13 digits are in seconds
            long _date = date;
            // A 10-digit value such as 1700000000 becomes 1700000000000.
            if (String.valueOf(_date).length() < 13) {
                _date *= 1000;
            }

            // The header gets the formatted day followed by an HTML-decoded symbol, and the year
            // is passed separately.
            String dateStr = displayFormat.format(new Date(_date)) + " " + Html.fromHtml("&#9660;");
            String yearStr = yearFormat.format(new Date(_date));

            callback.setHeaderDates(dateStr, yearStr);
            new ArrayList<>(Collections.nCopies(parametersHolder.getCount(), ""));
            ChartData<ILineDataSet> data = new LineData();

            // Series are added in a fixed order, each from the scaled holder so all share the 0 to
            // 100 range; x is the sample index.
            ObdParamType type = ObdParamType.ENGINE_RPM;
            data.addDataSet(createDataSet(scaledHolder.getValues(type), type));

            type = ObdParamType.COOLANT_TEMP;
            data.addDataSet(createDataSet(scaledHolder.getValues(type), type));

            type = ObdParamType.ENGINE_LOAD;
            data.addDataSet(createDataSet(scaledHolder.getValues(type), type));

            type = ObdParamType.SPEED;
            data.addDataSet(createDataSet(scaledHolder.getValues(type), type));

            chart.clear();
            chart.setData(data);

            com.github.mikephil.charting.components.Description desc = new com.github.mikephil.charting.components.Description();
            desc.setText("");
            chart.setDescription(desc);
            chart.setGridBackgroundColor(Color.TRANSPARENT);

            // The marker gets the raw holder, so its label shows real values rather than
            // percentages.
            MarkerView marker = new ObdMarkerView(context, R.layout.obd_chart_label_view, paramType, parametersHolder);
            chart.setMarker(marker);
            chart.setDragDecelerationEnabled(false);
            chart.setPinchZoom(true);
            chart.getViewPortHandler().setMaximumScaleX(2.0F);
            chart.getViewPortHandler().setMaximumScaleY(2.0F);
            chart.getViewPortHandler().setMinimumScaleX(0.5f);
            chart.getViewPortHandler().setMinimumScaleY(0.5f);
            chart.setVisibleXRangeMaximum(MAX_VISIBLE_X_RANGE);
            chart.getLegend().setWordWrapEnabled(true);
            chart.getLegend().setForm(Legend.LegendForm.CIRCLE);
            chart.getLegend().setFormSize(10.0F);

            chart.setOnChartGestureListener(gestureListener);
            chart.setClickable(false);

            chart.getXAxis().setDrawGridLines(false);
            // The bottom labels turn sample indexes into clock times, and the left labels turn
            // percentages back into the raw units of the highlighted parameter.
            chart.getXAxis().setValueFormatter(new TimeAxisFormatter());
            chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            chart.getAxisLeft().setValueFormatter(new YAxisFormatter());
            chart.getAxisRight().setGridColor(0);
            chart.getAxisRight().setDrawLabels(false);

            // Highlighting restyles the sets that setData just installed.
            highlightParamType(paramType);
            // The scroll target is the start of the last visible window: for 400 samples (maximum
            // x 399) and a range of 150, 399 + 1 - 150 = 250.
            callback.scrollTo((int) (chart.getXAxis().mAxisMaximum + 1f - chart.getVisibleXRange()));
            return chart;
        }
    }

    /**
     * The parameter is stored even when no data is loaded yet. In that case the chart has no line
     * data, the lookup below throws and is caught, and the next build applies the stored
     * parameter.
     */
    public void highlightParamType( final ObdParamType paramType) {
        this.paramType = paramType;
        List<ILineDataSet> dataSets;

        try {
            dataSets = chart.getLineData().getDataSets();
        }
        catch (NullPointerException e) {
            return;
        }

        for (ILineDataSet item : dataSets) {
            ILineDataSet current = item;
            LineDataSet set = (LineDataSet)current;
            // Sets are matched by label, which createDataSet took from the parameter's localized
            // title, so titles must differ between parameters.
            if (current.getLabel().equals(context.getString(paramType.getTitleResId()))) {
                set.setColor(paramType.getColorId());
                set.setLineWidth(2.0F);
            } else {
                // The other sets keep their colour at alpha 95 of 255 with thinner lines; a later
                // highlight restores full colour from the parameter.
                set.setColor(set.getColor(), 95);
                set.setLineWidth(1.0F);
            }
        }

        // Setting the same data again makes the chart pick up the style changes. The left edge is
        // read first and restored afterwards, so the user's scroll position is kept.
        float pos = chart.getLowestVisibleX();
        LineData data = chart.getLineData();
        chart.clear();
        chart.setData(data);
        chart.moveViewToX(pos);
        chart.postInvalidate();
    }

    public LineDataSet createDataSet(final List<Integer> values, final ObdParamType paramType) {
        List<Entry> entries = new ArrayList<>(values.size());
        // Each entry carries its parameter as payload, and ObdMarkerView reads it to decide
        // whether to label the point.
        for (int i = 0; i < values.size(); i++) entries.add(new Entry(i, values.get(i), paramType));
        LineDataSet dataSet = new LineDataSet(entries, context.getString(paramType.getTitleResId()));

        dataSet.setDrawCircleHole(false);
        dataSet.setDrawCircles(false);
        dataSet.setColor(paramType.getColorId());
        dataSet.setCircleColor(paramType.getColorId());
        dataSet.setDrawValues(false);

        return dataSet;
    }

    public LineChart setTrackData(List<TrackData> _trackDatas, long date) {
        this.date = date;
        // The caller's list is sorted in place by ascending offset before the lock is taken.
        Collections.sort(_trackDatas, new Comparator<TrackData>() {
            @Override
            public int compare(TrackData o1, TrackData o2) {
                return Integer.valueOf(o1.getOffset()).compareTo(Integer.valueOf(o2.getOffset()));
            }
        });
        synchronized (lock) {
            // Old holders are emptied before they are dropped. The new holder, sized to the sample
            // count, is filled in sample order, so index i in every series refers to the same
            // sample.
            if (parametersHolder != null) {
                parametersHolder.getValues(ObdParamType.ENGINE_RPM).clear();
                parametersHolder.getValues(ObdParamType.ENGINE_LOAD).clear();
                parametersHolder.getValues(ObdParamType.SPEED).clear();
                parametersHolder.getValues(ObdParamType.COOLANT_TEMP).clear();
                parametersHolder.getValues(ObdParamType.OFFSET).clear();
                parametersHolder = null;
            }
            parametersHolder = new ObdParametersHolder(_trackDatas.size());
            for (TrackData data : _trackDatas) {
                parametersHolder.addValue(data.getOffset(), ObdParamType.OFFSET);
                parametersHolder.addValue(data.getEngineCoolantTemp(), ObdParamType.COOLANT_TEMP);
                parametersHolder.addValue(data.getEngineLoad(), ObdParamType.ENGINE_LOAD);
                parametersHolder.addValue(data.getEngineRpms(), ObdParamType.ENGINE_RPM);
                parametersHolder.addValue(data.getSpeed(), ObdParamType.SPEED);
            }
            if (scaledHolder != null) {
                scaledHolder.getValues(ObdParamType.ENGINE_RPM).clear();
                scaledHolder.getValues(ObdParamType.ENGINE_LOAD).clear();
                scaledHolder.getValues(ObdParamType.SPEED).clear();
                scaledHolder.getValues(ObdParamType.COOLANT_TEMP).clear();
                scaledHolder = null;
            }
            // Offsets are not scaled, because only the time formatter uses them, as seconds.
            scaledHolder = new ObdParametersHolder(parametersHolder.getCount());
            scaledHolder.setValues(normalizeValues(parametersHolder.getValues(ObdParamType.COOLANT_TEMP)), ObdParamType.COOLANT_TEMP);
            scaledHolder.setValues(normalizeValues(parametersHolder.getValues(ObdParamType.ENGINE_LOAD)), ObdParamType.ENGINE_LOAD);
            scaledHolder.setValues(normalizeValues(parametersHolder.getValues(ObdParamType.ENGINE_RPM)), ObdParamType.ENGINE_RPM);
            scaledHolder.setValues(normalizeValues(parametersHolder.getValues(ObdParamType.SPEED)), ObdParamType.SPEED);
        }
        return buildChart();
    }

    public class YAxisFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            synchronized (lock) {
                // Each label call also updates the axis title with the highlighted parameter's
                // unit, with "rpm" put in front for engine speed.
                StringBuilder unit = new StringBuilder(context.getResources().getString(paramType.getValueResId()));
                if (paramType == ObdParamType.ENGINE_RPM) {
                    unit.insert(0, "rpm");
                }
                callback.setAxisTitle(unit.toString());

                // map the normalized (percent) value back to the raw value
                int index = scaledHolder.getValues(paramType).indexOf((int) value);
                if (index >= 0) {
                    Integer result = parametersHolder.getValues(paramType).get(index);
                    return String.valueOf(result);
                }
                // Labels with no matching sample are scaled back from percent, floored at 0 and
                // shown without decimals: 50 with a maximum of 4000 gives 2000.
                float result = Math.max(value * (Collections.max(parametersHolder.getValues(paramType)) * 1f) / 100, 0);
                return String.format(new Locale("pl"), "%.0f", result);
            }
        }
    }

    public class TimeAxisFormatter extends ValueFormatter {

        @Override
        public String getFormattedValue(float value) {
            synchronized (lock) {
                int index = (int) value;
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", new Locale("pl"));
                Calendar calendar = Calendar.getInstance();
                List<Integer> seconds = parametersHolder.getValues(ObdParamType.OFFSET);

                // a 13-digit timestamp is in milliseconds
                long _date = date;
                // A 13-digit start is cut down to seconds, and other lengths are used as they are.
                if (String.valueOf(_date).length() == 13) {
                    _date /= 1000;
                }
                long timeInMillis = _date;

                // The sample's offset seconds are added before converting back to milliseconds: a
                // start of 1700000000 with offset 90 gives 1700000090000. Indexes outside the
                // samples show the clock time of epoch zero in the default time zone.
                if (index >= 0 && index < seconds.size()) {
                    timeInMillis += seconds.get(index);
                    timeInMillis *= 1000;
                } else {
                    timeInMillis = 0;
                }
                calendar.setTimeInMillis(timeInMillis);
                return format.format(calendar.getTime());
            }
        }
    }
}
