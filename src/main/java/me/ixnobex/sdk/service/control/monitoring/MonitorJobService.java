/*
 * Monitoring job run by the system scheduler. Each start logs, then cancels monitoring if the
 * service is disabled. Otherwise it sends the restart broadcast when ServiceControl says a restart
 * is needed, and the receiver of that broadcast does the actual start. All work finishes inside
 * onStartJob, so the job never reports pending work and never asks to be retried from onStopJob.
 */
package me.ixnobex.sdk.service.control.monitoring;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import androidx.annotation.RequiresApi;

import app.stats.EventLogger;

import service.ServiceHelper;

import me.ixnobex.sdk.util.Log;

import control.ServiceControl;

@RequiresApi(api = 21)
public class MonitorJobService extends JobService {

    public static final String TAG = "MonitorJobService";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG + " Service created");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG + " Service destroyed");
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        Log.i(TAG + " on start job: " + params.getJobId());
        Log.d(TAG + " CheckServiceSystem - onStartJob repeating ");
        Log.dToSd("CheckJob.txt",TAG +" CheckServiceSystem - onStartJob");
        EventLogger.getInstance().logValue("monitor_job_started","start");
        // With the service disabled, monitoring is cancelled so the job does not keep firing.
        if (!ServiceHelper.isServiceEnabled(this)) {
            ServiceControl.cancelMonitoring(this);
            return false;
        }
        if (ServiceControl.needsRestart()) {
            EventLogger.getInstance().logValue("monitor_job_started","send_restart_receiver");
            Log.d(TAG + " CheckServiceSystem - onStartJob - send restart broadcast ");
            Log.dToSd("CheckJob.txt",TAG +" CheckServiceSystem - onStartJob - send restart broadcast \"");
            ServiceHelper.sendRestartBroadcast(this);
        }
        // false tells JobScheduler the work is already done, so jobFinished is never needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        Log.i(TAG + " on stop job: " + params.getJobId());
        // false means a run interrupted by the system is not rescheduled.
        return false;
    }

    @Override
    public int onStartCommand( Intent intent, int flags, int startId) {
        // If the process is killed, the system does not recreate the service for a direct start.
        return START_NOT_STICKY;
    }
}
