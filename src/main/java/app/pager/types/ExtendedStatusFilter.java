/*
 * Widest of these filters, accepting nine POI classes and their subclasses: the five of
 * BasicStatusFilter plus section results, highway jams, inform statuses and repair informs.
 * TopBarInformPresenter uses it to choose which queued statuses may reach the top bar.
 */
package app.pager.types;

import app.poi.model.types.FbRemontInform;
import app.poi.model.types.HighwayJamPoi;
import app.poi.model.types.PoiInformStatus;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.SectionResultPoi;
import app.poi.model.types.UserPoi;
import app.poi.model.types.UserProfilePoi;

public class ExtendedStatusFilter extends StatusFilter{
    {

        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(RoadPoiInform.class);

        acceptedTypes.add(SectionResultPoi.class);
        acceptedTypes.add(UserProfilePoi.class);
        acceptedTypes.add(HighwayJamPoi.class);

        acceptedTypes.add(PoiInformStatus.class);
        acceptedTypes.add(FbRemontInform.class);
    }
}
