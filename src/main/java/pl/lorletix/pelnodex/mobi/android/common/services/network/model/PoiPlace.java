/*
 * Snapshot of a place taken from a PoiPlaceMessage. It holds the city, street, quarter, region,
 * district, community, label, country, id, a PlaceType and a list of local city names. All values
 * are copied once in the constructor and exposed through getters; there are no setters.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.protocol.mobile.messages.ProtocolMessages;
import app.roadservice.model.PlaceType;

public class PoiPlace {

    private String cityName;
    private long placeId;
    private PlaceType type;
    private String streetName;
    private String quarter;
    private String regionName;
    private String districtName;
    private String communityName;
    private String label;
    private String country;
    /**
     * Built once in the constructor. getLocalCityName returns this same list, so any change a
     * caller makes to it is visible through this object.
     */
    private List<LocalCityName> localCityName;

    public PoiPlace(ProtocolMessages.PoiPlaceMessage msg) {
        super();
        this.cityName = msg.getCityName();
        this.placeId = msg.getPlaceId();
        this.type = PlaceType.valueOf(msg.getType());
        this.streetName = msg.getStreetName();
        this.quarter = msg.getQuarter();
        this.regionName = msg.getRegionName();
        this.districtName = msg.getDistrictName();
        this.communityName = msg.getCommunityName();
        this.label = msg.getLabel();
        this.country = msg.getCountry();
        localCityName = new ArrayList<>();
        // Reads the repeated field directly. Each entry becomes one LocalCityName in the same
        // order, and an empty array leaves the list empty.
        for(ProtocolMessages.LocalCityNameMessage message : msg.localCityNames) {
        	localCityName.add(new LocalCityName(message));
        }
    }

    public String getCityName() {
        return cityName;
    }

    public long getPlaceId() {
        return placeId;
    }

    public PlaceType getType() {
        return type;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getQuarter() {
        return quarter;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getLabel() {
        return label;
    }

    public String getCountry() {
        return country;
    }

    public List<LocalCityName> getLocalCityName() {
        return localCityName;
    }

    @Override
    public String toString() {
        // Includes the local city names through the list's own toString, which calls
        // LocalCityName.toString for each entry.
        return "PoiPlace [cityName=" + cityName + ", placeId=" + placeId + ", type=" + type + ", streetName=" + streetName + ", quarter=" + quarter + ", regionName=" + regionName + ", districtName="
                + districtName + ", communityName=" + communityName + ", label=" + label + ", country=" + country + ", localCityName=" + localCityName + "]";
    }

}
