/*
 * Persistence contract for analytics request messages: insert, peek, delete by row id, and count.
 */
package app.analytics.upload.store;

import app.message.AnalyticsRequestMessage;

public interface RequestStore {

    AnalyticsRequestMessage peekRequest();

    boolean deleteRequest(long id);

    long insertRequest(AnalyticsRequestMessage request);

    int size();
}
