/*
 * Data source contract for POIs that carry a speed limit.
 */
package app.poi2;

import poi.status.PoiDataSource;

public interface SpeedLimitPoi extends PoiDataSource {
    int getSpeedLimit();
}
