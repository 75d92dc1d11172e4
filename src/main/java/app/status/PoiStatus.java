/*
 * Status for user and polygon POIs that keeps the model's attached POI object and stores its
 * last-notify time as a timestamp. The poi field uses its fully qualified type because
 * poi.status.PoiStatus shares this class's simple name.
 */
package app.status;

import app.poi.model.types.PolygonPoi;
import app.poi.model.types.UserPoi;

public class PoiStatus extends BaseStatus {
    private poi.status.PoiStatus poi;
    private long timestamp = 0;

    public long getTimestamp() {
        return this.timestamp;
    }

    public poi.status.PoiStatus getPoi() {
        return this.poi;
    }

    public PoiStatus(UserPoi informStatus) {
        super(informStatus);
        this.poi = informStatus.getPoi();
        this.timestamp = informStatus.getLastNotify();
    }

    public PoiStatus(PolygonPoi informStatus) {
        super(informStatus);
        this.poi = informStatus.getPoi();
        this.timestamp = informStatus.getLastNotify();
    }
}
