/*
 * Holds one advert point of interest on the map and converts it to and from the MapProtos wire
 * form. The proto constructor copies every field, including whether the optional poi type string
 * was present, and createProtoBufObject writes them back, so a parsed point can be serialized
 * again. The LatLng constructor builds a point from a map position with a fixed id, image,
 * category and flags.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

import pl.lorletix.proto.map.messages.MapProtos;
import app.roadservice.model.PoiCategory;
import pl.lorletix.libraries.network.model.Coordinates;

public class AdvertPoi {

    private int id;
    private Coordinates coordinates;
    private boolean clickable;
    private int image_id;
    private PoiCategory poi_type;
    /**
     * Kept apart from poiTypeString so that serialization can tell an absent string from an empty
     * one.
     */
    private final boolean hasPoiTypeString;
    private final String poiTypeString;


    public AdvertPoi(MapProtos.AdvertPoiProto advertPoiProto) {
        this.id = advertPoiProto.id;
        this.image_id = advertPoiProto.imageId;
        this.poi_type = PoiCategory.valueOf(advertPoiProto.poiType);
        this.clickable = advertPoiProto.clickable;
        this.coordinates = new Coordinates(advertPoiProto.point);
        this.hasPoiTypeString = advertPoiProto.hasPoiTypeString();
        this.poiTypeString = advertPoiProto.getPoiTypeString();
    }

    /**
     * Only the position comes from the argument; every other field takes a fixed value and no poi
     * type string is marked present.
     */
    public AdvertPoi(LatLng latLng) {
        this.coordinates = new Coordinates(latLng.getLatitude(), latLng.getLongitude());
        this.image_id = 9;
        this.id = 232;
        this.poi_type = PoiCategory.RAILWAY_CROSSING;
        this.clickable = true;
        this.hasPoiTypeString = false;
        this.poiTypeString = "";
    }

    public int getId() {
        return id;
    }

    public int getImage_id() {
        return image_id;
    }

    public PoiCategory getPoi_type() {
        return poi_type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public Coordinates getCoordinates() {
        return coordinates;
    }

    public MapProtos.AdvertPoiProto createProtoBufObject() {
        MapProtos.AdvertPoiProto advertPoiProto = new MapProtos.AdvertPoiProto();
        advertPoiProto.id = id;

        MapProtos.PointProto pointProto = new MapProtos.PointProto();
        // Coordinates are narrowed to float and elevation is truncated to int, so a round trip can
        // lose precision.
        pointProto.latitude = (float) coordinates.getLatitude();
        pointProto.longitude = (float) coordinates.getLongitude();
        pointProto.setElevation((int) coordinates.getElevation());

        advertPoiProto.point = pointProto;
        advertPoiProto.clickable = clickable;
        advertPoiProto.imageId = image_id;

        advertPoiProto.poiType = poi_type.value();
        // Set only when the source carried the field, so an absent string stays absent on the
        // wire.
        if (hasPoiTypeString) {
            advertPoiProto.setPoiTypeString(poiTypeString);
        }

        return advertPoiProto;
    }

    public boolean hasPoiTypeString() {
        return hasPoiTypeString;
    }

    public String getPoiTypeString() {
        return poiTypeString;
    }
}
