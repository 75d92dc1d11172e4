/*
 * Holds a checkpoint POI as app-side objects: an id, a position, an optional polygon and a list of
 * CheckPointData entries. It can be built from values or from a CheckPointPoiProto. The proto path
 * wraps the position, wraps the polygon only when one is present, and converts each response item
 * into CheckPointData in order. Getters return the stored objects.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.CheckPointData;

public class ProtoCheckPointPoi implements Serializable {
    private static final long serialVersionUID = -7174594019404365990L;
    private long id;
    private Coordinates position;
    private Polygon polygon;
    /**
     * Entries in the same order as the response items. In the proto constructor this is always a
     * new list.
     */
    private List<CheckPointData> dataList;

    public ProtoCheckPointPoi(long id, Coordinates position, Polygon polygon, List<CheckPointData> dataList) {
        this.id = id;
        this.position = position;
        this.polygon = polygon;
        this.dataList = dataList;
    }
    /**
     * If the proto's polygon is null, this polygon stays null and getPolygon returns null. The
     * proto's dataList must not be null for the loop to run; an empty list gives an empty
     * dataList.
     */
    public ProtoCheckPointPoi(CheckPointResponseProto.CheckPointPoiProto checkPointResponse) {
        this.id = checkPointResponse.id;
        this.position = new Coordinates(checkPointResponse.position);
        if(checkPointResponse.polygon!=null) this.polygon = new Polygon(checkPointResponse.polygon);
        this.dataList = new ArrayList<>();
        for(CheckPointResponseProto.CheckPointResponseItem item: checkPointResponse.dataList) {
            this.dataList.add(new CheckPointData(item));
        }
    }

    public long getId() {
        return id;
    }

    public Coordinates getPosition() {
        return position;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller are seen by
     * every holder of this object. With the first constructor, this is the caller's own list.
     */
    public List<CheckPointData> getDataList() {
        return dataList;
    }
}
