/*
 * Exposes a GeoBoundingBox through BoundingBoxView and tolerates a missing box: with none, the
 * setters do nothing and both containment checks return false. contains builds Coordinates from
 * the location's latitude and longitude before delegating.
 */
package app.geo.bounds;

import java.io.Serializable;

import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;

public class BoundingBoxAdapter implements BoundingBoxView, Serializable {
    private GeoBoundingBox box;

    @Override
    public void setEnd(Coordinates geoPointRad) {
        if (box != null) {
            box.setEnd(geoPointRad);
        }
    }

    @Override
    public void setStart(Coordinates geoPointRad) {
        if (box != null) {
            box.setStart(geoPointRad);
        }
    }

    public BoundingBoxAdapter() {}

    /**
     * Unlike the setters and checks, this and getEnd dereference the box directly, so they need
     * one from the second constructor.
     */
    @Override
    public Coordinates getStart() {
        return box.getStart();
    }

    @Override
    public boolean contains(ISimpleLocation src) {
        Coordinates geoPointRad = new Coordinates(src.getLatitude(), src.getLongitude());
        if (box != null) {
            return box.contains(geoPointRad);
        } else {
            return false;
        }
    }

    @Override
    public boolean containsCoordinates(Coordinates src) {
        if (box != null) {
            return box.contains(src);
        } else {
            return false;
        }
    }

    @Override
    public Coordinates getEnd() {
        return box.getEnd();
    }

    /**
     * Keeps the given box itself, so later setStart or setEnd calls change it for every holder.
     */
    public BoundingBoxAdapter(GeoBoundingBox oldMapGeoBoundingBox) {
        this.box = oldMapGeoBoundingBox;
    }
}
