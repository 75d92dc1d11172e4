/*
 * Shows the engine load reported over OBD as a bar chart with a percent label, next to a count of
 * trouble codes, and opens the devices screen when tapped. The view builds its own
 * ObdDataPresenterImpl with itself as the listener. Attaching to a window initializes that
 * presenter and sets the attached flag, after which each live data batch is filtered for
 * ENGINE_LOAD and fed to setEngineLoad. Trouble code batches replace a private copy and refresh
 * the count, a NavigationPing stops the presenter listening and empties that copy, and detaching
 * uninitializes the presenter and drops the event subscriptions.
 */
package pl.lorletix.features.connectui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.chart.BarChart2;
import app.obd.model.ObdParamType;
import app.obd.model.ObdLiveData;
import app.obd.presenter3.ObdDataPresenter;
import app.obd.presenter3.ObdDataPresenterImpl;
import obd.listeners.ObdLiveListener;
import app.events.navigation.NavigationPing;
import app.events.navigation.ConnectionResult2;
import app.events2.EventReceiver;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;

public class ObdEngineLoadFragmentView extends LinearLayout implements ObdLiveListener {

    private BarChart2 loadGauge;

    private RecyclerView loadChart;

    private TextView chartText;

    private LinearLayout chartLayout;
    private LinearLayout container;

    private ImageView icon;
    private TextView troubleCountText;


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


    public ObdEngineLoadFragmentView(final Context context) {
        super(context);
        initViews(context);
    }

    public ObdEngineLoadFragmentView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ObdEngineLoadFragmentView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @RequiresApi(api = 21)
    public ObdEngineLoadFragmentView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Runs from every constructor after the field initializers, so subscriber and
     * containerClickListener already exist when they are used here.
     */
    private void initViews(final Context context) {
        presenter = new ObdDataPresenterImpl(this);
        // Subscribed here and again on every attach; onDetachedFromWindow drops it.
        subscriber.subscribeTo(NavigationPing.class, this::onCodesCleared);

        final View view = inflate(context, R.layout.odb_item_engine_load_activity_view, this);
        container = view.findViewById(R.id.containerLinearLayout);


        chartText = view.findViewById(R.id.rmp_chart_textView);
        chartLayout = view.findViewById(R.id.rmp_chart_layout);
        loadChart = view.findViewById(R.id.loadChart_small);
        troubleCountText = view.findViewById(R.id.error_small_text);

        loadGauge = new BarChart2( loadChart, 35, 50, context);

        container.setOnClickListener(containerClickListener);
        // Gives the chart and label a starting value of 0 before any live data arrives.
        setEngineLoad(0);
        if (troubleCodes != null && troubleCodes.size() > 0) {
            troubleCountText.setText(String.valueOf(troubleCodes.size()));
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


    private void setTextEngineLoad(int value) {
        // For a value of 42 the label reads 42 followed by the odb_view_percent string resource.
        chartText.setText(value + getContext().getResources().getString(R.string.odb_view_percent));
    }

    /**
     * Handler for NavigationPing: it stops the presenter listening and, if any codes were
     * received, empties the copy so the label shows 0.
     */
    public void onCodesCleared(final NavigationPing e) {
        presenter.stopListening();
        if (troubleCodes != null) {
            troubleCodes.clear();
            troubleCountText.setText(String.valueOf(troubleCodes.size()));
        }
    }

    public void startMonitoring() {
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
                    for (ObdLiveData data : liveData) {
                        // Only ENGINE_LOAD entries are used; with two in one batch, say 30 then
                        // 40, the chart gets both values and the label ends at 40.
                        if (data.getParamType().equals(ObdParamType.ENGINE_LOAD)) {
                            setEngineLoad(data.getValue());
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
                troubleCountText.setText(String.valueOf(troubleCodes.size()));
            }
        });
    }

    /**
     * Passes the value to the chart's addValue and rewrites the percent label; initViews calls it
     * with 0.
     */
    public void setEngineLoad(int value) {
        loadGauge.addValue(value);
        setTextEngineLoad(value);
    }
}
