package app.events2;

import app.poi.PoiType;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;

/**
 * A point of interest near the driver: its id, type, position, course, distance from the driver and whether it is
 * selected on the map.
 */
public interface Poi {

    long getId();

    void setId(long id);

    PoiType getPoiType();

    ILocation getLocation();

    void setLocation(ILocation location);

    ISimpleLocation getSimpleLocation();

    int getCourse();

    void setCourse(int course);

    int getDistance();

    void setDistance(int distance);

    boolean isSelected();

    void setSelected(boolean selected);
}
