/*
 * Callback run once a job has finished; no result is passed.
 */
package me.ixnobex.sdk.synchronize.job.interfaces;

public interface JobResultListener {

    void onJobFinished();

}
