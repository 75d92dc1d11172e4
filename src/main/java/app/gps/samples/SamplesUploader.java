/*
 * Lifecycle and flushing contract for a component that uploads stored location samples.
 */
package app.gps.samples;

import app.lifecycle.service.MainThreadHandler;

public interface SamplesUploader {
    void initialize();

    void flush();

    SampleManager getStorage();

    void setHandler(MainThreadHandler handler);

    void uninitialize();
}
