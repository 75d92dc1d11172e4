package app.sync.job;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.data.IxnobexSdkReportDatabase;
import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.Log;

/**
 * Removes report events older than seven days, the same age at which Wi-Fi samples are dropped.
 */
public class ExpiredEventsCleanupJob extends IJob
{
    private Context context;
    private JobResultListener resultListener;

    public ExpiredEventsCleanupJob(Context context, JobResultListener resultListener)
    {
        this.context = context;
        this.resultListener = resultListener;
    }

    @Override
    public void start()
    {
        Log.d("IJob ExpiredEventsCleanup");
        IxnobexSdkReportDatabase.Companion.getDatabase(context).getReportDao().deleteOlderThan(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7));
        resultListener.onJobFinished();
    }

    @Override
    public void init()
    {

    }

    @Override
    public void uninit()
    {

    }

    @Override
    public void setJobResultListener(JobResultListener jobResultListener)
    {

    }
}
