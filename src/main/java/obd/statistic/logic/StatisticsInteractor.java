/*
 * Syncs the list of ridden days from the server until a sync finishes, and forwards connection
 * events to a widget listener. initialize sends an empty list to the statistics listener and
 * subscribes to two event types. If the stored sync flag is not set and the vehicle is owned, it
 * also reports the sync as started and sends a request through the Downloader. Success saves the
 * days to the database and sets the flag; failures resend or report and clear it. Listeners and
 * the vehicle model are set before initialize; uninitialize drops the event subscriptions.
 */
package obd.statistic.logic;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.connect.model.ConnectionState;
import app.connect.simulator.ObdServiceController;
import app.connect.simulator.ObdSampleDatabase;
import app.dashboard.profile.VehicleState;
import app.events.navigation.ConnectionResult2;
import app.events2.EventReceiver;
import app.gps.model.DaysResponse;
import app.gps.model.VehicleRequest;
import app.log2.AppLogger;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.obd.model.PeriodStatisticsModel;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public class StatisticsInteractor implements StatisticsPresenter, Downloader.Listener<VehicleRequest, DaysResponse> {

    /**
     * Caps resends after network failures. retryCount is never reset, so with five resends
     * allowed, the sixth failure in this instance's life reports the sync as failed.
     */
    private static final int MAX_RETRIES = 5;
    private Context context;
    private ObdSampleDatabase database;
    private VehicleState obdModel;

    private StatisticsListener statisticsListener;
    private WidgetStateListener widgetStateListener;
    private int retryCount = 0;

    /**
     * Null until the first successful response; afterwards later responses are ignored and network
     * failures no longer resend.
     */
    private List<Integer> riddenDays;

    private final Downloader requestManager = new Downloader.Builder<>(this)
            .withDelays(5, 5, 10)
            .build();
    /**
     * Bound to this instance; subscriptions are added in initialize and removed in uninitialize.
     */
    private final EventReceiver eventBus = new EventReceiver(this);

    public StatisticsInteractor(Context context, ObdSampleDatabase database) {
        this.context = context;
        this.database = database;
    }

    /**
     * Each call sends a new request; the outcome comes back through onSuccess, onNetworkFail or
     * onCustomError.
     */
    private void fetchLast30DaysFromServer(int delayIncrement) {
        AppLogger.logDebug("StatisticsInteractor - fetchLast30DaysFromServer");
        VehicleRequest requestMessage = new VehicleRequest();
        requestManager.send(requestMessage);
    }

    /**
     * Events arriving before a widget listener is set are dropped.
     */
    private void onObdConnectionStateEvent(final ConnectionResult2 event) {
        if (widgetStateListener != null) {
            widgetStateListener.onConnectionStateChanged(event.getState());
        }
    }

    private void onStepToUserEvent(ConnectionState event) {
        if (widgetStateListener != null) {
            widgetStateListener.onStepToUser(event.getStep());
        }
    }

    @Override
    public void setObdModel(VehicleState obdModel) {
        this.obdModel = obdModel;
    }

    @Override
    public void startStatisticsService() {
        ObdServiceController.startObd(context);
    }

    @Override
    public void setStatisticsListener(StatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    @Override
    public void setWidgetStateListener(WidgetStateListener widgetStateListener) {
        this.widgetStateListener = widgetStateListener;
    }

    @Override
    public boolean hasTotalDistance() {
        // A stored value of -1 means no total distance has been recorded.
        return AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.TOTAL_DISTANCE) != -1;
    }

    @Override
    public void notifyEmptyStatistics() {
        final List<PeriodStatisticsModel> emptyList = new ArrayList<>();
        statisticsListener.onDaysLoaded(emptyList);
    }

    @Override
    public void initialize() {
        if (statisticsListener != null) {
            notifyEmptyStatistics();
        }
        if (widgetStateListener != null) {
            boolean isSynchronizationFinished = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED);
        }
        // The handlers only forward to the widget listener, so these subscriptions have no effect
        // while it is null.
        eventBus.subscribeTo(ConnectionResult2.class, event -> onObdConnectionStateEvent(event))
                .subscribeTo(ConnectionState.class, step -> onStepToUserEvent(step));

        // 1st run, load statistics list from server
        if (widgetStateListener != null) {
            boolean isSynchronizationFinished = AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED);
            // Fetching runs only while the flag is false and only for an owned vehicle; once the
            // flag is true, initialize skips the server.
            if (!isSynchronizationFinished) {
                if (obdModel != null && obdModel.isOwned()) {
                    // The widget is told about the sync before the request goes out, so a fast
                    // response cannot finish before it starts.
                    widgetStateListener.onSyncStarted();
                    fetchLast30DaysFromServer(300);
                }
            }
        }
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }

    @Override
    public void onNetworkFail(@NotNull VehicleRequest request) {
        AppLogger.logDebug("StatisticsInteractor - GetObdLast30DaysResponseMessage - fail: " + retryCount);
        // Resends only while no days have arrived; a failure after a success goes straight to
        // reporting.
        if (retryCount < MAX_RETRIES && riddenDays == null) {
            fetchLast30DaysFromServer(3000);
            retryCount++;
        } else {
            reportSyncFailed();
        }
    }

    @Override
    public void onSuccess(@NotNull VehicleRequest request,
            @NotNull DaysResponse response) {

        AppLogger.logDebug("StatisticsInteractor - GetObdLast30DaysResponseMessage- success: " + riddenDays);

        // A second successful response is dropped; the first one already saved the days and set
        // the flag.
        if (riddenDays != null) {
            return;
        }
        riddenDays = response.getDays();
        // An empty day list saves nothing but still marks the sync as finished.
        if (riddenDays.size() > 0) {
            Calendar date = Calendar.getInstance();
            // Day values are treated as seconds since the epoch, for example 86400 becomes
            // 86400000 milliseconds.
            date.setTimeInMillis(riddenDays.get(0) * 1000L);

            AppLogger.logDebug("StatisticsInteractor - riddenDays- count: " + riddenDays.size());

            database.saveRiddenDays(riddenDays);
        }

        if (widgetStateListener != null) {
            widgetStateListener.onSyncFinished();
        }
        // Setting the flag true makes every later initialize skip the server fetch.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED, true);
    }

    @Override
    public void onCustomError(@NotNull VehicleRequest request,
            @org.jetbrains.annotations.Nullable ProtobufMessage response) {
        AppLogger.logDebug("StatisticsInteractor - GetObdLast30DaysResponseMessage - custom error");
        reportSyncFailed();
    }

    // Sync is reported failed and the flag is cleared so a later initialize tries again.
    private void reportSyncFailed() {
        if (widgetStateListener != null) {
            widgetStateListener.onSyncFailed();
        }
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.OBD_SYNCHRO_FINISHED, false);
    }
}
