/*
 * Passes a conversion report for one action instance to the AppComponent through the
 * JobIntentService queue. launch packs the uuid and the status's int value into intent extras.
 * onCreate initialises the SDK and injects controller. onHandleWork then rebuilds the pair as an
 * ActionConversion and reports it.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import cloud.priravo.analytics.model.ActionConversion;
import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;
import app.sdk.core.ConversionStatus;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class NotifyConversionStatusService extends JobIntentService {

    public static void launch(Context context, String actionInstanceUuid, ConversionStatus conversionStatus) {
        Intent intent = new Intent();
        intent.putExtra("ACTION_INSTANCE_UUID", actionInstanceUuid);
        // The status crosses the intent only as its int value, and that number is all
        // ActionConversion receives.
        intent.putExtra("CONVERSION_VALUE", conversionStatus.getValue());

        JobIntentService.enqueueWork(context, NotifyConversionStatusService.class, NotifyConversionStatusService.class.getName().hashCode(), intent);
    }

    @Inject
    public AppComponent controller;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        String actionInstanceUuid = intent.getStringExtra("ACTION_INSTANCE_UUID");
        // If the extra is absent, -2 is passed on as the value. A missing uuid arrives as null.
        int conversionStatusValue = intent.getIntExtra("CONVERSION_VALUE", -2);
        controller.reportConversion(new ActionConversion(actionInstanceUuid, conversionStatusValue));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectNotifyConversionStatusService(this);
    }
}
