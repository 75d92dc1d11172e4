/*
 * A location source that can be started, stopped, enabled and asked for its GPS status.
 */
package app.location.service;

import app.location.status.StatusHolder;

public interface LocationProvider {

    void initialize();

    void uninitialize();

    void setEnabled(boolean enable);

    StatusHolder.Status2 getGpsStatus();

}
