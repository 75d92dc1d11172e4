/*
 * Accepts five POI classes and any of their subclasses: user, section, polygon, road inform and
 * user profile entries pass matchesFilter, and every other status is filtered out.
 */
package app.pager.types;

import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.UserPoi;
import app.poi.model.types.UserProfilePoi;

public class BasicStatusFilter extends StatusFilter{
    {

        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(RoadPoiInform.class);
        acceptedTypes.add(UserProfilePoi.class);
    }
}
