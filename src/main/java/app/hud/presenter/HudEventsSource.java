/*
 * Interface for the HUD's event source and the callbacks it reports to. HudEventsPresenter
 * implements the source, and HudPresenter implements HudEventsListener.
 */
package app.hud.presenter;

import app.events.navigation.StatusEvent;
import app.location.status.CurrentLocationEvent;
import app.location.status.StatusHolder;
import app.navigation.progress.NavigationInstruction;
import app.poi.model2.DistancePoi;
import poi.notifier.PoiNotifierSnapshot;

public interface HudEventsSource {

    void initialize();

    void uninitialize();

    void onLocationEvent(CurrentLocationEvent locationEvent);

    void onInformsChanged(PoiNotifierSnapshot informs);

    void onStatusEvent(StatusEvent statusEvent);

    void onGpsStatus(StatusHolder statusHolder);


    /**
     * HudEventsPresenter calls onSpeed on the delivering thread. It posts onGpsState,
     * onNaviStatus, onNetworkAndPoiStatus and onGuide to the main thread.
     */
    interface HudEventsListener {

        void onGpsState(StatusHolder.Status2 status);

        void onNearestInform(DistancePoi nearestInform);

        void onNaviStatus(int naviStatus);

        void onSpeed(int speed);

        void onNetworkAndPoiStatus(int networkStatus, int poiStatus);

        void onInform(DistancePoi closestInform);

        void onGuide(NavigationInstruction obdState);
    }

}
