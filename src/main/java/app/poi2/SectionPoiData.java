package app.poi2;

import pl.lorletix.libraries.events.model.ILocation;

import app.gps.model.Polygon2;
import poi.status.PoiDataSource;

/**
 * Section data: begin and end points, two polygons, and settable distances, bearing and startBearing.
 */
public interface SectionPoiData extends PoiDataSource {
    Polygon2 getMeasurementPolygon();

    int getDistanceToStart();

    ILocation getBeginPosition();

    int getStartBearing();

    void setStartBearing(int startBearing);

    void setDistanceToStart(int distanceToStart);

    int getSpeedLimit();

    void setDistanceToEnd(int distanceToEnd);

    ILocation getEndPosition();

    int getBearing();

    int getDistanceToEnd();

    Polygon2 getNotifyPolygon();

    void setBearing(int bearing);
}
