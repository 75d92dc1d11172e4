/*
 * Single callback that tells a listener a job has finished.
 */
package me.ixnobex.sdk.service.synchronize.interfaces;

public interface JobResultListener {
    public void onJobFinished();
}
