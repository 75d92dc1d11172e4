package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.analytics.model.ActionConversion;
import app.sdk.SdkRuntime;
import app.sdk.core.AppComponent;
import app.sdk.core.ConversionStatus;

import d.b.m0;
import d.p.c.l_2;
import d.p.c.o_2;

import o.b.a_2;

public class NotifyConversionStatusService extends l_2 {

    public static void launch(Context context, String actionInstanceUuid, ConversionStatus conversionStatus) {
        Intent intent = new Intent();
        intent.putExtra("ACTION_INSTANCE_UUID", actionInstanceUuid);
        // Only the status's int value travels in the intent. It is read back with getIntExtra
        // under the same key.
        intent.putExtra("CONVERSION_VALUE", conversionStatus.getValue());

        o_2.d(context, NotifyConversionStatusService.class, NotifyConversionStatusService.class.getName().hashCode(), intent);
    }

    @a_2
    public AppComponent controller;

    @Override
    public void h(@m0 Intent intent) {
        String actionInstanceUuid = intent.getStringExtra("ACTION_INSTANCE_UUID");
        // A missing extra gives -2, and it is passed to ActionConversion unchecked. A missing uuid
        // is passed on as null in the same way.
        int conversionStatusValue = intent.getIntExtra("CONVERSION_VALUE", -2);
        controller.reportConversion(new ActionConversion(actionInstanceUuid, conversionStatusValue));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        SdkRuntime.init(getApplicationContext());
        SdkRuntime.getBootstrapper().inject(this);
    }
}
