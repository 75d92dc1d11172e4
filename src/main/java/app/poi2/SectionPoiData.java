package app.poi2;

import pl.lorletix.libraries.events.model.ILocation;

import app.gps.model.Polygon2;
import poi.status.PoiDataSource;

/**
 * Section data: begin and end points, two polygons, and settable distances, bearing and course2.
 */
public interface SectionPoiData extends PoiDataSource {
    Polygon2 getMeasurementPolygon();

    int getDistanceToStart();

    ILocation getBeginPosition();

    int getCourse2();

    void setCourse2(int course2);

    void setDistanceToStart(int distanceToStart);

    int getSpeedLimit();

    void setDistanceToEnd(int distanceToEnd);

    ILocation getEndPosition();

    int getBearing();

    int getDistanceToEnd();

    Polygon2 getNotifyPolygon();

    void setBearing(int bearing);
}
