/*
 * Asks the AppComponent to upload analytics as queued JobIntentService work, using an empty intent
 * because no input is needed. onCreate initialises the SDK and injects controller, so the field is
 * set before onHandleWork runs.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class UploadAnalyticsService extends JobIntentService {

    public static void launch(Context context) {
        // The class name's hash gives this class one fixed job id.
        JobIntentService.enqueueWork(context, UploadAnalyticsService.class, UploadAnalyticsService.class.getName().hashCode(), new Intent());
    }

    @Inject
    public AppComponent controller;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        controller.uploadAnalytics();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectUploadAnalyticsService(this);
    }
}
