/*
 * Turns SDK logging on or off through the AppComponent as queued JobIntentService work. launch
 * stores the flag as an extra. onCreate initialises the SDK and injects controller. onHandleWork
 * reads the flag and applies it.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class SetLoggingService extends JobIntentService {

    public static void launch(Context context, boolean enabled) {
        Intent intent = new Intent();
        intent.putExtra("LOGGING_ENABLED", enabled);
        JobIntentService.enqueueWork(context, SetLoggingService.class, SetLoggingService.class.getName().hashCode(), intent);
    }

    @Inject
    public AppComponent controller;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // A missing extra reads as false, so in that case logging is switched off.
        boolean enabled = intent.getBooleanExtra("LOGGING_ENABLED", false);
        controller.setLoggingEnabled(enabled);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectSetLoggingService(this);
    }
}
