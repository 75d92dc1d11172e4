/*
 * Shows a dashboard of live OBD readings: coolant temperature and engine RPM on progress bars,
 * engine load on a bar chart, and a trouble code count. It builds its own ObdDataPresenterImpl
 * with itself as the listener. Attaching to a window initializes the presenter and sets the
 * attached flag, after which each live data batch is routed by parameter type to setTemperature,
 * setEngineLoad and setEngineRmp. Tapping a gauge opens ObdConnectActivity on the matching
 * statistics chart, and tapping the error icon or count opens OdbEngineErrorActivity with the
 * stored codes. A NavigationPing stops the presenter listening and empties the stored codes, and
 * detaching uninitializes the presenter and drops the subscriptions.
 */
package pl.lorletix.features.connectui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.features.connectui.error.OdbEngineErrorActivity;
import pl.lorletix.features.connectui.statistics.ObdConnectActivity;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.chart.BarChart2;
import app.chart.ProgressBarView;
import app.obd.details.ObdChartParam;
import app.obd.model.ObdParamType;
import app.obd.model.ObdLiveData;
import app.obd.presenter3.ObdDataPresenter;
import app.obd.presenter3.ObdDataPresenterImpl;
import obd.listeners.ObdLiveListener;
import app.events.navigation.NavigationPing;
import app.events.navigation.ConnectionResult2;
import app.events2.EventReceiver;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class ObdHudView extends LinearLayout implements ObdLiveListener {

    private RecyclerView loadChart;

    private TextView temperatureText;
    private TextView progressText;
    private TextView loadText;

    private LinearLayout temperatureLayout;
    private LinearLayout rmpProgressLayout;
    private LinearLayout rmpChartLayout;

    private BarChart2 loadGauge;
    private ProgressBarView rmpGauge;
    private ProgressBarView temperatureGauge;

    private LinearProgressIndicator temperatureProgressBar;
    private TextView errorText;
    private ImageView errorIcon;
    private LinearProgressIndicator rmpProgressBar;


    private ObdDataPresenter presenter;

    /**
     * Set by startMonitoring and never reset in this class; until it is true, onNewObdLiveEvent
     * discards incoming data.
     */
    private boolean attached = false;
    private EventReceiver subscriber = new EventReceiver(this);

    /**
     * Private copy of the last trouble code batch, handed to the error screen on tap; null until
     * onNewTroubleCodes has run.
     */
    private ArrayList<ObdTroubleCode> troubleCodes;

    public ObdHudView(final Context context) {
        super(context);
        initViews(context);
    }

    public ObdHudView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObdHudView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = 21)
    public ObdHudView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Runs from every constructor after the field initializers, so the four click listener fields
     * are already non-null when they are wired below.
     */
    private void initViews(final Context context) {
        presenter = new ObdDataPresenterImpl(this);
        // Made at construction; onAttachedToWindow clears it and subscribes again.
        subscriber.subscribeTo(NavigationPing.class, this::onCodesCleared);

        final View view = inflate(context, R.layout.odb_item_main_activity_view, this);


        temperatureText = view.findViewById(R.id.temparature_textView);
        progressText = view.findViewById(R.id.progress_textView);
        loadText = view.findViewById(R.id.rmp_chart_textView);
        temperatureLayout = view.findViewById(R.id.temperature_layout);
        rmpProgressLayout = view.findViewById(R.id.rmp_progress_layout);
        rmpChartLayout = view.findViewById(R.id.rmp_chart_layout);

        temperatureProgressBar = view.findViewById(R.id.temperature_progress_bar);
        errorText = view.findViewById(R.id.error_text);
        errorIcon = view.findViewById(R.id.error_icon);
        rmpProgressBar = view.findViewById(R.id.rmp_progress_bar);

        loadChart = view.findViewById(R.id.loadChart);

        rmpGauge = new ProgressBarView(rmpProgressBar, 5000, 2000, 3000, context);
        temperatureGauge = new ProgressBarView(temperatureProgressBar, 130, 85, 95, context);
        loadGauge = new BarChart2(loadChart, 35, 50, context);

        temperatureLayout.setOnClickListener(temperatureClickListener);
        rmpProgressLayout.setOnClickListener(rmpClickListener);
        rmpChartLayout.setOnClickListener(loadClickListener);
        errorIcon.setOnClickListener(errorClickListener);
        errorText.setOnClickListener(errorClickListener);

        // Gives all three gauges and their labels a starting value of 0 before any live data
        // arrives.
        setTemperature(0);
        setEngineLoad(0);
        setEngineRmp(0);

        if (troubleCodes != null && troubleCodes.size() > 0) {
            errorText.setText(String.valueOf(troubleCodes.size()));
        }

    }

    /**
     * Each chart listener opens ObdConnectActivity with GO_TO_FRAGMENT fixed to
     * OBD_STATISTIC_FRAGMENT and GO_TO_SUBFRAGMENT naming the chart to show, here ENGINE_RPM.
     */
    private View.OnClickListener rmpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.ENGINE_RPM);
            v.getContext().startActivity(intent);
        }
    };

    /**
     * Same as the RPM listener, but selects the ENGINE_LOAD chart.
     */
    private View.OnClickListener loadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.ENGINE_LOAD);
            v.getContext().startActivity(intent);
        }
    };

    /**
     * Same as the RPM listener, but selects the COOLER_TEMP chart.
     */
    private View.OnClickListener temperatureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(v.getContext(), ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.COOLER_TEMP);
            v.getContext().startActivity(intent);
        }
    };

    /**
     * Shared by the error icon and the error count text, so tapping either opens the same screen.
     */
    private View.OnClickListener errorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View ignored) {

            Intent errorIntent = new Intent(getContext(), OdbEngineErrorActivity.class);
            // Passes the field as it stands: null if no codes have arrived yet, and an empty list
            // after a NavigationPing.
            errorIntent.putParcelableArrayListExtra("error_code_list", troubleCodes);
            ( (Activity) getContext()).startActivityForResult(errorIntent, 5668);
        }
    };

    private void setTextEngineLoad(int value) {
        // For a value of 42 the label reads 42 followed by the odb_view_percent string resource.
        loadText.setText(value + getContext().getResources().getString(R.string.odb_view_percent));
    }

    private void setTextEngineRmp(int value) {
        progressText.setText(Integer.toString(value));
    }

    private void setTextTempValue(int value) {
        // The string holds only digits, so for 90 the label shows 90.
        temperatureText.setText(Html.fromHtml(Integer.toString(value)));
    }

    /**
     * Handler for NavigationPing: it stops the presenter listening and, if any codes were
     * received, empties the copy so the error count shows 0.
     */
    public void onCodesCleared(final NavigationPing e) {
        presenter.stopListening();
        if (troubleCodes != null) {
            troubleCodes.clear();
            errorText.setText(String.valueOf(troubleCodes.size()));
        }
    }

    public void startMonitoring() {
        // In the layout editor preview the presenter is not initialized, but attached is still
        // set.
        if (!isInEditMode()) {
            presenter.initialize();
        }
        attached = true;
    }

    public void stopMonitoring() {
        if (!isInEditMode()) {
            presenter.uninitialize();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Dropping every subscription first means the one made in initViews, or by an earlier
        // attach, is not left next to the new one.
        subscriber.unsubscribeAll();
        subscriber.subscribeTo(NavigationPing.class, this::onCodesCleared);
        startMonitoring();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The presenter is uninitialized before the subscriptions are dropped; attached stays
        // true, so a later attach only needs to initialize again.
        stopMonitoring();
        subscriber.unsubscribeAll();
    }

    @Override
    public void onObdConnectionStateChange(final ConnectionResult2.ConnectionState state) {

    }

    @Override
    public void onNewObdLiveEvent(final List<ObdLiveData> liveData) {
        // Data that arrives before startMonitoring is dropped; the view changes themselves are
        // posted through UiThread.run.
        if (attached)
            UiThread.run(new Runnable() {
                @Override
                public void run() {
                    // Each entry is checked against all three types; with ENGINE_LOAD 30 then 40
                    // in one batch, the chart gets both values and the label ends at 40, while
                    // entries of any other type are skipped.
                    for (ObdLiveData data : liveData) {
                        if (data.getParamType().equals(ObdParamType.COOLANT_TEMP)) {
                            setTemperature(data.getValue());
                        }
                        if (data.getParamType().equals(ObdParamType.ENGINE_LOAD)) {
                            setEngineLoad(data.getValue());
                        }
                        if (data.getParamType().equals(ObdParamType.ENGINE_RPM)) {
                            setEngineRmp(data.getValue());
                        }
                    }

                }
            });
    }

    @Override
    public void onNewTroubleCodes(final List<ObdTroubleCode> codes) {

        UiThread.run(new Runnable() {
            @Override
            public void run() {
                // The copy is made inside the Runnable, so the list is read when it runs, and a
                // later clear in onCodesCleared leaves the caller's list alone.
                troubleCodes = new ArrayList<>(codes);
                errorText.setText(String.valueOf(troubleCodes.size()));
            }
        });
    }

    /**
     * Passes the value to the chart's addValue and rewrites the percent label.
     */
    public void setEngineLoad(int value) {
        loadGauge.addValue(value);
        setTextEngineLoad(value);
    }

    /**
     * Sets the RPM progress bar and writes the plain number to its label.
     */
    public void setEngineRmp(int value) {
        rmpGauge.setProgress(value);
        setTextEngineRmp(value);
    }

    /**
     * Sets the temperature progress bar and writes the number to its label.
     */
    public void setTemperature(int value) {
        temperatureGauge.setProgress(value);
        setTextTempValue(value);
    }
}
