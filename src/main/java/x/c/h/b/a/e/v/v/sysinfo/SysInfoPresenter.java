/*
 * Declares a start/stop contract for an event source and the Listener callbacks it feeds with
 * route, GPS, navigation, network, camera and location updates.
 */
package x.c.h.b.a.e.v.v.sysinfo;

import java.util.ArrayDeque;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.location.status.StatusHolder;
import app.poi.model2.AbstractPoi;
import app.status.BaseStatus;
import camera.events.CameraEvent;

public interface SysInfoPresenter {

    void initialize();

    void uninitialize();

    interface Listener {

        void onRouteUpdate(ArrayDeque<AbstractPoi> route, List<BaseStatus> statuses);

        void onGpsStatus(StatusHolder.Status2 status);

        /**
         * Receives a raw integer status, which SysInfoPresenterImpl compares against 1 and 5.
         */
        void onNaviStatus(int navigationStatus);

        void onNetworkStatus(int networkStatus, int poiStatus);

		void onDvrState(CameraEvent event);

		void onNewLocation(ILocation l);
	}
}
