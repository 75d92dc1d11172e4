/*
 * Base for POI statuses that carry alert data in a public field, which subclass constructors fill.
 */
package app.poi2;

import app.poi.alerts.AlertInfo;
import poi.status.PoiStatus;

public abstract class MeasuredPoi extends PoiStatus {

    public AlertInfo measureType;
}
