/*
 * Source of POIs near a location. The shown caller skips a null result.
 */
package poi.provider;

import java.util.List;

import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.events2.Poi;

public interface PoiProvider {
    List<Poi> getPoisNear(ISimpleLocation currentLocation);
}
