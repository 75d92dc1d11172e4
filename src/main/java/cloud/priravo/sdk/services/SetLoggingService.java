package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

public class SetLoggingService extends l_2 {

    public static void launch(Context context, boolean enabled) {
        Intent intent = new Intent();
        intent.putExtra("LOGGING_ENABLED", enabled);
        o_2.d(context, SetLoggingService.class, SetLoggingService.class.getName().hashCode(), intent);
    }

    @a_2
    public AppComponent controller;

    @Override
    public void h(@m0 Intent intent) {
        // A missing extra turns logging off rather than leaving the current setting unchanged.
        boolean enabled = intent.getBooleanExtra("LOGGING_ENABLED", false);
        controller.setLoggingEnabled(enabled);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The runtime is initialised before injecting so that controller is set when h runs.
        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }
}
