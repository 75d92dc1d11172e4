package app.poi.adjust;

import app.events2.Poi;
import app.poi.analysis.LocationListener2;

/**
 * Interfejs do operacji aplikowania na POI.
 */
public interface PoiApplier extends LocationListener2 {

    /**
     * Updates the given POI in place. In LocationPoiAdjuster this uses the last location received
     * through onNewLocation.
     */
    void applyToPoi(Poi poi);

}
