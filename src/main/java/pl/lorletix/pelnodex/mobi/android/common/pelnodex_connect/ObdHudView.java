/*
 * Custom LinearLayout dashboard that shows coolant temperature, engine RPM and engine load from a
 * presenter it creates, plus a count of trouble codes. Every constructor inflates the layout and
 * builds an ObdDataPresenterImpl with this view as its listener. Attaching to a window initializes
 * that presenter and detaching uninitializes it. Presenter callbacks arrive through the
 * ObdLiveListener methods, which pass values to the gauge setters or the trouble-code list inside
 * a Runnable given to UiThread.post. Tapping a gauge opens ObdConnectActivity on the matching
 * chart, and tapping the trouble icon opens OdbEngineErrorActivity for a result with the current
 * codes.
 */
package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.pelnodex.tywanek.odbhudview.ChartView;
import com.pelnodex.tywanek.odbhudview.ProgressView;
import com.pelnodex.tywanek.odbhudview.TemperatureView;

import java.util.ArrayList;
import java.util.List;

import app.events.navigation.ConnectionResult2;
import app.obd.presenter3.ObdDataPresenterImpl;
import app.obd.presenter3.ObdDataPresenter;
import obd.listeners.ObdLiveListener;
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;
import app.obd.model.ObdLiveData;
import app.obd.model.ObdParamType;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error.OdbEngineErrorActivity;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.statistics.ObdConnectActivity;
import app.obd.details.ObdChartParam;

public class ObdHudView extends LinearLayout implements ObdLiveListener {
    // PRIVATE
    private ObdDataPresenter obdController;

    // UI.
    private TemperatureView temperatureView;
    private ProgressView progressView;
    private ChartView chartView;
    private TextView temperatureText, progressText, rpmChartText, engineTroubleCount;
    private LinearLayout temperatureLayout, rpmProgressLayout, rpmChartLayout;
    /**
     * Copy of the latest codes from onNewTroubleCodes; it stays null until the first such
     * callback, which is why readers below check for null.
     */
    private ArrayList<ObdTroubleCode> troubleCodes;
    private ImageView engineTroubleIcon;

    private Context context;

    /**
     * Set by startMonitoring and never reset here; live gauge events are dropped until it is true,
     * while trouble-code events are not gated by it.
     */
    private boolean initialized = false;

    public ObdHudView(Context context) {
        super(context);
        initViews(context);
    }

    public ObdHudView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObdHudView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ObdHudView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Ties the presenter's lifetime to window attachment, so a view that is removed and added
     * again initializes the presenter again.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startMonitoring();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopMonitoring();
    }

    /**
     * Public as well, so each direct call runs initialize again. In edit mode (layout preview) the
     * presenter is skipped but the flag is still set.
     */
    public void startMonitoring() {
        if (!this.isInEditMode()) {
            obdController.initialize();
        }
        initialized = true;
    }

    public void stopMonitoring() {
        if (!this.isInEditMode()) {
            obdController.uninitialize();
        }
    }

    // INITIALIZATION

    private void initViews(Context context) {
        this.context = context;
        // The presenter receives this view as its ObdLiveListener, so its callbacks land in the
        // on... methods below.
        this.obdController = new ObdDataPresenterImpl(this);
        // With this as root, the layout's views become children of this LinearLayout and the
        // returned view is this, so the lookups below search those children.
        View view = inflate(context, R.layout.odb_item_main_activity_view, this);

        this.temperatureText = view.findViewById(R.id.temparature_textView);
        this.progressText = view.findViewById(R.id.progress_textView);
        this.rpmChartText = view.findViewById(R.id.rmp_chart_textView);

        this.temperatureLayout = view.findViewById(R.id.temperature_layout);
        this.rpmProgressLayout = view.findViewById(R.id.rmp_progress_layout);
        this.rpmChartLayout = view.findViewById(R.id.rmp_chart_layout);
        this.temperatureView = view.findViewById(R.id.temparatureView);

        this.engineTroubleCount = view.findViewById(R.id.engine_trouble_count);
        this.engineTroubleIcon = view.findViewById(R.id.engine_trouble_ico);

        this.progressView = view.findViewById(R.id.progressView);
        this.chartView = view.findViewById(R.id.chartView);

        // The listener fields are assigned by their initializers, which Java runs after super()
        // returns and before initViews is called, so none is null here.
        this.temperatureLayout.setOnClickListener(coolantClickListener);
        this.rpmProgressLayout.setOnClickListener(rpmClickListener);
        this.rpmChartLayout.setOnClickListener(engineLoadClickListener);
        this.engineTroubleIcon.setOnClickListener(troubleCodeClickListener);
        // Zero values fill the gauges and labels before any live data arrives.
        this.setTemperature(0);
        this.setEngineLoad(0);
        this.setEngineRmp(0);

        if (troubleCodes != null) {
            if (troubleCodes.size() > 0) {
                this.engineTroubleCount.setText(String.valueOf(troubleCodes.size()));
            }
        }
    }

    public void setTemperature(int temperature) {
        temperatureView.setTemperature(temperature);
        this.setTextTempValue(temperature);
    }

    public void setEngineRmp(int rpm) {
        progressView.setProgressValue(rpm);
        this.setTextEngineRmp(rpm);
    }

    public void setEngineLoad(int engineLoad) {
        chartView.setChartValue(engineLoad);
        this.setTextEngineLoad(engineLoad);
    }

    // HELPER

    private void setTextTempValue(int temperature) {
        // Html.fromHtml lets the celsius-mark resource carry HTML markup; for 90 the text is "90"
        // followed by that resource.
        temperatureText.setText(Html.fromHtml(temperature + this.getContext().getResources().getString(R.string.odb_view_celsius_mark)));
    }

    private void setTextEngineRmp(int rpm) {
        progressText.setText(rpm + this.getContext().getResources().getString(R.string.odb_view_per_mminute));
    }

    private void setTextEngineLoad(int engineLoad) {
        rpmChartText.setText(engineLoad + this.getContext().getResources().getString(R.string.odb_view_percent));
    }

    // HANDLE DATA FROM CONTROLER AND SEND TO INTERFACE

    @Override
    public void onNewTroubleCodes(final List<ObdTroubleCode> codes) {
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                // A new list, so later changes to the caller's list do not alter what is counted
                // or passed to the error screen.
                troubleCodes = new ArrayList<>(codes);
                engineTroubleCount.setText(String.valueOf(troubleCodes.size()));
            }
        });
    }

    @Override
    public void onNewObdLiveEvent(final List<ObdLiveData> gauges) {
        // Checked on the calling thread before posting, so events that arrive before the first
        // startMonitoring are discarded rather than queued.
        if (initialized) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    // Each entry is tested against all three types; an unmatched type is ignored,
                    // and if a type repeats, the last value wins. For example, [COOLANT_TEMP 90,
                    // ENGINE_RPM 800] sets temperature to 90 and RPM to 800 and leaves load
                    // unchanged.
                    for (ObdLiveData gauge : gauges) {
                        if (gauge.getParamType().equals(ObdParamType.COOLANT_TEMP)) {
                            setTemperature(gauge.getValue());
                        }
                        if (gauge.getParamType().equals(ObdParamType.ENGINE_LOAD)) {
                            setEngineLoad(gauge.getValue());
                        }
                        if (gauge.getParamType().equals(ObdParamType.ENGINE_RPM)) {
                            setEngineRmp(gauge.getValue());
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onObdConnectionStateChange(ConnectionResult2.ConnectionState state) {
    }

    public void clearTroubleCodes() {
        // Asks the presenter to clear, then empties the local list in place and shows 0 whether or
        // not codes were ever received.
        obdController.clearTroubleCodes();
        if (this.troubleCodes != null) {
            this.troubleCodes.clear();
        }
        this.engineTroubleCount.setText(String.valueOf(troubleCodes == null ? 0 : troubleCodes.size()));
    }

    // CLICKS LISTENER

    private OnClickListener rpmClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the statistics screen; the two extras select the statistics fragment and the
            // RPM chart within it. The other gauge listeners differ only in the chart param.
            Intent intent = new Intent(context, ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.ENGINE_RPM);
            context.startActivity(intent);
        }
    };

    private OnClickListener engineLoadClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.ENGINE_LOAD);
            context.startActivity(intent);
        }
    };

    private OnClickListener coolantClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, ObdConnectActivity.class);
            intent.putExtra("GO_TO_FRAGMENT", "OBD_STATISTIC_FRAGMENT");
            intent.putExtra("GO_TO_SUBFRAGMENT", ObdChartParam.COOLER_TEMP);
            context.startActivity(intent);
        }
    };

    private OnClickListener troubleCodeClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getContext(), OdbEngineErrorActivity.class);
            // Passes the current list object itself, which is null before any codes have arrived.
            // Started for result with REQUEST_CODE, so the hosting activity receives the error
            // screen's result.
            intent.putParcelableArrayListExtra(OdbEngineErrorActivity.EXTRA_ERROR_CODES, troubleCodes);
            ((Activity) getContext()).startActivityForResult(intent, OdbEngineErrorActivity.REQUEST_CODE);
        }
    };
}
