/*
 * Records a message against a pid as a scan event in the action history, through queued
 * JobIntentService work. launch stores pid and message as extras. onCreate injects the publisher
 * and the geohash source. onHandleWork wraps the extras in a BeaconId and a ScanEvent and hands
 * the event to actionHistoryPublisher.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.scanner.ScanEvent;
import app.sdk.ProxiCloudSdk;
import app.geofence.GeohashSource;
import app.sdk.history.ActionHistoryPublisher;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;
import javax.inject.Named;

public class ReportEventService extends JobIntentService {

    public static void launch(Context context, String pid, String message) {
        Intent intent = new Intent();
        intent.putExtra("PID", pid);
        intent.putExtra("MESSAGE", message);
        JobIntentService.enqueueWork(context, ReportEventService.class, ReportEventService.class.getName().hashCode(), intent);
    }

    @Inject
    @Named("realBeaconActionHistoryPublisher")
    public ActionHistoryPublisher actionHistoryPublisher;

    @Inject
    public GeohashSource scanIdProvider;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        String pid = intent.getStringExtra("PID");
        String message = intent.getStringExtra("MESSAGE");
        // The pid becomes the second part of the BeaconId. The first part is a constant string.
        BeaconId realEventId = new BeaconId("0000000000000000000000000000000000000000", pid);
        // The event is stamped with the current time and with the geohash read when the work is
        // handled, not when it was launched. The remaining arguments are constants.
        ScanEvent event = new ScanEvent(realEventId, System.currentTimeMillis(), true, "00:00:00:00:00:00", -127, 0, scanIdProvider.getGeohash(), message);
        actionHistoryPublisher.reportEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike the other services in this package, this one does not call ProxiCloudSdk.init before
        // injecting.
        ProxiCloudSdk.getBootstrapper().injectReportEventService(this);
    }
}
