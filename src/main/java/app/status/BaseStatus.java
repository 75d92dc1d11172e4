/*
 * Common base for status objects built from the various POI model types. Each constructor forwards
 * id, distance and course to DistancePoi and copies the POI type, which cannot change afterwards.
 * Only the AdvertPoi constructor sets the advert flag.
 */
package app.status;

import app.poi.PoiType;
import app.poi.model.types.AdvertPoi;
import app.poi.model.types.PolygonPoi;
import app.poi.model.types.RoadPoiInform;
import app.poi.model.types.SectionPoi;
import app.poi.model.types.UserPoi;
import app.poi.model2.DistancePoi;

public class BaseStatus extends DistancePoi {
    /**
     * Stays false unless the AdvertPoi constructor ran.
     */
    private boolean fromAdvert = false;
    private final PoiType poiType;

    public PoiType getPoiType() {
        return this.poiType;
    }

    public boolean isFromAdvert(){ return this.fromAdvert;}

    public BaseStatus(RoadPoiInform informStatus) {
        super(informStatus.getId(), informStatus.getDistance(), informStatus.getCourse());
        this.poiType = informStatus.getPoiType();
    }

    public BaseStatus(SectionPoi informStatus) {
        super(informStatus.getId(), informStatus.getDistance(), informStatus.getCourse());
        this.poiType = informStatus.getPoiType();
    }

    public BaseStatus(UserPoi informStatus) {
        super(informStatus.getId(), informStatus.getDistance(), informStatus.getCourse());
        this.poiType = informStatus.getPoiType();
    }

    public BaseStatus(PolygonPoi informStatus) {
        super(informStatus.getId(), informStatus.getDistance(), informStatus.getCourse());
        this.poiType = informStatus.getPoiType();
    }

    public BaseStatus(AdvertPoi informStatus) {
        super(informStatus.getId(), informStatus.getDistance(), informStatus.getCourse());
        this.poiType = informStatus.getPoiType();
        this.fromAdvert = true;
    }
}
