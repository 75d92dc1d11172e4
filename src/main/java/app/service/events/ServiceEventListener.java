/*
 * Declares one callback that takes a ServiceLaunchRequest.
 */
package app.service.events;

import app.service2.ServiceLaunchRequest;

public interface ServiceEventListener {
    void onServiceEvent(ServiceLaunchRequest serviceLaunchRequest);
}
