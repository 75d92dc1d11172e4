/*
 * Models a fixed point of interest with zero or one polygon, a speed limit and a measure type, on
 * top of the shared point fields of AbstractMeasurePoi. convertPoi builds one from a
 * ProtoStaticPoi. It maps the proto's type number to a subtype, creates the object with the
 * four-argument constructor, and then sets the ID and a new location from the proto position.
 * equals and hashCode extend the parent's versions with the speed limit and the polygon array, so
 * the two must be kept in step.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import java.util.Arrays;

import pl.lorletix.pelnodex.mobi.android.common.services.location.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.AbstractPoi;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.proto.ProtoStaticPoi;

public class StaticPoi extends AbstractMeasurePoi implements IStaticPoi {
    private Polygon[] polygons;
    private int speedLimit;

    public StaticPoi() {
    }

    /**
     * A null polygon gives an empty array rather than null. Only the no-argument constructor
     * leaves polygons null.
     */
    public StaticPoi(long typeId, Polygon polygon, int speedLimit, MeasureType measureType) {
        this.polygons = polygon == null ? new Polygon[0] : new Polygon[]{polygon};
        this.speedLimit = speedLimit;
        // In convertPoi, typeId is already the result of PoiType.getSubTypeStatic, and here it
        // goes through PoiType.getPoiTypeStatic as well.
        this.poiType = PoiType.getPoiTypeStatic(typeId);
        this.measureType = measureType;
    }

    public static AbstractPoi convertPoi(ProtoStaticPoi staticPoiProto) {

        final AbstractPoi poi = new StaticPoi(
                PoiType.getSubTypeStatic(staticPoiProto.getPoiTypeNum()),
                staticPoiProto.getPolygon(),
                staticPoiProto.getSpeedLimit(),
                staticPoiProto.getMeasureType());
        poi.setID(staticPoiProto.getId());
        final ILocation temp = new PelnodexLocation("PelnodexNewModel");
        temp.setLatitude(staticPoiProto.getPosition().getLatitude());
        temp.setLongitude(staticPoiProto.getPosition().getLongitude());
        poi.setLocation(temp);
        return poi;
    }

    @Override
    public Polygon[] getPolygons() {
        return polygons;
    }

    @Override
    public int getSpeedLimit() {
        return speedLimit;
    }

    @Override
    public String toString() {
        return "StaticPoi{" +
                "polygon=" + polygons +
                ", speedLimit=" + speedLimit +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StaticPoi)) return false;
        if (!super.equals(o)) return false;

        StaticPoi staticPoi = (StaticPoi) o;

        if (speedLimit != staticPoi.speedLimit) return false;
        // Arrays.equals compares the arrays element by element with Polygon.equals. Two null
        // arrays match, but a null array and an empty one do not.
        return Arrays.equals(polygons, staticPoi.polygons);

    }

    @Override
    public int hashCode() {
        // Example: a parent hash of 1, empty polygons (Arrays.hashCode gives 1) and a speed limit
        // of 50 give 31*(31*1+1)+50 = 1042.
        int result = super.hashCode();
        result = 31 * result + Arrays.hashCode(polygons);
        result = 31 * result + speedLimit;
        return result;
    }

    @Override
    public MeasureType getMeasureType() {
        return measureType;
    }


}
