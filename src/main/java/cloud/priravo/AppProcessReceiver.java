package cloud.priravo;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import cloud.priravo.sdk.receivers.ProxiCloudBroadcastReceiver;
import cloud.priravo.sdk.resolver.BeaconEvent;

/**
 * Receives the "BEACON_EVENT" broadcasts in the host app's process and hands each event to the
 * SDK's beacon listeners. It is enabled only while a listener is registered.
 */
public class AppProcessReceiver extends ProxiCloudBroadcastReceiver {

    public static void setReceiverEnabled(boolean isEnabled, Context context) {
        setComponentEnabled(isEnabled, context, AppProcessReceiver.class);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BeaconEvent event = (BeaconEvent) intent.getSerializableExtra("BEACON_EVENT");
        // The listeners live on the shared instance; without one there is nobody to tell.
        if (event != null && ProxiCloudSdk.instance != null) {
            ProxiCloudSdk.instance.dispatchEvent(event);
        }
    }
}
