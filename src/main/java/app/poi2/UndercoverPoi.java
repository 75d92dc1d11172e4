/*
 * Converts a custom POI model into a status that carries road context: city name, road name, road
 * number and road type. fromPoi sets the type through the constructor and everything else through
 * setters, including a new location copied from the model's position. No equals or hashCode is
 * declared here, so comparison is inherited from PoiStatus.
 */
package app.poi2;

import androidx.annotation.NonNull;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.poi.PoiType;
import app.poi.alerts.RoadType;
import poi.status.PoiStatus;

public class UndercoverPoi extends PoiStatus implements UndercoverPoiData {
    private String cityName;
    private String roadName;
    private String roadNumber;
    private RoadType roadType;

    public UndercoverPoi() {
    }

    /**
     * The model's position must be non-null because its coordinates are read without a check.
     */
    public static PoiStatus fromPoi(app.poi.model.UndercoverPoi poi) {
        UndercoverPoi undercoverPoi = new UndercoverPoi(PoiType.CustomPoiType.fromProtoId(poi.getPoiType()));
        ILocation location = new PelnodexLocation("PelnodexNewModel");
        location.setLatitude(poi.getPosition().getLatitude());
        location.setLongitude(poi.getPosition().getLongitude());
        undercoverPoi.setLocation(location);
        undercoverPoi.setId(poi.getId());
        undercoverPoi.setCityName(poi.getCityName());
        undercoverPoi.setRoadName(poi.getRoadName());
        undercoverPoi.setRoadNumber(poi.getRoadNumber());
        undercoverPoi.setRoadType(poi.getRoadType());
        return undercoverPoi;
    }

    public String getCityName() {
        return this.cityName;
    }

    public String getRoadName() {
        return this.roadName;
    }

    public String getRoadNumber() {
        return this.roadNumber;
    }

    /**
     * Substitutes UNKNOWN_ROAD_TYPE for a null field, so the non-null annotation holds before
     * setRoadType is called and after it is called with null.
     */
    @NonNull
    public RoadType getRoadType() {
        if (this.roadType == null) {
            return RoadType.UNKNOWN_ROAD_TYPE;
        }
        return this.roadType;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public void setRoadNumber(String roadNumber) {
        this.roadNumber = roadNumber;
    }

    public void setRoadType(RoadType roadType) {
        this.roadType = roadType;
    }

    public UndercoverPoi(PoiType.CustomPoiType undercoverPoiType) {
        this.poiType = undercoverPoiType;
    }
}
