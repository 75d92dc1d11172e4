/*
 * Accepts user, section, polygon, road inform and inform status POIs with their subclasses; unlike
 * BasicStatusFilter it leaves out user profile POIs and takes inform statuses instead.
 */
package app.pager.types;

import app.poi.model.types.PoiInformStatus;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.UserPoi;

public class LimitedStatusFilter extends StatusFilter{

    {

        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(RoadPoiInform.class);

        acceptedTypes.add(PoiInformStatus.class);
    }
}
