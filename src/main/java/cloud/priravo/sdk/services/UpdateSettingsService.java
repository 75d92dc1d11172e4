package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

public class UpdateSettingsService extends l_2 {

    public static void launch(Context context) {
        o_2.d(context, UpdateSettingsService.class, UpdateSettingsService.class.getName().hashCode(), new Intent());
    }

    @a_2
    public AppComponent controller;

    @Override
    public void h(@m0 Intent intent) {
        controller.updateSettings();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The runtime is initialised before injection. controller is used in h without a null
        // check, so injection must have filled it.
        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }
}
