/*
 * Receives new POI statistics, keeps the latest one wrapped in a PoiStatisticsHolder and posts
 * that holder on the event bus; reset and release do nothing.
 */
package poi.statistics;

import app.events2.EventBus;
import app.log2.AppLogger;
import app.poi.model.PoiStatistics;

public class PoiStatisticsManager {

    public static final String TAG = "PoiStatisticsManager";

    private PoiStatisticsHolder currentStatistics;


    /**
     * Each call creates a new holder rather than updating the old one, so earlier subscribers keep
     * the holder they received.
     */
    public void onNewPoiStatistics(PoiStatistics poiStatistics) {
        AppLogger.logDebug("PoiStatisticsManageronNewPoiStatistics: ");
        currentStatistics = new PoiStatisticsHolder(poiStatistics);
        EventBus.postEvent(currentStatistics, true);
    }


    public void reset() {

    }

    public void release() {

    }
}
