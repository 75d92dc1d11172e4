/*
 * Polygon POI view that exposes a replaceable highway.
 */
package app.poi2;

import app.highway.model.Highway;

public interface HighwayPoiData extends PolygonPoi {
    void setHighway(Highway highway);

    Highway getHighway();
}
