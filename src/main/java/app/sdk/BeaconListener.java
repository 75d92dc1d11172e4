/*
 * Callback interface that ProxiCloudSdkImpl.dispatchEvent calls with a beacon event for each
 * registered listener.
 */
package app.sdk;

import cloud.priravo.sdk.resolver.BeaconEvent;

import androidx.annotation.NonNull;

public interface BeaconListener {
    void onBeaconEvent(@NonNull BeaconEvent event);
}
