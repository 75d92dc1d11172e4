/*
 * Describes a measured section POI with fixed begin and end locations, notify and measurement
 * polygons and a speed limit. It also holds distance and course values toward the start and end,
 * which callers update.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IMeasurePoi;

public interface ISectionPoi extends IMeasurePoi {

    ILocation getBeginPostion();

    ILocation getEndPosition();

    Polygon getNotifyPolygon();

    Polygon getMeasurementPolygon();

    int getDistanceToStart();

    int getDistanceToEnd();

    /**
     * The distances and courses are the only values in this interface with setters.
     */
    void setDistanceToStart(int distanceToStart);

    void setDistanceToEnd(int distanceToEnd);

    int getSpeedLimit();

    void setCourseToStart(int startCourse);
    int getCourseToStart();

    void setCourseToEnd(int endCourse);
    int getCourseToEnd();
}
