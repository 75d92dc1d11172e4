/*
 * Describes a polygon POI that also provides its list of checkpoint data items.
 */
package app.poi.speedchecker;

import java.util.List;

import app.poi.model.CheckPointData;
import app.poi2.PolygonPoi;

public interface PoiCardsHolder extends PolygonPoi {
    List<CheckPointData> getItems();
}
