/*
 * Mutable wrapper around one PoiStatistics value; PoiStatisticsManager posts instances of it on
 * the event bus.
 */
package poi.statistics;

import app.poi.model.PoiStatistics;

public class PoiStatisticsHolder {

    private PoiStatistics statistics;

    public PoiStatisticsHolder(PoiStatistics statistics) {
        this.statistics = statistics;
    }

    public PoiStatistics getStatistics(){
        return statistics;
    }

    public void setStatistics(PoiStatistics statistics) {
        this.statistics = statistics;
    }
}
