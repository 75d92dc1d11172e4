package app.connectui.chart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.obd.model.ObdParamType;
import pl.lorletix.libraries.network.model.TrackData;

/** OBD trip statistics: a track's samples become the chart of the statistics screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObdChartControllerTest {

    private final List<String> headerYears = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private final LineChart chart = new LineChart(context);
    private final ObdChartController controller = new ObdChartController(chart, context, new ObdChartView() {
        @Override public void setAxisTitle(String title) { }
        @Override public void setHeaderDates(String date, String year) { headerYears.add(year); }
        @Override public void scrollTo(int position) { }
    }, null, ObdParamType.ENGINE_RPM);

    private static TrackData sample(int offset, int rpm) {
        TrackData data = new TrackData(offset);
        data.setEngineRpms(rpm);
        data.setSpeed(50);
        data.setEngineLoad(40);
        data.setEngineCoolantTemp(90);
        return data;
    }

    private void showTrack() {
        // given out of order: the chart sorts the samples by their offset
        controller.setTrackData(new ArrayList<>(Arrays.asList(sample(60, 4000), sample(0, 1000))), 1_500_000_000L);
    }

    @Test
    public void samplesBecomeFourLinesInPercentOfTheirMaximum() {
        showTrack();

        List<ILineDataSet> lines = chart.getLineData().getDataSets();
        assertEquals(4, lines.size());
        ILineDataSet rpm = lines.get(0);
        assertEquals(25f, rpm.getEntryForIndex(0).getY(), 0f);
        assertEquals(100f, rpm.getEntryForIndex(1).getY(), 0f);
        assertEquals(ObdParamType.ENGINE_RPM, rpm.getEntryForIndex(0).getData());
        assertEquals(Arrays.asList("2017"), headerYears);
    }

    @Test
    public void leftAxisLabelsTheSelectedLineInRawUnits() {
        showTrack();

        ValueFormatter left = chart.getAxisLeft().getValueFormatter();
        // a plotted percent is the sample's own raw value
        assertEquals("1000", left.getFormattedValue(25f));
        // any other percent is scaled back by the line's maximum
        assertEquals("2000", left.getFormattedValue(50f));
    }

    @Test
    public void zoomedOutTimeAxisLabelsAPositionBeforeTheFirstSample() {
        showTrack();

        // zoomed out below full scale, the x axis asks for a label left of sample 0
        ValueFormatter bottom = chart.getXAxis().getValueFormatter();
        assertEquals(new SimpleDateFormat("HH:mm", new Locale("pl")).format(new Date(0)), bottom.getFormattedValue(-1f));
    }
}
