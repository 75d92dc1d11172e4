package cloud.priravo.job.v23;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.jobs.JobFactory;
import app.jobs.JobHandler;
import app.sdk.ProxiCloudSdk;

/**
 * Runs a job that JobSchedulerScheduler scheduled: the "TAG" extra names the job, "DATA" is its
 * payload. Each job runs to its end here, so none is rescheduled.
 */
public class ProxiJobV23Service extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        String tag = params.getExtras().getString("TAG");
        if (tag != null) {
            ProxiCloudSdk.init(getApplicationContext());
            JobHandler handler = JobFactory.create(tag);
            if (handler != null) {
                handler.handle(params.getExtras().getString("DATA"));
            }
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
