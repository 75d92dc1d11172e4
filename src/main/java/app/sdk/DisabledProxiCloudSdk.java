/*
 * A do-nothing ProxiCloudSdk that getInstance installs as the shared instance when the
 * connectivity check fails. Every setter, reporting, listener and lifecycle method has an empty
 * body, so calls are accepted and dropped, and no listener ever receives events. The two manager
 * getters return null and getAttributes returns an empty map, so callers holding the shared
 * instance must handle those results.
 */
package app.sdk;

import cloud.priravo.sdk.resolver.BeaconEvent;

import app.sdk.core.ConversionStatus;
import app.messaging.fcm.FcmManager;
import app.push.PushHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

public class DisabledProxiCloudSdk extends ProxiCloudSdk {
    @Override
    public FcmManager getFcmManager() {
        // Callers must null-check this result, because no messaging manager exists in this mode.
        return null;
    }

    @Override
    public PushHandler getHcmManager() {
        return null;
    }

    @Override
    public void setAdvertisingIdentifier(@Nullable String ai) {

    }

    @Override
    public void setAttributes(@NonNull Map<String, String> attributes) {

    }

    @Override
    public void setIconResource(int iconResourceId) {

    }

    @Override
    public void setTrackingEnabled(boolean trackingEnabled) {

    }

    @Override
    public void setAdvertisingIdentifierEnabled(boolean advertisingEnabled) {

    }

    @Override
    public void setLoggingEnabled(boolean loggingEnabled) {

    }

    @Override
    public void setBackgroundTracking(boolean tracking) {

    }

    @Override
    public void removeBeaconListener(BeaconListener beaconListener) {

    }

    @NonNull
    @Override
    public Map<String, String> getAttributes() {
        // Collections.emptyMap is immutable, so a caller that tries to put into the returned map
        // gets UnsupportedOperationException.
        return Collections.emptyMap();
    }

    @Override
    public void refreshAdvertisingIdentifier() {

    }

    @Override
    public void flush() {

    }

    @Override
    public void dispatchEvent(BeaconEvent beaconEvent) {

    }

    @Override
    public void addBeaconListener(@NonNull BeaconListener beaconListener) {

    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public void setAttribute(@NonNull String key, @NonNull String value) {

    }

    @Override
    public void reportEvent(@NonNull String event, @NonNull String value) {

    }

    @Override
    public void requestPermission(int permissionCode) {

    }

    @Override
    public void reportConversionStatus(@NonNull String eventName, @NonNull ConversionStatus status) {

    }

    /**
     * The lifecycle callbacks from Platform.ForegroundStateListener are ignored here as well.
     */
    @Override
    public void hostApplicationInBackground() {

    }

    @Override
    public void hostApplicationInForeground() {

    }

    /**
     * Skips the HMS and GMS probing, so neither push manager is started.
     */
    @Override
    public void checkPlatformServices() {

    }
}
