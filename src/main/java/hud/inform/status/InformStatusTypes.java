/*
 * A StatusFilter over DistancePoi whose constructor adds four accepted classes: section, user,
 * polygon and road-inform POIs. InformStatusPresenter uses it to pick inform statuses.
 */
package hud.inform.status;

import app.pager.types.StatusFilter;
import app.poi.model2.DistancePoi;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.UserPoi;

public class InformStatusTypes extends StatusFilter<DistancePoi> {
    public InformStatusTypes() {
        super();
        acceptedTypes.add(SectionPoi.class);
        acceptedTypes.add(UserPoi.class);
        acceptedTypes.add(PolygonPoi.class);
        acceptedTypes.add(RoadPoiInform.class);
    }
}
