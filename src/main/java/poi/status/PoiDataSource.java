/*
 * POI source with polygon behaviour that also supplies its alert data.
 */
package poi.status;

import app.poi.alerts.AlertInfo;
import app.poi2.PolygonPoi;

public interface PoiDataSource extends PolygonPoi {

    AlertInfo getPoiData();

}
