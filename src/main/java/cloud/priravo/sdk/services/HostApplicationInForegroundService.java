package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

/**
 * Like the background service, this carries no extras, so every launch only asks the controller to
 * mark the host as in foreground.
 */
public class HostApplicationInForegroundService extends l_2 {

    public static void launch(Context context) {
        o_2.d(context, HostApplicationInForegroundService.class, HostApplicationInForegroundService.class.getName().hashCode(), new Intent());
    }

    @a_2
    public AppComponent controller;

    @Override
    public void h(@m0 Intent intent) {
        controller.hostInForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The runtime is initialised first so that injection can fill controller before h uses it.
        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }
}
