/*
 * Turns HMS push messages into beacon events. Each accepted message is parsed into an action and
 * wrapped in a push-triggered BeaconEvent carrying the current geohash. The event is recorded in
 * the action history and, unless the action is silent, queued for background work and broadcast to
 * the app's own receiver. start subscribes to a fixed topic and fetches the HMS token on a
 * background thread. saveToken keeps the last token in shared preferences, so a token arriving
 * from both the fetch and a refresh is stored and reported only once.
 */
package app.push;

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

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.RemoteMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.json.JSONException;

@Singleton
public class PushHandler {
    private final ActionHistoryPublisher actionHistoryPublisher;
    private final GeohashProvider geohashProvider;
    private final NotificationBuilder consentGate;
    private final SharedPreferences preferences;
    private final Context context;
    private final JsonSerializer actionFactory;
    private final SdkStateManager sdkSettings;

    private static final String TOKEN_KEY = "hms_token";

    private void fetchHmsToken() {
        // The token request blocks, so it runs on a new thread. Failures are only logged, and the
        // stored token stays unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                try {
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    saveToken(token);
                } catch (Exception e) {
                    Logger.instance.logError("Could not retrieve HMS token", e);
                }
            }
        }).start();
    }

    private boolean shouldHandle(RemoteMessage hcmRemoteMessage) {
        // All four conditions must hold. Short-circuit order means the later checks never run once
        // the SDK is disabled or the message is null.
        return sdkSettings.isEnabled()
                && hcmRemoteMessage != null
                && ConnectivityChecker.isConnected(context)
                && consentGate.isEnabled();
    }

    @Inject
    public PushHandler(@Named("realBeaconActionHistoryPublisher") ActionHistoryPublisher actionHistoryPublisher, GeohashProvider geohashProvider, NotificationBuilder consentGate, SharedPreferences preferences, Context context, JsonSerializer actionFactory, SdkStateManager sdkSettings) {
        this.actionHistoryPublisher = actionHistoryPublisher;
        this.geohashProvider = geohashProvider;
        this.consentGate = consentGate;
        this.preferences = preferences;
        this.context = context;
        this.actionFactory = actionFactory;
        this.sdkSettings = sdkSettings;
    }

    private void subscribeToTopic() {
        HmsMessaging.getInstance(context).subscribe("proxicloud");
    }

    public void start() {
        subscribeToTopic();
        // The token arrives asynchronously, so saveToken may not have run yet when start returns.
        fetchHmsToken();
    }

    public void onMessage(RemoteMessage hcmRemoteMessage) {
        if (!shouldHandle(hcmRemoteMessage)) {
            return;
        }
        // PushMessage reads the data map in its constructor, which is why it is built only after
        // the null check in shouldHandle.
        PushMessage pushMessage = new PushMessage(hcmRemoteMessage);
        if (!pushMessage.isValid()) {
            return;
        }
        try {
            // The action gets delay 0, and its expiry is the sent time plus the TTL. Parse
            // failures other than JSONException, such as a non-numeric action_type or a malformed
            // eid, are not caught here and reach the caller.
            Action action = ActionParser.create(pushMessage.getActionType(), pushMessage.getPayloadJson(), pushMessage.getEventId(), 0L, pushMessage.getExpiry());
            BeaconEvent beaconEvent = new BeaconEvent.Builder()
                    .withAction(action)
                    .withBeaconId(new BeaconId("0000000000000000000000000000000000000000", pushMessage.getTriggerId()))
                    .withTimestamp(System.currentTimeMillis())
                    .withPushTrigger(true)
                    .build();
            beaconEvent.setGeohash(geohashProvider.getGeohash());
            // History is published before the silent check, so silent campaigns are still recorded
            // even though the app gets no callback.
            actionHistoryPublisher.publish(beaconEvent);

            if (beaconEvent.getAction().getType() == ActionType.SILENT) {
                Logger.instance.logBeaconEvent(beaconEvent, "Silent campaign handled, no callback to host application");
                return;
            }

            // The action is queued as JSON for background handling. The broadcast then goes only
            // to this app's package because of setPackage.
            HandleMessageWork.enqueueAction(context, actionFactory.toJson(action));

            Intent intent = new Intent(context, AppProcessReceiver.class);
            intent.putExtra("BEACON_EVENT", beaconEvent);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } catch (JSONException e) {
            Logger.instance.logError("Data could not be parsed", e);
        }
    }


    public void saveToken(final String token) {
        // TextUtils.equals treats two nulls as equal. A token equal to the stored one, or an empty
        // token when none is stored, causes no write and no report.
        if (!TextUtils.equals(token, preferences.getString(TOKEN_KEY, ""))) {
            preferences.edit().putString(TOKEN_KEY, token).apply();
            ProxiCloudSdk.newInstance().reportEvent("hms_token", token);
        }
    }
}
