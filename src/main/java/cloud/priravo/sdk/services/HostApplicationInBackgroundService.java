/*
 * Runs the AppComponent's background hosting step as queued JobIntentService work. launch enqueues
 * an empty intent. onCreate initialises the SDK and injects controller before onHandleWork calls
 * it.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class HostApplicationInBackgroundService extends JobIntentService {

    public static void launch(Context context) {
        // The job id is the class name's hash, so every enqueue for this class uses one fixed id.
        JobIntentService.enqueueWork(context, HostApplicationInBackgroundService.class, HostApplicationInBackgroundService.class.getName().hashCode(), new Intent());
    }

    @Inject
    public AppComponent controller;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        controller.hostInBackground();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectBackgroundService(this);
    }
}
