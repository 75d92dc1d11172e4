/*
 * Reads a Record11 protobuf into a place description with an id, place type, street, several area
 * names, a label and a list of local city names. All values are read once in the constructor and
 * exposed only through getters.
 */
package app.gps.model;

import java.util.ArrayList;
import java.util.List;

import app.proto.messages2.Messages12.KeyValue;
import app.proto.messages2.Messages12.Record11;
import app.roadservice.model.StreetPlaceType;

/**
 * 
 * Klasa przechowująca dane o miejscciowości np. Warszawa
 * 
 */
public class PoiPlace {

	private long placeId;
	private StreetPlaceType type;
	private String streetName;

	private String label;
	private String country;
	private String cityName;

	private String districtName;
	private String quarter;
	private String regionName;
	private String communityName;

	private List<LocalCityName> localCityNames;

	/**
	 * Record11 fields map by position, not by name: label to cityName, duration to placeId, count
	 * to type via StreetPlaceType.valueOf, source to streetName, target to quarter, detail to
	 * regionName, owner to districtName, tag to communityName, region to label.
	 */
	public PoiPlace(Record11 poi) {
		this.cityName = poi.getLabel();
		this.placeId = poi.getDuration();
		this.type = StreetPlaceType.valueOf(poi.getCount());
		this.streetName = poi.getSource();
		this.quarter = poi.getTarget();
		this.regionName = poi.getDetail();
		this.districtName = poi.getOwner();
		this.communityName = poi.getTag();
		this.label = poi.getRegion();

		// Builds one LocalCityName per KeyValue item, in message order; with no items the list is
		// empty, not null. getLocalCityNames returns this same list, so callers can change it.
		localCityNames = new ArrayList<LocalCityName>();

		for (KeyValue localCity : poi.items) {
			localCityNames.add(new LocalCityName(localCity));
		}

	}

	public String getCityName() {
		return cityName;
	}

	public String getCommunityName() {
		return communityName;
	}

	public String getCountry() {
		return country;
	}

	public String getDistrictName() {
		return districtName;
	}

	public String getLabel() {
		return label;
	}

	public List<LocalCityName> getLocalCityNames() {
		return localCityNames;
	}

	public long getPlaceId() {
		return placeId;
	}

	public String getQuarter() {
		return quarter;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getStreetName() {
		return streetName;
	}

	public StreetPlaceType getType() {
		return type;
	}

	@Override
	public String toString() {
		return "PoiPlace [cityName=" + cityName + ", placeId=" + placeId + ", type=" + type + ", streetName=" + streetName + ", quarter=" + quarter + ", regionName="
				+ regionName + ", districtName=" + districtName + ", communityName=" + communityName + ", label=" + label + ", country=" + country + ", localCityName="
				+ localCityNames + "]";
	}

}
