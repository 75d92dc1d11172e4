/*
 * Contract for POI filters: each reports whether it accepts a POI and whether it is active,
 * returns a filtered list, and has Initializable lifecycle calls.
 */
package app.map.poifilter;

import java.util.List;

import app.device.Initializable;
import app.events2.Poi;
import app.lifecycle.service.MainThreadHandler;

public interface PoiFilter extends Initializable {

    void setListener(MainThreadHandler listener);

    boolean accepts(Poi poi);

    boolean isActive();

    List<Poi> filterPois(List<Poi> pois);

}
