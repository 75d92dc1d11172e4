/*
 * Parses the payload into a BeaconEvent using the "eventSerializer" Gson and passes it to the
 * bootstrapper's dispatchEvent. The fields are injected in the constructor, so they are set before
 * handle runs.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import cloud.priravo.sdk.resolver.BeaconEvent;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Named;

public class PresentBeaconEventJob implements JobHandler {

    public static final String TAG = "PRESENT_BEACON_EVENT_JOB";

    @Inject public AppComponent bootstrapper;
    @Inject @Named("eventSerializer") public Gson gson;

    public PresentBeaconEventJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        BeaconEvent beaconEvent = gson.fromJson(dataJson, BeaconEvent.class);
        // Gson returns null for a null or empty payload, and then nothing is dispatched; malformed
        // JSON throws instead.
        if (beaconEvent != null) {
            bootstrapper.dispatchEvent(beaconEvent);
        }
    }
}
