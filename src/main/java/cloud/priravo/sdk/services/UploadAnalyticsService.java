package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

public class UploadAnalyticsService extends l_2 {

    public static void launch(Context context) {
        // No extras are sent: each launch only triggers an upload. All launches share one id, the
        // class name's hash code.
        o_2.d(context, UploadAnalyticsService.class, UploadAnalyticsService.class.getName().hashCode(), new Intent());
    }

    @a_2
    public AppComponent controller;

    @Override
    public void h(@m0 Intent intent) {
        controller.uploadAnalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }
}
