/*
 * Asks the AppComponent to update its settings as queued JobIntentService work, using an empty
 * intent because no input is needed. onCreate initialises the SDK and injects controller, so the
 * field is set before onHandleWork runs.
 */
package cloud.priravo.sdk.services;

import android.content.Context;
import android.content.Intent;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import javax.inject.Inject;

public class UpdateSettingsService extends JobIntentService {

    public static void launch(Context context) {
        // The class name's hash gives this class one fixed job id.
        JobIntentService.enqueueWork(context, UpdateSettingsService.class, UpdateSettingsService.class.getName().hashCode(), new Intent());
    }

    @Inject
    public AppComponent controller;

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        controller.updateSettings();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ProxiCloudSdk.init(getApplicationContext());
        ProxiCloudSdk.getBootstrapper().injectUpdateSettingsService(this);
    }
}
