/*
 * Adds zoom locking to TrackingBehavior's attach step, driven by RouteProgressHolder events
 * received while attached. Each event can post a lock or an unlock to the handler. Detaching
 * unsubscribes, drops queued posts and unlocks the zoom.
 */
package app.map.camera.behavior;

import android.os.Handler;

import app.events2.EventReceiver;
import app.navigation.progress.RouteProgressHolder;
import app.map.camera.CameraManager2;
import app.navigation.route.RouteProgress;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class SpeedCameraBehavior extends TrackingBehavior {

    private final EventReceiver eventBus = new EventReceiver(this);
    private final Handler handler = new Handler();

    public SpeedCameraBehavior(CameraManager2 cameraManager) {
        super(cameraManager);
    }

    private void applySlowSpeedZoom() {
        cameraManager.getCameraMover().lockZoom();
    }

    private void applyFastSpeedZoom() {
        cameraManager.getCameraMover().unlockZoom();
    }

    private void onSpeedEvent(RouteProgressHolder event) {
        RouteProgress progress = event.getRouteProgress();
        // Below 300 the zoom locks. From 300 to 400 nothing is posted, so the last state holds.
        // Above 400 the zoom unlocks only while the leg's distance minus the accumulated distance
        // exceeds 40: a leg of 1000 with 970 accumulated leaves 30, so no change.
        if (progress.getTraveledDistance() < 300) {
            handler.post(this::applySlowSpeedZoom);
        } else if (progress.getTraveledDistance() > 400) {
            if (progress.getRoute().getLegs().get(progress.getLegIndex()).getDistance() - progress.getAccumulatedDistance() > 40) {
                handler.post(this::applyFastSpeedZoom);
            }
        }
    }

    @Override
    public void onAttach(MapboxMap map, MapView mapView) {
        super.onAttach(map, mapView);
        eventBus.subscribeTo(RouteProgressHolder.class, this::onSpeedEvent, true);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        eventBus.unsubscribeAll();
        handler.removeCallbacksAndMessages(null);
        // Queued posts are removed first, so a pending lock cannot run after this unlock.
        cameraManager.getCameraMover().unlockZoom();
    }
}
