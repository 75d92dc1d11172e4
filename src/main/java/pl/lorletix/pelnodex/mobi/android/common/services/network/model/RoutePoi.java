/*
 * Holds one point of interest along a route, converted from a PoiMessage. It carries an id, a
 * service type, a position, a name, a rating, optional place details, advertising flags, a
 * discount and the nearest checkpoint id. It also carries isOmmited, which only its setter
 * changes. The no-argument constructor plus setters lets callers build or adjust instances without
 * a message.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import pl.lorletix.protocol.nano.messages.ProtocolMessages;
import app.roadservice.model.PoiServiceType;

public class RoutePoi {
	private long poiId;
	private PoiServiceType poiType;
	private Coordinates position;
	private String name;
	/**
	 * Read it together with hasRating, which the message constructor copies from the message's
	 * hasRating().
	 */
	private int rating;
	private boolean hasRating;
	/**
	 * Stays null when the message has no place, so callers must check before use.
	 */
	private PoiPlace poiPlace;
	private boolean advertisedOnTheMap;
	private int restaurantDiscount;
	private int nearestCheckpointId;
	private boolean advertisedOnTheList;

	// additional field, not in proto file
	private boolean isOmmited;

	/**
	 * Leaves every field at its Java default (zero, false or null) for filling through setters.
	 */
	public RoutePoi() {

	}

	public RoutePoi(ProtocolMessages.PoiMessage poiMessage) {
		this.poiId = poiMessage.id;
		// The int type code is mapped through PoiServiceType.valueOf, and the position message is
		// wrapped in a new Coordinates.
		this.poiType = PoiServiceType.valueOf(poiMessage.poiType);
		this.position = new Coordinates(poiMessage.position);
		this.name = poiMessage.name;
		this.rating = poiMessage.getRating();
		this.hasRating = poiMessage.hasRating();
		if (poiMessage.place != null)
			this.poiPlace = new PoiPlace(poiMessage.place);
		this.advertisedOnTheMap = poiMessage.isAdvertisedOnTheMap();
		this.restaurantDiscount = poiMessage.getRestaurantDiscount();
		this.nearestCheckpointId = poiMessage.getNearestCheckpointId();
		this.advertisedOnTheList = poiMessage.isAdvertisedOnTheList();
	}

	public long getPoiId() {
		return poiId;
	}

	public PoiServiceType getPoiType() {
		return poiType;
	}

	public Coordinates getPosition() {
		return position;
	}

	public String getName() {
		return name;
	}

	public int getRating() {
		return rating;
	}

	public boolean isHasRating() {
		return hasRating;
	}

	public PoiPlace getPoiPlace() {
		return poiPlace;
	}

	public boolean isAdvertisedOnTheMap() {
		return advertisedOnTheMap;
	}

	public int getRestaurantDiscount() {
		return restaurantDiscount;
	}

	public int getNearestCheckpointId() {
		return nearestCheckpointId;
	}

	public boolean isAdvertisedOnTheList() {
		return advertisedOnTheList;
	}

	/**
	 * False unless setOmmited has been called with true, since neither constructor sets it.
	 */
	public boolean isOmmited() {
		return isOmmited;
	}

	public void setPoiId(long poiId) {
		this.poiId = poiId;
	}

	public void setPoiType(PoiServiceType poiType) {
		this.poiType = poiType;
	}

	public void setPosition(Coordinates position) {
		this.position = position;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setHasRating(boolean hasRating) {
		this.hasRating = hasRating;
	}

	public void setPoiPlace(PoiPlace poiPlace) {
		this.poiPlace = poiPlace;
	}

	public void setAdvertisedOnTheMap(boolean advertisedOnTheMap) {
		this.advertisedOnTheMap = advertisedOnTheMap;
	}

	public void setRestaurantDiscount(int restaurantDiscount) {
		this.restaurantDiscount = restaurantDiscount;
	}

	public void setNearestCheckpointId(int nearestCheckpointId) {
		this.nearestCheckpointId = nearestCheckpointId;
	}

	public void setAdvertisedOnTheList(boolean advertisedOnTheList) {
		this.advertisedOnTheList = advertisedOnTheList;
	}

	public void setOmmited(boolean isOmmited) {
		this.isOmmited = isOmmited;
	}

	@Override
	public String toString() {
		return "RoutePoi [poiId=" + poiId + ", poiType=" + poiType + ", position=" + position + ", name=" + name + ", rating=" + rating + ", hasRating="
				+ hasRating + ", poiPlace=" + poiPlace + ", advertisedOnTheMap=" + advertisedOnTheMap + ", restaurantDiscount=" + restaurantDiscount
				+ ", nearestCheckpointId=" + nearestCheckpointId + ", advertisedOnTheList=" + advertisedOnTheList + ", isOmmited=" + isOmmited + "]";
	}
}
