package me.ixnobex.sdk.service.synchronize.interfaces;

/**
 * One synchronisation job that JobManager runs in turn: init and uninit bracket the manager's
 * life, start runs the job, which tells its JobResultListener when it is finished.
 */
public abstract class IJob {

    public abstract void start();

    public abstract void init();

    public abstract void uninit();

    public abstract void setJobResultListener(JobResultListener jobResultListener);
}
