/*
 * Holds a fixed POI as app-side objects: a speed limit, a polygon, a position, a type code, an id
 * and a MeasureType unit. It can be built from values with a StaticPoiType, which is stored as its
 * integer code, or from a StaticPoiProto, which wraps the polygon and position in new objects.
 * Getters return the stored values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto;

import java.io.Serializable;

import pl.lorletix.protocol.messages.model.CheckPointResponseProto;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.StaticPoiType;

public class ProtoStaticPoi implements Serializable {
    private int speedLimit;
    private Polygon polygon;
    private Coordinates position;
    /**
     * Raw static type code; StaticPoiType.valueOf(int) decodes it, giving UNKNOWN for unmatched
     * codes.
     */
    private int poiType;
    private long id;
    private MeasureType measureType;

    /**
     * Arguments start with speedLimit and put id fifth, so callers must follow this order. A null
     * poiType throws NullPointerException at getValue().
     */
    public ProtoStaticPoi(int speedLimit, Polygon polygon, Coordinates position, StaticPoiType poiType, long id, MeasureType measureType) {
        this.speedLimit = speedLimit;
        this.polygon = polygon;
        this.position = position;
        this.poiType = poiType.getValue();
        this.id = id;
        this.measureType = measureType;
    }

    /**
     * staticPoiResponse must not be null. The polygon and position are wrapped unconditionally,
     * and the unit code goes into MeasureType unchecked.
     */
    public ProtoStaticPoi(CheckPointResponseProto.StaticPoiProto staticPoiResponse) {
        this.speedLimit = staticPoiResponse.speedLimit;
        this.polygon = new Polygon(staticPoiResponse.polygon);
        this.position = new Coordinates(staticPoiResponse.position);
        this.poiType = staticPoiResponse.getPoiType();
        this.id = staticPoiResponse.id;
        this.measureType = new MeasureType(staticPoiResponse.getMeasureTypeValue());
    }

    public long getId() {
        return id;
    }

    public int getPoiTypeNum(){
        return this.poiType;
    }

    public Coordinates getPosition() {
        return position;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public MeasureType getMeasureType() {
        return measureType;
    }

    /**
     * Calls toString() on position, polygon and measureType, so any of them being null throws.
     * measureType prints Object's default form, since MeasureType has no toString of its own here.
     */
    @Override
    public String toString() {
        return "StaticPoi{" +
                "id=" + id +
                ", poiType=" + poiType +
                ", position=" + position.toString() +
                ", polygon=" + polygon.toString() +
                ", speedLimit=" + speedLimit +
                ", measureType=" + measureType.toString() +
                '}';
    }
}
