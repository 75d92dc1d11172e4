/*
 * Supplies highway POIs for a location. It walks every HighwayType except HTH and adds a
 * HighwayPoi for F_B highways regardless of position, and for the others only when their bounding
 * box contains the location.
 */
package poi.provider;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.events2.Poi;
import app.highway.model.Highway;
import app.highway.model.HighwayType;
import app.poi2.HighwayPoi;

public class HighwayPoiProvider implements PoiProvider {

    public static final String HIGHWAY_PROVIDER = "HIGHWAY PROVIDER";

    @Override
    public List<Poi> getPoisNear(ISimpleLocation location) {
        List<Poi> poisExample = new ArrayList<Poi>();

        for (HighwayType highwayType : HighwayType.values()) {
            if (!highwayType.equals(HighwayType.HTH)) {
                Highway highway = highwayType.getHighway();

                // The F_B test uses the highway's own type, not the enum constant. A new list with
                // fresh HighwayPoi objects is built on each call.
                if(highway.getType() == HighwayType.F_B) {
                    poisExample.add(new HighwayPoi(highway));
                } else if (highway.getBoundingBox().contains(location)) {
                    poisExample.add(new HighwayPoi(highway));
                }
            }
        }
        return poisExample;
    }


}
