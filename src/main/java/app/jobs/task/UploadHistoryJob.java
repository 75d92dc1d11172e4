/*
 * Triggers the bootstrapper's history upload each time the job fires, ignoring the payload;
 * injection happens in the constructor.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;

import javax.inject.Inject;

public class UploadHistoryJob implements JobHandler {
    public static final String TAG = "UPLOAD_HISTORY_JOB";

    @Inject public AppComponent bootstrapper;

    public UploadHistoryJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        bootstrapper.uploadHistory();
    }
}
