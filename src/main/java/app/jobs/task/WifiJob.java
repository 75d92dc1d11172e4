/*
 * Fetches the WiFiLocationManager from the bootstrapper, loads its SSIDs and then starts a scan,
 * ignoring the payload. Injection happens in the constructor.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import cloud.priravo.sdk.wifi.WiFiLocationManager;

import javax.inject.Inject;

public class WifiJob implements JobHandler {
    public static final String TAG = "WIFI_JOB";

    @Inject public AppComponent bootstrapper;

    public WifiJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        WiFiLocationManager wiFiLocationManager = bootstrapper.getWifiLocationManager();
        // The SSIDs are loaded first, and scan runs afterwards on the same manager instance.
        wiFiLocationManager.loadSsids();
        wiFiLocationManager.scan();
    }
}
