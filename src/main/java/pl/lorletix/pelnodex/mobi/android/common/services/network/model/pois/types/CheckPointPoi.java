/*
 * Represents a check-point POI: an optional polygon plus a list of CheckPointData entries, with
 * poiType fixed at 64. convertPoi passes the proto's polygon and data list to the constructor,
 * then sets the id and a location built from the proto position. isEvlanorDropPoi scans that list
 * for a drop-counter entry.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.CheckPointData;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.CheckPointPoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoCheckPointPoi;

public class CheckPointPoi extends AbstractPoi implements ICheckPointPoi {

    private Polygon[] polygons;
    private List<CheckPointData> checkPointDataList;

    public CheckPointPoi() {
    }

    public CheckPointPoi(Polygon polygon, List<CheckPointData> checkPointDataList) {
        this.polygons = polygon == null ? new Polygon[0] : new Polygon[]{polygon};
        // Copies the list, so later changes to the caller's list do not reach this poi. A null
        // list throws NullPointerException here.
        this.checkPointDataList = new ArrayList<>(checkPointDataList);
        this.poiType = 64L;
    }

    public static AbstractPoi convertPoi(ProtoCheckPointPoi checkPointPoi) {
        // getPosition() on the proto is dereferenced below, so the proto must carry a position.
        AbstractPoi poi = new CheckPointPoi(checkPointPoi.getPolygon(), checkPointPoi.getDataList());
        poi.setID(checkPointPoi.getId());
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(checkPointPoi.getPosition().getLatitude());
        location.setLongitude(checkPointPoi.getPosition().getLongitude());
        poi.setLocation(location);
        return poi;
    }

    @Override
    public Polygon[] getPolygons() {
        return polygons;
    }

    @Override
    public List<CheckPointData> getCheckPointDataList() {
        // Returns the internal copy itself, so a caller that modifies it changes this poi.
        return checkPointDataList;
    }

    /**
     * Returns true at the first entry whose type is DROP_COUNTER_POI. An empty list gives false.
     */
    public boolean isEvlanorDropPoi() {
        for (CheckPointData checkPointData : checkPointDataList) {
            if (checkPointData.getType() == CheckPointPoiType.DROP_COUNTER_POI) return true;
        }
        return false;
    }
}
