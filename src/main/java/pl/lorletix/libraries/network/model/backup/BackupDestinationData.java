/*
 * Holds one backed-up navigation destination: address parts, coordinates, route options and
 * display texts, with JSON keys named by the SerializedName annotations. An instance is filled by
 * the GeocodeDescription constructor, by setters, or from another instance through copyFrom, which
 * also puts defaults in place of a null POI type, advert id, title or subtitle. compareTo orders
 * by timestamp, while equals and hashCode look only at location fields. The nested deserializer
 * picks the concrete subclass from RecordName before Gson fills the fields.
 */
package pl.lorletix.libraries.network.model.backup;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.Arrays;

import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.libraries.network.model.navi.WayPoint;

import app.roadservice.model.PoiType;
import app.backup.model.BackupDefaultDestinationData;
import app.backup.model.BackupFavouriteDestinationData;
import app.backup.model.BackupDestinationData2;

/**
 * Abstract, so Gson and callers work with the three concrete subclasses that JsonDeserializer
 * chooses between.
 */
public abstract class BackupDestinationData implements Comparable<BackupDestinationData> {

	@SerializedName("RecordTimestamp")
	private double timestamp;
	@SerializedName("CityName")
	private String cityName;
	@SerializedName("StreetName")
	private String streetName;
	/**
	 * A Boolean wrapper rather than a primitive, so a record without this key keeps null;
	 * isFerriesEnabled reads null as false.
	 */
	@SerializedName("FerriesEnabled")
	private Boolean ferriesEnabled;
	@SerializedName("RouteType")
	private int routeType;
	@SerializedName("DistrictName")
	private String districtName;
	@SerializedName("ProvinceName")
	private String provinceName;
	@SerializedName("Longitude")
	private double longitude;
	@SerializedName("Latitude")
	private double latitude;
	@SerializedName("POIName")
	private String poiName;
	@SerializedName("PaidRoadsEnabled")
	private Boolean paidRoadsEnabled;
	@SerializedName("DistrictType")
	private int districtType;
	@SerializedName("AldemanryName")
	private String aldemanryName;
	@SerializedName("RecordIdentifier")
	private int recordIdentifier;
	@SerializedName("CommunityName")
	private String communityName;
	@SerializedName("Waypoints")
	private WayPoint[] waypoints;
	@SerializedName("GeocodePoiType")
	private PoiType geocodePoiType;
	@SerializedName("AdvertIdentifier")
	private Long advertIdentifier;
	@SerializedName("Title")
	private String title;
	@SerializedName("Subtitle")
	private String subtitle;




	public void setAdvertIdentifier(Long advertIdentifier) {
		this.advertIdentifier = advertIdentifier;
	}

	public void setAldemanryName(String aldemanryName) {
		this.aldemanryName = aldemanryName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public void setDistrictType(int districtType) {
		this.districtType = districtType;
	}

	/**
	 * With the Boolean overload a null can be stored, while the boolean overload below always
	 * stores a non-null boxed value.
	 */
	public void setFerriesEnabled(Boolean ferries) {
		this.ferriesEnabled = ferries;
	}

	public void setFerriesEnabled(boolean ferries) {
		this.ferriesEnabled = ferries;
	}

	public void setGeocodePoiType(PoiType geocodePoiType) {
		this.geocodePoiType = geocodePoiType;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public void setPaidRoadsEnabled(Boolean paidRoadsEnabled) {
		this.paidRoadsEnabled = paidRoadsEnabled;
	}

	public void setPaidRoadsEnabled(boolean paidRoadsEnabled) {
		this.paidRoadsEnabled = paidRoadsEnabled;
	}

	public void setPoiName(String poiName) {
		this.poiName = poiName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public void setRecordIdentifier(int recordIdentiifier) {
		this.recordIdentifier = recordIdentiifier;
	}

	public void setRouteType(int routeType) {
		this.routeType = routeType;
	}

	public void setStreetName(String streetName) {
		this.streetName = streetName;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTimestamp(double timestamp) {
		this.timestamp = timestamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWaypoints(WayPoint[] waypoints) {
		this.waypoints = waypoints;
	}

	/**
	 * Sorts in descending timestamp order; for example, 5.0 against 3.0 returns -1, so the record
	 * at 5.0 comes first. If either timestamp is NaN, both checks fail and the result is 0.
	 */
	@Override
	public int compareTo(BackupDestinationData another) {
		if (this.getTimestamp() > another.getTimestamp()) {
			return -1;
		} else if (this.getTimestamp() < another.getTimestamp()) {
			return 1;
		}
		return 0;
	}


	/**
	 * Copies every field except recordIdentifier, which keeps this object's value. The waypoints
	 * array reference is assigned, so both objects then share one array.
	 */
	public void copyFrom(BackupDestinationData from) {
		this.timestamp = from.timestamp;
		this.cityName = from.cityName;
		this.streetName = from.streetName;
		this.ferriesEnabled = from.ferriesEnabled;
		this.routeType = from.routeType;
		this.districtName = from.districtName;
		this.provinceName = from.provinceName;
		this.longitude = from.longitude;
		this.latitude = from.latitude;
		this.poiName = from.poiName;
		this.paidRoadsEnabled = from.paidRoadsEnabled;
		this.districtType = from.districtType;
		this.aldemanryName = from.aldemanryName;
		this.communityName = from.communityName;
		this.waypoints = from.waypoints;
		// A null POI type becomes UNKNOWN_POI_TYPE, so after a copy getGeocodePoiType does not
		// return null.
		if (from.geocodePoiType == null) {
			this.geocodePoiType = PoiType.UNKNOWN_POI_TYPE;
		} else {
			this.geocodePoiType = from.geocodePoiType;
		}
		// A missing advert id becomes 0L, so after a copy callers can unbox getAdvertIdentifier
		// without a null check.
		if (from.advertIdentifier != null) {
			this.advertIdentifier = from.advertIdentifier;
		} else {
			this.advertIdentifier = 0L;
		}
		// Null title and subtitle become empty strings here; the GeocodeDescription constructor
		// applies no such default.
		if (from.title != null) {
			this.title = from.title;
		} else {
			this.title = "";
		}
		if (from.subtitle != null) {
			this.subtitle = from.subtitle;
		} else {
			this.subtitle = "";
		}

	}

	public Long getAdvertIdentifier() {
		return advertIdentifier;
	}

	@Nullable
	public String getAldemanryName() {
		return aldemanryName;
	}

	@Nullable
	public String getCityName() {
		return cityName;
	}

	/**
	 * Equality covers only location: both coordinates, districtType and the seven name fields.
	 * Timestamp, record id, route options, waypoints, POI type, advert id, title and subtitle are
	 * ignored. Because getClass is compared, two subclasses with the same location are never
	 * equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BackupDestinationData that = (BackupDestinationData) o;

		// Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
		// the doubleToLongBits hashing below.
		if (Double.compare(that.longitude, longitude) != 0) return false;
		if (Double.compare(that.latitude, latitude) != 0) return false;
		if (districtType != that.districtType) return false;

		if (cityName != null ? !cityName.equals(that.cityName) : that.cityName != null) return false;
		if (streetName != null ? !streetName.equals(that.streetName) : that.streetName != null) return false;
		if (communityName != null ? !communityName.equals(that.communityName) : that.communityName != null)
			return false;
		if (districtName != null ? !districtName.equals(that.districtName) : that.districtName != null)
			return false;
		if (provinceName != null ? !provinceName.equals(that.provinceName) : that.provinceName != null)
			return false;
		if (poiName != null ? !poiName.equals(that.poiName) : that.poiName != null) return false;
		return !(aldemanryName != null ? !aldemanryName.equals(that.aldemanryName) : that.aldemanryName != null);

	}

	@Nullable
	public String getCommunityName() {
		return communityName;
	}

	@Nullable
	public String getDistrictName() {
		return districtName;
	}

	public int getDistrictType() {
		return districtType;
	}

	/**
	 * Hashes exactly the ten fields that equals compares, with the usual multiply-by-31 chaining.
	 * A field added to one method must be added to the other, or equal objects could hash
	 * differently.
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
		// Folds the 64-bit pattern of the double into an int by XOR-ing its high and low halves.
		temp = Double.doubleToLongBits(longitude);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		temp = Double.doubleToLongBits(latitude);
		result = 31 * result + (int) (temp ^ (temp >>> 32));
		result = 31 * result + (poiName != null ? poiName.hashCode() : 0);
		result = 31 * result + districtType;
		result = 31 * result + (aldemanryName != null ? aldemanryName.hashCode() : 0);
		return result;
	}

	public Boolean getFerriesEnabled() {
		return ferriesEnabled;
	}

	public PoiType getGeocodePoiType() {
		return geocodePoiType;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public Boolean getPaidRoadsEnabled() {
		return paidRoadsEnabled;
	}

	@Nullable
	public String getPoiName() {
		return poiName;
	}

	@Nullable
	public String getProvinceName() {
		return provinceName;
	}

	public int getRecordIdentifier() {
		return recordIdentifier;
	}

	public int getRouteType() {
		return routeType;
	}

	@Nullable
	public String getStreetName() {
		return streetName;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public double getTimestamp() {
		return timestamp;
	}

	/**
	 * Leaves out POI type, advert id, title and subtitle.
	 */
	@Override
	public String toString() {
		return "BackupDestinationData{" +
				"timestamp=" + timestamp +
				", cityName='" + cityName + '\'' +
				", streetName='" + streetName + '\'' +
				", ferries=" + ferriesEnabled +
				", routeType=" + routeType +
				", districtName='" + districtName + '\'' +
				", provinceName='" + provinceName + '\'' +
				", longitude=" + longitude +
				", latitude=" + latitude +
				", poiName='" + poiName + '\'' +
				", paidRoadsEnabled=" + paidRoadsEnabled +
				", districtType=" + districtType +
				", aldemanryName='" + aldemanryName + '\'' +
				", recordIdentiifier=" + recordIdentifier +
				", communityName='" + communityName + '\'' +
				", waypoints=" + Arrays.toString(waypoints) +
				'}';
	}

	public String getTitle() {
		return title;
	}

	@Nullable
	public WayPoint[] getWaypoints() {
		return waypoints;
	}

	/**
	 * A null from a missing JSON key is read as false.
	 */
	public boolean isFerriesEnabled() {
		return ferriesEnabled == null ? false : ferriesEnabled;
	}

	/**
	 * A null is read as false, the same as for ferries.
	 */
	public boolean isPaidRoadsEnabled() {
		return paidRoadsEnabled == null ? false : paidRoadsEnabled;
	}

	/**
	 * Chooses the subclass from the "RecordName" property. No such property, or an element that is
	 * not an object, gives BackupDefaultDestinationData. "Dom" or "Praca", matched exactly and
	 * case-sensitively, gives BackupDestinationData2 (your places), and any other name gives
	 * BackupFavouriteDestinationData. A RecordName that is not a primitive, JSON null included,
	 * makes getAsString throw.
	 */
	public static class JsonDeserializer implements com.google.gson.JsonDeserializer<BackupDestinationData> {

		@Override
		public BackupDestinationData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
			// The fallback type, kept when json is not an object or has no RecordName.
			Type backupDestinationDataType = new TypeToken<BackupDefaultDestinationData>() {
			}.getType();

			if (json instanceof JsonObject) {
				JsonObject jsonObject = (JsonObject) json;

				if (jsonObject.has("RecordName")) {
					String keywordName = jsonObject.get("RecordName").getAsString();
					if ("Dom".equals(keywordName) || "Praca".equals(keywordName)) {
						backupDestinationDataType = new TypeToken<BackupDestinationData2>() {
						}.getType();
					} else {
						backupDestinationDataType = new TypeToken<BackupFavouriteDestinationData>() {
						}.getType();
					}
				}
			}

			// Hands off to Gson's context with the chosen subclass type, so the fields are filled
			// by their SerializedName keys. Only the choice of type is made in this method.
			return context.deserialize(json, backupDestinationDataType);
		}
	}

	/**
	 * Maps the geocode data onto the backup fields: the place name goes into streetName, the
	 * region into provinceName, the district into districtName, the quarter into aldemanryName and
	 * the id into recordIdentifier. Ferries, paid roads, route type and waypoints are not set, so
	 * they stay null, 0 and null. A null geoData, place type or coordinates object throws
	 * NullPointerException.
	 */
	public BackupDestinationData(GeocodeDescription geoData) {
		cityName = geoData.getCityName();
		streetName = geoData.getPlaceName();
		poiName = geoData.getPoiName();
		// Stores the numeric value of the place type, which equals and hashCode then compare.
		districtType =geoData.getPlaceType().value();

		provinceName  = geoData.getRegion();
		districtName = geoData.getDistrict();
		aldemanryName = geoData.getQuarter();
		longitude = geoData.getCoordinates().getLongitude();
		latitude = geoData.getCoordinates().getLatitude();
		communityName = geoData.getCommunity();
		recordIdentifier = geoData.getId();
		timestamp = geoData.getRecordTimestamp();
		geocodePoiType = geoData.getGeocodePoiType();
		advertIdentifier = geoData.getAdvertIdentifier();
		title = geoData.getTitle();
		subtitle = geoData.getSubtitle();
	}




	/**
	 * A no-argument constructor that subclasses can chain to and that Gson can use to build an
	 * instance before filling its fields.
	 */
	public BackupDestinationData() {
	}
}
