/*
 * A rectangular area with start and end corners that can be reset and tested for containment of
 * either location type.
 */
package app.geo.bounds;

import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;

public interface BoundingBoxView {
    void setEnd(final Coordinates geoPointRad);
    void setStart(final Coordinates geoPointRad);
    Coordinates getStart();
    boolean contains(ISimpleLocation src);
    boolean containsCoordinates(Coordinates src);
    Coordinates getEnd();
}
