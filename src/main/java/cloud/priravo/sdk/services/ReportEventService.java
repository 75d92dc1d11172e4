package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.sdk.model.BeaconId;
import cloud.priravo.sdk.scanner.ScanEvent;
import app.sdk.SdkRuntime;
import app.geofence.GeohashSource;
import app.sdk.history.ActionHistoryPublisher;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;
import o.b.b_2;

public class ReportEventService extends l_2 {

    public static void launch(Context context, String pid, String message) {
        Intent intent = new Intent();
        intent.putExtra("PID", pid);
        intent.putExtra("MESSAGE", message);
        o_2.d(context, ReportEventService.class, ReportEventService.class.getName().hashCode(), intent);
    }

    @a_2
    @b_2("realBeaconActionHistoryPublisher")
    public ActionHistoryPublisher actionHistoryPublisher;

    @a_2
    public GeohashSource scanIdProvider;

    @Override
    public void h(@m0 Intent intent) {
        String pid = intent.getStringExtra("PID");
        String message = intent.getStringExtra("MESSAGE");
        // The event id pairs a fixed identifier string with the caller's pid.
        BeaconId realEventId = new BeaconId("0000000000000000000000000000000000000000", pid);
        // Only the time, the geohash, pid and message vary. The address, -127 and 0 are the same
        // for every event reported here.
        ScanEvent event = new ScanEvent(realEventId, System.currentTimeMillis(), true, "00:00:00:00:00:00", -127, 0, scanIdProvider.getGeohash(), message);
        actionHistoryPublisher.reportEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unlike the other services in this package, this one does not call SdkRuntime.init before
        // injecting.
        SdkRuntime.getBootstrapper().inject(this);
    }
}
