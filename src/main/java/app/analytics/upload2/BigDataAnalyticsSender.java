/*
 * Turns session analytics events into stored samples and uploads them in batches. onSessionEvent
 * drops excluded ids, attaches the last known position and a timestamp param, flattens the params
 * into "key value" strings, may append a device id, and inserts the sample. Once setHandler is
 * called, sendTask runs every two minutes: it asks the sample store for 100 samples, persists them
 * as a request and sends it through the downloader. A success deletes the stored request and sends
 * the next stored one that is not in flight. The two failure callbacks only clear the in-flight
 * mark.
 */
package app.analytics.upload2;

import android.os.Build;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.addcar.AnalyticsParam;
import app.analytics.upload.AnalyticsListener;
import app.analytics.upload.store.RequestDatabase;
import app.analytics.upload.store.RequestStore;
import app.analytics.upload.store.SampleDatabase;
import app.analytics.upload.store.SampleStore;
import app.config.build.UserAccountStore;
import app.device.DeviceInfoUtils;
import app.gps.model.AnalyticsEvent;
import app.gps.model.GpsPositionData;
import app.lifecycle.service.MainThreadHandler;
import app.util4.ExtensionsKt;
import app.log2.AppLogger;
import app.message.AnalyticsRequestMessage;
import app.message.DelayedMsgTypeMessage;
import app.net.message.ProtobufMessage;
import app.network.downloader.Downloader;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.App;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BigDataAnalyticsSender extends AnalyticsListener implements Downloader.Listener<AnalyticsRequestMessage, DelayedMsgTypeMessage> {

    /**
     * 2 * 60 * 1000 = 120000 ms, the delay before the first run of sendTask and between its runs.
     */
    public static final int SEND_INTERVAL_MS = 2 * 60 * 1000;

    private static final String UNIQUE_ID_KEY = "unique_id";
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * The downloader reports each request back to onSuccess, onCustomError or onNetworkFail below.
     */
    private final Downloader requestManager = new Downloader.Builder<>(this)
            .withDelays(5)
            .build();

    /**
     * Stays null until onLocation or onSessionEvent sets it; onSessionEvent substitutes a default
     * GpsPositionData when no location has arrived.
     */
    private GpsPositionData location;
    /**
     * Assigned only in setHandler, and sendTask and stop dereference it, so setHandler must run
     * before either of them.
     */
    private MainThreadHandler handler;

    private SampleStore eventQueue = SampleDatabase.getInstance(App.getContext());
    private final RequestStore pendingRequests = RequestDatabase.getInstance(App.getContext());
    private final Set<Integer> excludedEventIds;
    /**
     * Holds the ids of stored requests currently handed to the downloader, so handleResponse does
     * not send one twice. The synchronized wrapper makes each add, remove and contains call
     * atomic.
     */
    private final Set<Long> inFlightRequestIds = Collections.synchronizedSet(new HashSet<Long>());

    /**
     * The set is stored as given, not copied; any event whose id it contains is dropped in
     * onSessionEvent.
     */
    public BigDataAnalyticsSender(Set<Integer> excludedEventIds) {
        this.excludedEventIds = excludedEventIds;
    }

    // Sends queued events in batches of up to 100 and reschedules itself.
    private final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            // An empty store creates no request, but the reschedule below still runs.
            if (eventQueue.size() > 0) {
                List<AnalyticsEvent> events = eventQueue.readSamples(100);
                String deviceName = Build.MODEL;
                String manufacturer = Build.MANUFACTURER;
                // For example, model "AB12" from manufacturer "Maker" becomes "Maker AB12", while
                // a model already named "Maker AB12" is left unchanged.
                if (!deviceName.contains(manufacturer)) {
                    deviceName = manufacturer + " " + deviceName;
                }

                AnalyticsRequestMessage request = new AnalyticsRequestMessage(events, deviceName);
                // The request is persisted before sending, so its database id becomes the key that
                // both inFlightRequestIds and deleteRequest use.
                final long requestId = pendingRequests.insertRequest(request);
                request.setRequestId(requestId);
                send(request);
            }

            // Reschedules on every run; only removeCallbacks in stop ends the loop.
            handler.postDelayed(sendTask, SEND_INTERVAL_MS);
        }
    };

    @VisibleForTesting
    private void addTestEvents() {
        for (int i = 0; i < 200; i++) {
            Coordinates coordinates = new Coordinates(52.1, 16.1);
            eventQueue.insertSample(new AnalyticsEvent(new GpsPositionData(coordinates, System.currentTimeMillis()), i));
        }
    }

    private void handleResponse(AnalyticsRequestMessage requestMessage) {
        // Clears the in-flight mark, then deletes the stored request unless its id is -1. After
        // that it sends the request that peekRequest returns, unless that request is already in
        // flight, so stored requests drain one per success.
        inFlightRequestIds.remove(requestMessage.getRequestId());
        if (requestMessage.getRequestId() != -1) {
            pendingRequests.deleteRequest(requestMessage.getRequestId());
        }

        if (pendingRequests.size() > 0) {
            AnalyticsRequestMessage request = pendingRequests.peekRequest();
            if (request != null && !inFlightRequestIds.contains(request.getRequestId())) {
                send(request);
            }
        }
    }

    private void send(AnalyticsRequestMessage request) {
        // The request is marked in flight before it is handed over, so a handleResponse running in
        // the meantime sees it as busy.
        inFlightRequestIds.add(request.getRequestId());
        requestManager.send(request);
    }


    @Override
    public void setHandler(MainThreadHandler handler) {
        this.handler = handler;
        // The first batch goes out after one full interval, not immediately.
        this.handler.postDelayed(sendTask, SEND_INTERVAL_MS);
    }

    @Override
    public void stop() {
        handler.removeCallbacks(sendTask);
        requestManager.uninitialize();
        // Clearing the marks means that stored requests are not skipped by handleResponse if
        // sending later resumes.
        inFlightRequestIds.clear();
    }

    @Override
    public void onLocation(ILocation location) {
        this.location = new GpsPositionData(ExtensionsKt.toCoordinates(location));
    }

    @Override
    public void onSessionEvent(app.addcar.AnalyticsEvent event) {
        if (location == null) {
            location = new GpsPositionData();
        }

        if (excludedEventIds.contains(event.getEventId())) {
            return;
        }

        // This adds the param to the caller's own list, which filterParams returns unchanged.
        event.getParams().add(new AnalyticsParam(new Pair<String, Object>(TIMESTAMP_KEY, System.currentTimeMillis())));

        AnalyticsEvent registeredEvent = new AnalyticsEvent(location, event.getEventId());

        if (event.getParams() != null) {
            List<AnalyticsParam> filteredParams = filterParams(event.getParams());
            String[] paramsArray = new String[filteredParams.size()];
            // The builder's list is shared with the poster, which may add to it meanwhile: the array's size bounds the loop.
            for (int i = 0; i < paramsArray.length; i++) {
                // A null key or value becomes "", so key "speed" with value 12 gives "speed 12",
                // and with a null value it gives "speed ".
                String key = filteredParams.get(i).getPair().first == null ? "" : filteredParams.get(i).getPair().first.toString() ;
                String value = filteredParams.get(i).getPair().second == null ? "" : filteredParams.get(i).getPair().second.toString();
                paramsArray[i] = key + " " + value;
            }
            if (paramsArray.length > 0) {
                registeredEvent.setParameters(paramsArray);
            }
        }
        // Until this preference is true, each event carries "unique_id <device id>" as its last
        // parameter. The array is copied into a new one with one extra slot.
        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.USER_REGISTERED_ANALYTICS )) {
            String uniqueParam = UNIQUE_ID_KEY + " " + DeviceInfoUtils.getDeviceId(App.getContext());
            if (registeredEvent.getParameters() != null && registeredEvent.getParameters().length > 0) {
                String[] paramsArray = new String[registeredEvent.getParameters().length + 1];
                System.arraycopy(registeredEvent.getParameters(), 0, paramsArray, 0, registeredEvent.getParameters().length);
                paramsArray[paramsArray.length - 1] = uniqueParam;
                registeredEvent.setParameters(paramsArray);
            } else {
                registeredEvent.setParameters(new String[]{uniqueParam});
            }

            // The preference is set only once a user id above 0 exists. The current event still
            // carries the device id.
            if (UserAccountStore.INSTANCE.getUserId() > 0) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.USER_REGISTERED_ANALYTICS, true);
            }
        }

        AppLogger.logDebug("AnalyticsEvent BigDataAnalytics added to send: event: " + registeredEvent.getEventId() + " params size: " + (registeredEvent.getParameters() != null ? registeredEvent.getParameters() .length: 0));
        for (String s : registeredEvent.getParameters()) {
            AppLogger.logDebug("AnalyticsEvent BigDataAnalytics added to send: event: " + registeredEvent.getEventId() + " params size: " + (registeredEvent.getParameters() != null ? registeredEvent.getParameters() .length: 0) + " " + s);
        }

        // The sample waits in the store until a later run of sendTask picks it up.
        eventQueue.insertSample(registeredEvent);
    }

    private List<AnalyticsParam> filterParams(List<AnalyticsParam> params) {
       return params;
    }


    @Override
    public void onSuccess(@NotNull AnalyticsRequestMessage analyticsRequestMessage, @NotNull DelayedMsgTypeMessage response) {
        // A failure callback leaves the stored request in place, so handleResponse can send it
        // again after a later success.
        handleResponse(analyticsRequestMessage);
    }

    @Override
    public void onCustomError(@NotNull AnalyticsRequestMessage request, @Nullable ProtobufMessage errorMessage) {
        inFlightRequestIds.remove(request.getRequestId());
    }

    @Override
    public void onNetworkFail(@NotNull AnalyticsRequestMessage request) {
        inFlightRequestIds.remove(request.getRequestId());

    }
}
