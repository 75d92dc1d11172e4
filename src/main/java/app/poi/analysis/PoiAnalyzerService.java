/*
 * Lifecycle and data contract of the POI analysis service: it receives new POIs and locations,
 * needs a main-thread handler, and supports init, shutdown and refresh.
 */
package app.poi.analysis;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.events2.Poi;
import app.lifecycle.service.MainThreadHandler;

public interface PoiAnalyzerService extends LocationListener2 {

    void onNewPois(List<Poi> pois);

    void setEventHandler(MainThreadHandler mainThreadHandler);

    void refresh();

    void init();

    void shutdown();

    void onCreate();

    void onDestroy();

    @Override
    void onNewLocation(ILocation iLocation);

    void updatePois(List<Poi> pois);

}
