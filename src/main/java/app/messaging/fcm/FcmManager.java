/*
 * Receives Firebase push messages for the SDK and turns valid ones into beacon events.
 * handleMessage runs the gates in shouldHandle and then the FcmMessageData checks, parses the
 * Action, and builds a push-triggered BeaconEvent tagged with the current geohash. It publishes
 * that event to the action history. Silent actions stop there. Other actions are queued as
 * HandleMessageWork and broadcast to AppProcessReceiver. initialize subscribes to the default
 * topic and fetches the token once. The token is cached in SharedPreferences and only reported
 * when it changes.
 */
package app.messaging.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.sdk.JsonSerializer;
import app.sdk.ProxiCloudSdk;
import app.sdk.SdkStateManager;
import app.sdk.core.Logger;
import app.message.action.ActionParser;
import app.geofence.GeohashProvider;
import app.notification.NotificationBuilder;
import app.sdk.history.ActionHistoryPublisher;
import app.sdk.availability.ConnectivityChecker;

import cloud.priravo.AppProcessReceiver;
import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.action.ActionType;
import cloud.priravo.sdk.jobs.HandleMessageWork;
import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.resolver.BeaconEvent;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;

@Singleton
public class FcmManager {
    private static final String FCM_TOKEN_KEY = "fcm_token";

    private final ActionHistoryPublisher actionHistoryPublisher;
    private final GeohashProvider geohashResolver;
    private final NotificationBuilder privacySettings;
    private final SharedPreferences preferences;
    private final JsonSerializer actionMapper;
    private final Context context;
    private final SdkStateManager sdkSettings;

    @Inject
    public FcmManager(@Named("realBeaconActionHistoryPublisher") ActionHistoryPublisher actionHistoryPublisher, GeohashProvider geohashResolver, NotificationBuilder privacySettings, SharedPreferences preferences, JsonSerializer actionMapper, Context context, SdkStateManager sdkSettings) {
        this.actionHistoryPublisher = actionHistoryPublisher;
        this.geohashResolver = geohashResolver;
        this.privacySettings = privacySettings;
        this.preferences = preferences;
        this.context = context;
        this.actionMapper = actionMapper;
        this.sdkSettings = sdkSettings;
    }

    /**
     * The fetch is asynchronous: storeToken runs later on success, and a failed fetch is ignored
     * here.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(this::storeToken);
    }

    /**
     * The SDK-enabled flag is checked before the null check and the connectivity and
     * privacySettings checks, so a disabled SDK drops every message.
     */
    private boolean shouldHandle(RemoteMessage message) {
        return sdkSettings.isEnabled() &&
                (message != null && ConnectivityChecker.isConnected(context) && privacySettings.isEnabled());
    }

    private void subscribeToDefaultTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("proxicloud")
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        Logger.instance.info("FCM: Subscribed to default topic");
                    } else {
                        Logger.instance.logException("FCM: Could not subscribe to default topic ", task.getException());
                    }
                });
    }

    /**
     * Subscribes to the default "topic" and does an initial fetch of the fcm token
     */
    public void initialize() {
        // Both a default FirebaseApp and auto-init must be present, or neither the topic
        // subscription nor the token fetch happens.
        if (FirebaseApp.getApps(context).isEmpty() || !FirebaseMessaging.getInstance().isAutoInitEnabled()) {
            Logger.instance.warn("FCM: Could not subscribe to default topic, FirebaseMessaging not initialized or no default FirebaseApp");
        } else {
            subscribeToDefaultTopic();
            fetchFcmToken();
        }
    }

    public void handleMessage(RemoteMessage fcmMessage) {
        if (!shouldHandle(fcmMessage))
            return;

        final FcmMessageData messageData = new FcmMessageData(fcmMessage);
        // Messages that lack eid, action_type or trigger_id, or that carry a notification block,
        // are dropped before any parsing.
        if (!messageData.isValid())
            return;

        try {
            // A creation date of 0 is passed, and the expiry comes from the message TTL added to
            // its sent time.
            Action action = ActionParser.create(messageData.getActionType(), messageData.toJson(), messageData.getEventId(), 0, messageData.getExpiryDate());

            // The beacon id is built from a fixed hex string together with the message's
            // trigger_id, so events from pushes are told apart only by trigger_id.
            BeaconEvent event = new BeaconEvent.Builder()
                    .withAction(action)
                    .withBeaconId(new BeaconId("0000000000000000000000000000000000000000", messageData.getTriggerId()))
                    .withTimestamp(System.currentTimeMillis())
                    .withPushTrigger(true)
                    .build();

            event.setGeohash(geohashResolver.getGeohash());
            // History is published before the silent check, so silent campaigns are still
            // recorded.
            actionHistoryPublisher.publish(event);

            if (event.getAction().getType() == ActionType.SILENT) {
                Logger.instance.logBeaconEvent(event, "Silent campaign handled, no callback to host application");
                return;
            }

            // The action is handed over as JSON, since the work request carries it as serialized
            // data.
            HandleMessageWork.enqueueAction(context, actionMapper.toJson(action));

            final Intent intent = new Intent(context, AppProcessReceiver.class);
            intent.putExtra("BEACON_EVENT", event);
            // Setting the package limits the broadcast to this app's own receiver.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Logger.instance.logException("Data could not be parsed", e);
        }
    }

    public void storeToken(String token) {
        // The stored value defaults to "", so the first real token always counts as a change. For
        // example, a stored "abc" with an incoming "abc" writes nothing and reports nothing.
        if (!TextUtils.equals(token, preferences.getString(FCM_TOKEN_KEY, ""))) {
            preferences.edit().putString(FCM_TOKEN_KEY, token).apply();
            ProxiCloudSdk.newInstance().reportEvent("fcm_token", token);
        }
    }
}
