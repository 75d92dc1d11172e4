/*
 * Live SDK implementation whose collaborators are field-injected from the dependency component
 * during construction. Most public methods first read the persisted enabled flag from
 * SdkStateManager and return early, or return an empty map, when it is off. setTrackingEnabled,
 * setLoggingEnabled and the two manager getters skip that check, so tracking can be switched back
 * on. Work goes either to injected managers (attributes, notifications, push) or to static service
 * launch helpers, which all receive the static appContext. Beacon listeners are kept in a local
 * set, and a process receiver is switched on or off to follow whether that set is empty.
 */
package app.sdk;

import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import cloud.priravo.AppProcessReceiver;
import cloud.priravo.BackgroundDetector;
import cloud.priravo.sdk.resolver.BeaconEvent;
import cloud.priravo.sdk.services.HostApplicationInBackgroundService;
import cloud.priravo.sdk.services.HostApplicationInForegroundService;
import cloud.priravo.sdk.services.NotifyConversionStatusService;
import cloud.priravo.sdk.services.PermissionService;
import cloud.priravo.sdk.services.ReportEventService;
import cloud.priravo.sdk.services.SetAdvertisingIdentifierService;
import cloud.priravo.sdk.services.SetLoggingService;

import app.sdk.core.AppComponent;
import app.sdk.core.AttributesManager;
import app.sdk.core.ConversionStatus;
import app.sdk.core.Logger;
import app.sdk.availability.GmsAvailability;
import app.sdk.availability.HmsAvailability;
import app.consent.ConsentChecker;
import app.messaging.fcm.FcmManager;
import app.notification.NotificationBuilder;
import app.push.PushHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

public class ProxiCloudSdkImpl extends ProxiCloudSdk {

    @Inject
    public NotificationBuilder notificationCreator;

    @Inject
    public PushHandler hcmManager;

    @Inject
    public FcmManager fcmManager;

    @Inject
    public ConsentChecker tcfManager;

    @Inject
    public AttributesManager attributesManager;

    @Inject
    public SdkStateManager stateManager;

    /**
     * A HashSet, so adding the same listener twice keeps one entry, and that listener is notified
     * once per event.
     */
    public final Set<BeaconListener> listeners = new HashSet<>();

    @Inject
    public AppComponent bootstrapperComponent;

    public ProxiCloudSdkImpl(@NonNull Context context, @NonNull String apiKey) {
        init(context);
        initBootstrapper(context, apiKey);
        getBootstrapper().injectApplicationF(this);
        registerLifecycle();
    }

    private void registerLifecycle() {
        // If tracking is off at construction, no observer is added for the life of this object,
        // even if tracking is enabled later.
        if (!stateManager.isEnabled()) {
            return;
        }
        // BackgroundDetector receives this object as its Platform.ForegroundStateListener, and
        // hostApplicationInBackground and hostApplicationInForeground below are the callbacks of
        // that interface.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(
                new BackgroundDetector(this)
        );


    }

    @Override
    public FcmManager getFcmManager() {
        return fcmManager;
    }


    @Override
    public PushHandler getHcmManager() {
        return hcmManager;
    }

    @Override
    @Deprecated
    public void setAdvertisingIdentifier(@Nullable String ai) {
        if (!stateManager.isEnabled()) {
            return;
        }
        SetAdvertisingIdentifierService.launch(appContext, ai);
    }

    @Override
    public void setAttributes(@NonNull Map<String, String> attributes) {
        if (!stateManager.isEnabled()) {
            return;
        }
        attributesManager.setAttributes(attributes);
    }

    @Override
    public void setIconResource(int iconResourceId) {
        if (!stateManager.isEnabled()) {
            return;
        }
        notificationCreator.setFlags(iconResourceId);
    }

    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {
        // The flag is persisted first and then passed to the component. There is no isEnabled
        // check here, so this is the path that re-enables the SDK.
        stateManager.setEnabled(trackingEnabled);
        bootstrapperComponent.setEnabled(trackingEnabled);
    }

    @Override
    public void setAdvertisingIdentifierEnabled(boolean advertisingEnabled) {
        if (!stateManager.isEnabled()) {
            return;
        }
        SetAdvertisingIdentifierService.launchConsent(appContext, advertisingEnabled);
    }

    @Override
    public void setLoggingEnabled(boolean loggingEnabled) {
        // No isEnabled check, so logging can be toggled while tracking is off.
        SetLoggingService.launch(appContext, loggingEnabled);
    }

    @Override
    public void setBackgroundTracking(boolean tracking) {
        if (!stateManager.isEnabled()) {
            return;
        }
        notificationCreator.setEnabled(tracking);
    }

    @Override
    public void removeBeaconListener(BeaconListener beaconListener) {
        if (!stateManager.isEnabled()) {
            return;
        }
        listeners.remove(beaconListener);
        // The receiver stays enabled while at least one listener remains. For example, with A and
        // B registered, removing A keeps it on and removing B turns it off.
        AppProcessReceiver.setReceiverEnabled(!listeners.isEmpty(), appContext);
    }

    @NonNull
    @Override
    public Map<String, String> getAttributes() {
        if (!stateManager.isEnabled()) {
            return Collections.emptyMap();
        }
        return attributesManager.getAttributes();
    }

    @Override
    public void refreshAdvertisingIdentifier() {
        if (!stateManager.isEnabled()) {
            return;
        }
        // Re-derives the advertising-identifier setting from consent: full consent enables it and
        // anything else disables it. The callee checks isEnabled a second time.
        setAdvertisingIdentifierEnabled(tcfManager.hasFullConsent());
    }


    @Override
    public void reportConversionStatus(@NonNull String eventName, @NonNull ConversionStatus eventStatus) {
        if (!stateManager.isEnabled()) {
            return;
        }
        NotifyConversionStatusService.launch(appContext, eventName, eventStatus);
    }

    @Override
    public void dispatchEvent(BeaconEvent beaconEvent) {
        if (!stateManager.isEnabled()) {
            return;
        }
        // Listeners run one after another on the caller's thread, in HashSet iteration order,
        // which is unspecified.
        for (BeaconListener listener : listeners) {
            listener.onBeaconEvent(beaconEvent);
        }
    }

    @Override
    public void addBeaconListener(@NonNull BeaconListener beaconListener) {
        if (!stateManager.isEnabled()) {
            return;
        }
        listeners.add(beaconListener);
        // Always enables the receiver after an add, because the set cannot be empty right after
        // add.
        AppProcessReceiver.setReceiverEnabled(!listeners.isEmpty(), appContext);
    }

    @Override
    public void flush() {
        if (!stateManager.isEnabled()) {
            return;
        }
        // Clears only what attributesManager holds; the listener set and the persisted enabled
        // flag are untouched.
        attributesManager.clear();
    }

    @Override
    public void setUserId(String userId) {
        if (!stateManager.isEnabled()) {
            return;
        }
        attributesManager.setUserId(userId);
    }

    @Override
    public void reportEvent(@NonNull String event, @NonNull String value) {
        if (!stateManager.isEnabled()) {
            return;
        }
        ReportEventService.launch(appContext, event, value);
    }

    @Override
    public void requestPermission(int permissionCode) {
        if (!stateManager.isEnabled()) {
            return;
        }
        PermissionService.launch(appContext, permissionCode);
    }

    @Override
    public void setAttribute(@NonNull String key, @NonNull String value) {
        if (!stateManager.isEnabled()) {
            return;
        }
        attributesManager.setAttribute(key, value);
    }

    @Override
    public void hostApplicationInBackground() {
        if (!stateManager.isEnabled()) {
            return;
        }
        // Both lifecycle callbacks log first and then launch their service with the application
        // context.
        Logger.instance.log("hostApplicationInBackground");
        HostApplicationInBackgroundService.launch(appContext);
    }

    @Override
    public void hostApplicationInForeground() {
        if (!stateManager.isEnabled()) {
            return;
        }
        Logger.instance.log("hostApplicationInForeground");
        HostApplicationInForegroundService.launch(appContext);
    }

    @Override
    public void checkPlatformServices() {
        if (!stateManager.isEnabled()) {
            return;
        }
        // HMS is checked first. On a device where both are available only the HMS handler starts,
        // and with neither available nothing starts.
        if(HmsAvailability.isAvailable(appContext)) {
            hcmManager.start();
        }
        else if(GmsAvailability.isAvailable(appContext)) {
            fcmManager.initialize();
        }
    }
}
