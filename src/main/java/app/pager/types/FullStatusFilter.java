/*
 * Accepts six POI classes and their subclasses: user, section, polygon, user profile and road
 * inform entries, plus inform statuses; anything else fails matchesFilter.
 */
package app.pager.types;

import app.poi.model.types.PoiInformStatus;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.UserPoi;
import app.poi.model.types.UserProfilePoi;

public class FullStatusFilter extends StatusFilter{
    {

        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(UserProfilePoi.class);
        acceptedTypes.add(RoadPoiInform.class);

        acceptedTypes.add(PoiInformStatus.class);
    }}
