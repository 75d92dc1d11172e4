/*
 * Triggers the bootstrapper's layout update each time the job fires, ignoring the payload;
 * injection happens in the constructor.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import javax.inject.Inject;

public class UpdateLayoutJob implements JobHandler {
    public static final String TAG = "UPDATE_LAYOUT_JOB";

    @Inject public AppComponent bootstrapper;

    public UpdateLayoutJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        bootstrapper.updateLayout();
    }
}
