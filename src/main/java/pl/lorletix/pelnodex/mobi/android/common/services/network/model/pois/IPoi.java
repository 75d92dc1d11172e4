package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;

/**
 * A POI: its id, position, course and distance from the driver, and its type bits (PoiType),
 * of which the group and the subtype are parts.
 */
public interface IPoi {

    ILocation getLocation();

    void setLocation(ILocation location);

    void setCourse(int course);

    int getCourse();

    void setDistance(int distance);

    int getDistance();

    long getPoiType();

    long getPoiGroupType();

    long getPoiSubType();

    long getID();

    void setID(long id);
}
