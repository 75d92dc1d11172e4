/*
 * A POI that can report the polygons describing its area.
 */
package app.poi2;

import app.events2.Poi;
import app.gps.model.Polygon2;

public interface PolygonPoi extends Poi {
    Polygon2[] getPolygons();
}
