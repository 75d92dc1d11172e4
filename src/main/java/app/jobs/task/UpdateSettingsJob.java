/*
 * Triggers the bootstrapper's settings update each time the job fires, ignoring the payload;
 * injection happens in the constructor.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import javax.inject.Inject;

public class UpdateSettingsJob implements JobHandler {
    public static final String TAG = "UPDATE_SETTINGS_JOB";

    @Inject public AppComponent bootstrapper;

    public UpdateSettingsJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        bootstrapper.updateSettings();
    }
}
