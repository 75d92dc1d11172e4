package app.geocode.nation;

import pl.lorletix.libraries.events.model.ILocation;

/**
 * Performs a lookup for current location and returns the country that this location belongs to.
 * Returns the first result found based on bounding box.
 */
public class NationLookup {
    public static NationArea findNation(ILocation location) {
        // When boxes overlap, the earlier constant in NationType wins.
        for(NationType nationType : NationType.values()) {

            // Loads the box lazily on the first lookup. The polygon is not loaded here.
            if(nationType.getAnglosphereNation().getBoundingBox().size() == 0) {
                nationType.getAnglosphereNation().loadBoundingBox();
            }
            if(nationType.getAnglosphereNation().isInBoundingBox(location)) {
                return nationType.getAnglosphereNation();
            }
        }
        // Returns null when the location lies in no nation's box.
        return null;
    }
}
