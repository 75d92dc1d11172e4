/*
 * Shows a compact panel of live coolant temperature and engine RPM on two progress bars, with a
 * trouble code count, and opens the devices screen when the container is tapped. It builds its own
 * ObdDataPresenterImpl with itself as the listener. Attaching to a window initializes the
 * presenter and sets the attached flag, after which each live data batch is routed by type to
 * setTemperature and setEngineRmp. Trouble code batches replace a private copy and refresh the
 * count. A NavigationPing stops the presenter listening and empties that copy, and detaching
 * uninitializes the presenter and drops the subscriptions.
 */
package pl.lorletix.features.connectui;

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

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.chart.BarChart2;
import app.chart.ProgressBarView;
import app.obd.model.ObdParamType;
import app.obd.model.ObdLiveData;
import app.obd.presenter3.ObdDataPresenter;
import app.obd.presenter3.ObdDataPresenterImpl;
import obd.listeners.ObdLiveListener;
import app.events.navigation.NavigationPing;
import app.events.navigation.ConnectionResult2;
import app.events2.EventReceiver;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class ObdTempRpmFragmentView extends LinearLayout implements ObdLiveListener {

    private RecyclerView unusedList;

    private TextView temperatureText;
    private TextView rpmText;
    private TextView unusedText;

    private LinearLayout temperatureSmallLayout;
    private LinearLayout rmpSmallProgressLayout;
    private LinearLayout unusedLayout;
    private LinearLayout containerLayout;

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
     * Private copy of the last trouble code batch; null until onNewTroubleCodes has run, so the
     * count label is not set by this class before then.
     */
    private ArrayList<ObdTroubleCode> troubleCodes;


    public ObdTempRpmFragmentView(final Context context) {
        super(context);
        initViews(context);
    }

    public ObdTempRpmFragmentView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObdTempRpmFragmentView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = 21)
    public ObdTempRpmFragmentView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Runs from every constructor after the field initializers, so subscriber and
     * containerClickListener already exist when they are used here.
     */
    private void initViews(final Context context) {
        presenter = new ObdDataPresenterImpl(this);
        // Made at construction; onAttachedToWindow clears it and subscribes again.
        subscriber.subscribeTo(NavigationPing.class, this::onCodesCleared);

        final View view = inflate(context, R.layout.odb_item_temp_rpm_activity_view, this);
        containerLayout = view.findViewById(R.id.containerLinearLayout);

        temperatureText = view.findViewById(R.id.temparature_small_textView);
        rpmText = view.findViewById(R.id.progress_small_textView);
        temperatureSmallLayout = view.findViewById(R.id.temperature_small_layout);
        rmpSmallProgressLayout = view.findViewById(R.id.rmp_small_progress_layout);

        temperatureProgressBar = view.findViewById(R.id.temperature_small_progress_bar);
        errorText = view.findViewById(R.id.error_small_text);
        errorIcon = view.findViewById(R.id.error_small_icon);
        rmpProgressBar = view.findViewById(R.id.rmp_small_progress_bar);


        rmpGauge = new ProgressBarView(rmpProgressBar, 5000, 2000, 3000, context);
        temperatureGauge = new ProgressBarView(temperatureProgressBar, 130, 85, 95, context);

        containerLayout.setOnClickListener(containerClickListener);
        // Gives both progress bars and their labels a starting value of 0 before any live data
        // arrives.
        setTemperature(0);
        setEngineRmp(0);

        if (troubleCodes != null && troubleCodes.size() > 0) {
            errorText.setText(String.valueOf(troubleCodes.size()));
        }

    }

    private View.OnClickListener containerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The devices screen is resolved by its class name
            try {
                Class<?> c = Class.forName("pl.lorletix.features.mydevices.MyDevicesActivity");
                Intent intent = new Intent(v.getContext(), c);
                v.getContext().startActivity(intent);
            } catch (ClassNotFoundException e) {
                // If the class cannot be loaded, the tap only logs the stack trace and no screen
                // opens.
                e.printStackTrace();
            }
        }
    };

    private void setTextEngineRmp(int value) {
        rpmText.setText(Integer.toString(value));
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
        // The presenter is uninitialized first; attached stays true, so a later attach only needs
        // to initialize again.
        stopMonitoring();
        // The NavigationPing subscription is made again when the view is attached again.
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
                    // Only COOLANT_TEMP and ENGINE_RPM entries are used; with RPM 2000 then 2500
                    // in one batch, the bar and label end at 2500, while load and other types are
                    // skipped.
                    for (ObdLiveData data : liveData) {
                        if (data.getParamType().equals(ObdParamType.COOLANT_TEMP)) {
                            setTemperature(data.getValue());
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
     * Sets the RPM progress bar and writes the plain number to its label; initViews calls it with
     * 0.
     */
    public void setEngineRmp(int value) {
        rmpGauge.setProgress(value);
        setTextEngineRmp(value);
    }

    /**
     * Sets the temperature progress bar and writes the number to its label; initViews calls it
     * with 0.
     */
    public void setTemperature(int value) {
        temperatureGauge.setProgress(value);
        setTextTempValue(value);
    }
}
