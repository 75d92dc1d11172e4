/*
 * Contract for a map layer showing POIs of type K: it receives ticks and status updates, takes POI
 * lists, locations and route analysis, reports its visible items and their count, and has create,
 * destroy and uninitialize lifecycle calls.
 */
package app.map.poilayer;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;

import app.ticker.Ticker;
import app.events2.Poi;
import app.lifecycle.service.MainThreadHandler;
import app.poi.analysis.PoiAnalyzerService;
import poi.listener.StatusListener;
import app.poi.model2.AbstractPoi;

public interface PoiLayerView<K extends AbstractPoi> extends Ticker.TickListener, StatusListener<K> {

    void showRoute(PoiAnalyzerService poiAnalyzerService);

    List<? extends AbstractPoi> getVisibleItems();

    int getVisibleCount();

    void setListener(MainThreadHandler listener);

    void refresh();

    void onCreate();

    void onDestroy();

    void onNewLocation(ILocation location);

    void uninitialize();

    void setPois(List<Poi> pois);
}
