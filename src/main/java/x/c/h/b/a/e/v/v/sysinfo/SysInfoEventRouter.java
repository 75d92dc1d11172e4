/*
 * Connects the app event bus to a SysInfoPresenter.Listener. initialize subscribes one handler for
 * each of six event types, and each handler unpacks its event and calls one listener method.
 * uninitialize drops every subscription. The router keeps no state besides the receiver and the
 * listener.
 */
package x.c.h.b.a.e.v.v.sysinfo;

import app.events2.EventReceiver;
import app.events.navigation.StatusEvent;
import app.location.status.CurrentLocationEvent;
import app.location.status.StatusHolder;
import app.navigation.progress.GuidanceEvent;
import poi.notifier.PoiNotifierSnapshot;
import camera.events.CameraEvent;

public class SysInfoEventRouter implements SysInfoPresenter {
    /**
     * Built around this router. The subscriptions made on it in initialize are the ones
     * unsubscribeAll removes.
     */
    private final EventReceiver eventBus = new EventReceiver(this);
    private final Listener listener;

    public SysInfoEventRouter(Listener listener) {
        this.listener = listener;
    }

	private void forwardDvrState(CameraEvent event) {
		listener.onDvrState(event);
	}

    private void forwardGpsStatus(StatusHolder event) {
        listener.onGpsStatus(event.getStatus());
    }
	private void forwardLocation(CurrentLocationEvent event) {
		listener.onNewLocation(event.getLocation());
	}

    /**
     * Forwards the guidance event's navigation status, not a speed value, to onNaviStatus.
     */
    private void forwardSpeed(GuidanceEvent guidanceEvent) {
        listener.onNaviStatus(guidanceEvent.getNavigationStatus());
    }

    private void forwardNetworkStatus(StatusEvent e) {
        listener.onNetworkStatus(e.getNetworkStatus(), e.getPoiStatus());
    }

    /**
     * Passes the snapshot's statuses as the first listener argument and its nearest entry as the
     * second.
     */
    private void forwardRouteStatus(PoiNotifierSnapshot info) {
        listener.onRouteUpdate(info.getStatuses(), info.getNearest());
    }

    @Override
    public void initialize() {
		eventBus
				.subscribeTo(CurrentLocationEvent.class, this::forwardLocation)
                .subscribeTo(PoiNotifierSnapshot.class, this::forwardRouteStatus)
                .subscribeTo(StatusHolder.class, this::forwardGpsStatus)
                .subscribeTo(GuidanceEvent.class, this::forwardSpeed)
                .subscribeTo(StatusEvent.class, this::forwardNetworkStatus)
				.subscribeTo(CameraEvent.class, this::forwardDvrState);
    }

    @Override
    public void uninitialize() {
        eventBus.unsubscribeAll();
    }
}
