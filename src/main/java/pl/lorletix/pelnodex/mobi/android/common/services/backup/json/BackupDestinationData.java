/*
 * Holds a saved destination as a Gson-mapped record of address parts, coordinates, routing options
 * and optional waypoints. Gson fills it through the SerializedName keys, or it is built from a
 * GeocodeDescription or a WaypointsGeocode. The nested JsonDeserializer picks the concrete
 * subclass from the RecordName key. equals and hashCode compare the place itself, meaning the
 * coordinates, the district type and the name parts. compareTo orders records by timestamp with
 * the newest first, so records at one place with different times compare as unequal in order.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json;

import app.backup.model.BackupDestinationData2;
import androidx.annotation.Nullable;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;

import pl.lorletix.libraries.network.model.navi.WayPoint;
import pl.lorletix.libraries.geocode.WaypointsGeocode;
import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * POJO holding information about possible destination.
 */
public abstract class BackupDestinationData implements Comparable<BackupDestinationData>{

    /**
     * Time when destination was saved
     */
    @SerializedName("RecordTimestamp")
    private double timestamp;

    /**
     * Name of the destination city
     */
    @SerializedName("CityName")
    private String cityName;

    /**
     * Destination street name
     */
    @SerializedName("StreetName")
    private String streetName;

    /**
     * Whether ferries are allowed
     */
    @SerializedName("FerriesEnabled")
    private Boolean ferries;

    /**
     * Route type
     */
    @SerializedName("RouteType")
    private int routeType;

    /**
     * District name
     */
    @SerializedName("DistrictName")
    private String districtName;

    /**
     * Province name
     */
    @SerializedName("ProvinceName")
    private String provinceName;

    /**
     * Destination longitude
     */
    @SerializedName("Longitude")
    private double longitude;

    /**
     * Destination latitude
     */
    @SerializedName("Latitude")
    private double latitude;

    /**
     * Name of point of interest
     */
    @SerializedName("POIName")
    private String poiName;

    /**
     * Whether paid roads are enabled
     */
    @SerializedName("PaidRoadsEnabled")
    private Boolean paidRoadsEnabled;

    /**
     * Set from the place type's numeric value in the geocode constructor. It is part of equals and
     * hashCode.
     */
    @SerializedName("DistrictType")
    private int districtType;

    @SerializedName("AldemanryName")
    private String aldemanryName;

    /**
     * Taken from the geocode id. It is not part of equals or hashCode.
     */
    @SerializedName("RecordIdentifier")
    private int recordIdentiifier;

    @SerializedName("CommunityName")
    private String communityName;

    /**
     * Null unless the record is built from a WaypointsGeocode or the JSON holds Waypoints. It is
     * not part of equals or hashCode.
     */
    @SerializedName("Waypoints")
    private WayPoint[] waypoints;

    /**
     * Assigns the fields below from other. The waypoints array is shared by reference and not
     * cloned, so changing one of its elements through either object shows in both. The favourite
     * subclass overrides this to copy its name after these fields.
     */
    public void copyFrom(BackupDestinationData other) {
        timestamp = other.timestamp;
        cityName = other.cityName;
        streetName = other.streetName;
        ferries = other.ferries;
        routeType = other.routeType;
        districtName = other.districtName;
        provinceName = other.provinceName;
        longitude = other.longitude;
        latitude = other.latitude;
        poiName = other.poiName;
        paidRoadsEnabled = other.paidRoadsEnabled;
        districtType = other.districtType;
        aldemanryName = other.aldemanryName;
        communityName = other.communityName;
        waypoints = other.waypoints;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    @Nullable
    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Nullable
    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * The field is boxed, so Gson can leave it null when FerriesEnabled is absent. Null reads as
     * false here, while getFerries returns the raw value, null included.
     */
    public boolean isFerries() {
        return ferries == null ? false : ferries;
    }

    /**
     * This overload autoboxes, so after it getFerries never returns null.
     */
    public void setFerries(boolean ferries) {
        this.ferries = ferries;
    }

    public int getRouteType() {
        return routeType;
    }

    public void setRouteType(int routeType) {
        this.routeType = routeType;
    }

    @Nullable
    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    @Nullable
    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Nullable
    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    /**
     * Like isFerries, this reads a missing PaidRoadsEnabled value as false.
     */
    public boolean isPaidRoadsEnabled() {
        return paidRoadsEnabled == null ? false : paidRoadsEnabled;
    }

    public void setPaidRoadsEnabled(boolean paidRoadsEnabled) {
        this.paidRoadsEnabled = paidRoadsEnabled;
    }

    public int getDistrictType() {
        return districtType;
    }

    public void setDistrictType(int districtType) {
        this.districtType = districtType;
    }

    @Nullable
    public String getAldemanryName() {
        return aldemanryName;
    }

    public void setAldemanryName(String aldemanryName) {
        this.aldemanryName = aldemanryName;
    }

    public int getRecordIdentiifier() {
        return recordIdentiifier;
    }

    public void setRecordIdentiifier(int recordIdentiifier) {
        this.recordIdentiifier = recordIdentiifier;
    }

    @Nullable
    public WayPoint[] getWaypoints() {
        return waypoints;
    }

    public void setWaypoints(WayPoint[] waypoints) {
        this.waypoints = waypoints;
    }

    public Boolean getFerries() {
        return ferries;
    }

    public void setFerries(Boolean ferries) {
        this.ferries = ferries;
    }

    public Boolean getPaidRoadsEnabled() {
        return paidRoadsEnabled;
    }

    public void setPaidRoadsEnabled(Boolean paidRoadsEnabled) {
        this.paidRoadsEnabled = paidRoadsEnabled;
    }

    /**
     * Leaves every field at its default of null, 0 or 0.0. The subclasses' no-arg constructors
     * rely on it.
     */
    public BackupDestinationData() {
        // nothing to do here
    }

    /**
     * Ferries, route type, paid roads and waypoints are not set here, so they stay null or 0.
     * getPlaceType() and getCoordinates() are dereferenced, so both must be non-null.
     */
    public BackupDestinationData(GeocodeDescription geocodeDescription) {
        this.cityName = geocodeDescription.getCityName();
        this.streetName = geocodeDescription.getPlaceName();
        this.poiName = geocodeDescription.getPoiName();
        this.districtType = geocodeDescription.getPlaceType().value();
        this.provinceName = geocodeDescription.getRegion();
        this.districtName = geocodeDescription.getDistrict();
        this.aldemanryName = geocodeDescription.getQuarter();
        this.longitude = geocodeDescription.getCoordinates().getLongitude();
        this.latitude = geocodeDescription.getCoordinates().getLatitude();
        this.communityName = geocodeDescription.getCommunity();
        this.recordIdentiifier = geocodeDescription.getId();
        this.timestamp = geocodeDescription.getRecordTimestamp();
    }

    public BackupDestinationData(WaypointsGeocode geocode) {
        this(geocode.getGeocode());
        // Passing a zero-length array lets toArray allocate one of the right size. The list order
        // is kept.
        this.waypoints = geocode.getWayPoints().toArray(new WayPoint[0]);
    }

    @Override
    public String toString() {
        return "BackupDestinationData{" +
                "timestamp=" + timestamp +
                ", cityName='" + cityName + '\'' +
                ", streetName='" + streetName + '\'' +
                ", ferries=" + ferries +
                ", routeType=" + routeType +
                ", districtName='" + districtName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", poiName='" + poiName + '\'' +
                ", paidRoadsEnabled=" + paidRoadsEnabled +
                ", districtType=" + districtType +
                ", aldemanryName='" + aldemanryName + '\'' +
                ", recordIdentiifier=" + recordIdentiifier +
                ", communityName='" + communityName + '\'' +
                ", waypoints=" + Arrays.toString(waypoints) +
                '}';
    }

    /**
     * Because it compares getClass, a favourite record and a history record at the same place are
     * never equal. Coordinates go through Double.compare, so NaN equals NaN and 0.0 differs from
     * -0.0. Timestamp, identifier, route type, ferries, paid roads, waypoints and the subclass
     * recordName are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BackupDestinationData that = (BackupDestinationData) o;

        if (Double.compare(that.longitude, longitude) != 0) return false;
        if (Double.compare(that.latitude, latitude) != 0) return false;
        if (districtType != that.districtType) return false;
        if (cityName != null ? !cityName.equals(that.cityName) : that.cityName != null) return false;
        if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null)
            return false;
        if (communityName != null ? !communityName.equals(that.communityName) : that.communityName != null)
            return false;
        if (districtName != null ? !districtName.equals(that.districtName) : that.districtName != null)
            return false;
        if (provinceName != null ? !provinceName.equals(that.provinceName) : that.provinceName != null)
            return false;
        if (poiName != null ? !poiName.equals(that.poiName) : that.poiName != null) return false;
        return aldemanryName != null ? aldemanryName.equals(that.aldemanryName) : that.aldemanryName == null;

    }

    @Nullable
    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }


    /**
     * Uses exactly the fields that equals checks, so equal records hash alike. doubleToLongBits
     * folds each coordinate's 64 bits into an int by XOR-ing the upper and lower halves, which
     * matches how Double.compare treats NaN and signed zero.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        result = cityName != null ? cityName.hashCode() : 0;
        result = 31 * result + (streetName != null ? streetName.hashCode() : 0);
        result = 31 * result + (districtName != null ? districtName.hashCode() : 0);
        result = 31 * result + (provinceName != null ? provinceName.hashCode() : 0);
        result = 31 * result + (communityName != null ? communityName.hashCode() : 0);
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (poiName != null ? poiName.hashCode() : 0);
        result = 31 * result + districtType;
        result = 31 * result + (aldemanryName != null ? aldemanryName.hashCode() : 0);
        return result;
    }

    /**
     * Sorts newest first. With timestamps 200 and 100, the 200 record returns -1 and comes before
     * the other. Equal timestamps return 0, and so does a NaN timestamp, because both comparisons
     * are false.
     */
    @Override
    public int compareTo(BackupDestinationData backupDestinationData) {
        if (this.getTimestamp() > backupDestinationData.getTimestamp()) {
            return -1;
        } else if (this.getTimestamp() < backupDestinationData.getTimestamp()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Chooses the concrete class from the JSON content and hands the same element back to the
     * context to deserialize into it.
     */
    public static class JsonDeserializer implements com.google.gson.JsonDeserializer<BackupDestinationData> {

        @Override
        public BackupDestinationData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // This history type is the result when the element is not an object or has no
            // RecordName key.
            Type type = new TypeToken<BackupHistoryDestinationData>() {
            }.getType();
            if (json instanceof JsonObject) {
                final JsonObject jsonObject = (JsonObject) json;
                // A RecordName of "Dom" or "Praca" selects BackupDestinationData2, and any other
                // name selects the favourite class. For example, {"RecordName":"Dom"} maps to
                // BackupDestinationData2, {"RecordName":"Gym"} to favourites and {"CityName":"X"}
                // to history.
                if (jsonObject.has("RecordName")) {
                    final String recordName = jsonObject.get("RecordName").getAsString();
                    if ("Dom".equals(recordName) || "Praca".equals(recordName)) {
                        type = new TypeToken<BackupDestinationData2>() {
                        }.getType();
                    } else {
                        type = new TypeToken<BackupFavouriteDestinationData>() {
                        }.getType();
                    }
                }
            }
            return context.deserialize(json, type);
        }
    }
}
