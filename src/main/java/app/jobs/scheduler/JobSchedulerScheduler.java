/*
 * Schedules jobs with the platform JobScheduler, each aimed at ProxiJobV23Service with the tag and
 * optional data in the job's extras. The job id is the same tag-and-data hash the alarm path uses.
 * Scheduling again under an id therefore replaces the earlier job, and cancel takes that id
 * directly. Jobs are persisted, and a periodic job gets a flex window only from API 24 on.
 */
package app.jobs.scheduler;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import app.jobs.Scheduler;

import app.sdk.core.Logger;

import cloud.priravo.job.v23.ProxiJobV23Service;

import java.util.concurrent.TimeUnit;

@RequiresApi(api = Build.VERSION_CODES.M)
public class JobSchedulerScheduler implements Scheduler {

    private static final long MIN_PERIOD_MS = TimeUnit.MINUTES.toMillis(15);
    private static final long MIN_FLEX_MS   = TimeUnit.MINUTES.toMillis(5);

    private final Context context;
    private final JobScheduler jobScheduler;

    public JobSchedulerScheduler(Context context) {
        this.context = context.getApplicationContext();
        this.jobScheduler = this.context.getSystemService(JobScheduler.class);
    }

    /**
     * With null data this is the tag's hash alone, the id every periodic job of that tag uses.
     */
    private int requestCode(String tag, String data) {
        return data != null ? tag.concat(data).hashCode() : tag.hashCode();
    }

    /**
     * From API 24 a single getPendingJob lookup by id answers the question.
     */
    private boolean isPending(int requestCode) throws IllegalArgumentException, IllegalStateException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return jobScheduler.getPendingJob(requestCode) != null;
        }
        // Pre-24 fallback: linear scan of pending jobs
        for (JobInfo job : jobScheduler.getAllPendingJobs()) {
            if (job.getId() == requestCode) return true;
        }
        return false;
    }

    /**
     * A tenth of the period, at least five minutes; since it is given the clamped period, a 10 min
     * interval gives 5 min flex, and a 2 h interval gives 12 min.
     */
    private long flexFor(long intervalMillis) {
        return Math.max((long) (intervalMillis * 0.1), MIN_FLEX_MS);
    }

    private long clampPeriod(long intervalMillis) {
        return Math.max(intervalMillis, MIN_PERIOD_MS);
    }

    @Override
    public void scheduleIfAbsent(String tag, long intervalMillis) {
        // Any exception from the lookup or from scheduling is logged and swallowed, so the caller
        // sees no failure and nothing is scheduled.
        try {
            if (!isPending(requestCode(tag, null))) {
                schedulePeriodic(tag, intervalMillis);
            }
        } catch (Exception e) {
            Logger.log.error("Periodic job could not be initiated ", e);
        }
    }

    @Override
    public void scheduleOnce(String tag, long delayMillis, String data) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("TAG", tag);
        bundle.putString("DATA", data);
        // setPersisted(true) keeps the job across reboots, which the platform allows only when the
        // app holds RECEIVE_BOOT_COMPLETED.
        JobInfo jobInfo = new JobInfo.Builder(
                requestCode(tag, data),
                new ComponentName(context, ProxiJobV23Service.class)
        )
            .setMinimumLatency(delayMillis)
            .setPersisted(true)
            .setExtras(bundle)
            .build();
        jobScheduler.schedule(jobInfo);
    }

    @Override
    public void schedulePeriodic(String tag, long intervalMillis) {
        PersistableBundle bundle = new PersistableBundle();
        bundle.putString("TAG", tag);
        long period = clampPeriod(intervalMillis);
        long flex   = flexFor(period);
        JobInfo.Builder builder = new JobInfo.Builder(
                requestCode(tag, null),
                new ComponentName(context, ProxiJobV23Service.class)
        );
        // The two-argument setPeriodic exists only from API 24, so before that the flex is
        // dropped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            builder.setPeriodic(period);
        } else {
            builder.setPeriodic(period, flex);
        }
        builder.setExtras(bundle).setPersisted(true);
        jobScheduler.schedule(builder.build());
    }

    @Override
    public void cancel(int requestCode) {
        // Removes the job with this id if one exists; for a periodic job that id is the tag's
        // hash.
        jobScheduler.cancel(requestCode);
    }
}
