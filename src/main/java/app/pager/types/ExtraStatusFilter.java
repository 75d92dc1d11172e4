/*
 * Accepts user, section, polygon, road inform, section result, repair inform and user profile
 * POIs, each with its subclasses.
 */
package app.pager.types;

import app.poi.model.types.FbRemontInform;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.SectionResultPoi;
import app.poi.model.types.UserPoi;
import app.poi.model.types.UserProfilePoi;

public class ExtraStatusFilter extends StatusFilter{

    {

        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(RoadPoiInform.class);

        // SectionPoi is already in the list; this second entry only repeats an isInstance check
        // and changes no match result.
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(SectionResultPoi.class);
        acceptedTypes.add(FbRemontInform.class);
        acceptedTypes.add(UserProfilePoi.class);
    }
}
