/*
 * Contract for queuing analytics samples: insert, take one or a batch, and count.
 */
package app.analytics.upload.store;

import java.util.List;

import app.gps.model.AnalyticsEvent;

public interface SampleStore {

    List<AnalyticsEvent> readSamples(int dataToReadCount);

    int insertSample(AnalyticsEvent request);

    AnalyticsEvent peekSample();

    int size();

}
