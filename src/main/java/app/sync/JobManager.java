/*
 * Runs a fixed list of synchronization jobs one after another: each job gets the shared
 * jobListener, and its onJobFinished call advances jobIterator to the next job until the list is
 * exhausted and the Callback given to start fires. init and uninit fan out to every job in the
 * list. start must run before any job reports completion, since startNextJob relies on jobIterator
 * and callback.
 */
package app.sync;

import android.content.Context;

import app.network.proto.NetworkService;
import app.service.BeaconHelper;
import app.sync.job.AdvertBeaconsSynchronizeJob;
import app.sync.job.ExpiredEventsCleanupJob;
import app.sync.job.RemoteConfigJob;
import app.sync.job.StaticUUIDSynchronizeJob;
import app.sync.job.WifiSamplesSenderJob;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

import me.ixnobex.sdk.service.synchronize.interfaces.IJob;
import me.ixnobex.sdk.service.synchronize.interfaces.JobResultListener;
import me.ixnobex.sdk.util.Log;

public class JobManager
{
    private List<IJob> jobs;
    private Iterator<IJob> jobIterator;
    private Callback callback;

    private JobResultListener jobListener = new JobResultListener()
    {
        @Override
        public void onJobFinished()
        {
            Log.d("IJob jobManager onJobFinished");
            startNextJob();
        }
    };

    public JobManager(Context context, NetworkService networkService)
    {

        // Run order: static UUID, advert beacons, wifi samples, the extra jobs from BeaconHelper,
        // expired-event cleanup, then remote config.
        final Collection<? extends IJob> extraJobs = BeaconHelper.getJobs();

        jobs = new LinkedList<>();
        jobs.add(new StaticUUIDSynchronizeJob(context, jobListener, networkService));
        jobs.add(new AdvertBeaconsSynchronizeJob(context, jobListener, networkService));
        jobs.add(new WifiSamplesSenderJob(context, jobListener, networkService));

        // inject the jobListener
        for(IJob job: extraJobs)
        {
            // Extra jobs are built elsewhere, so the listener is injected by setter; the built-in
            // jobs get it through their constructors.
            job.setJobResultListener(jobListener);
        }

        jobs.addAll(extraJobs);
        jobs.add(new ExpiredEventsCleanupJob(context, jobListener));
        jobs.add(new RemoteConfigJob(context, jobListener, networkService));
    }

    public interface Callback
    {
        public void onComplete();
    }


    private void notifyCallback()
    {
        callback.onComplete();
    }

    private void startNextJob()
    {
        try
        {
            Log.d("IJob jobManager startNextJob");

            // A null or exhausted iterator ends the run by calling the callback.
            if( jobIterator != null && jobIterator.hasNext() )
            {
                jobIterator.next().start();
            }
            else
            {
                notifyCallback();
            }
        }
        catch (NoSuchElementException ex)
        {
            notifyCallback();
        }
        catch(Exception e)
        {
            Log.d("IJob jobManager Exception  startNextJob");
            // A job whose start throws is skipped and the next is tried at once, recursing until
            // one starts or the list ends.
            startNextJob();
        }
    }

    public void start(Callback callback)
    {
        this.callback = callback;
        // A fresh iterator means calling start again replays the list from the first job; with an
        // empty list next() throws and startNextJob then reports completion.
        jobIterator = jobs.iterator();
        try
        {
            jobIterator.next().start();
        }
        catch(Exception e)
        {
            startNextJob();
        }

    }

    public void init()
    {
        Log.d("IJob jobManager init()");
        for(IJob job: jobs)
        {
            job.init();
        }
    }

    public void uninit()
    {
        Log.d("IJob jobManager uninit()");
        for(IJob job: jobs)
        {
            job.uninit();
        }
    }


}
