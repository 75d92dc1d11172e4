/*
 * Point of interest along a route, filled from a protobuf Record8 or through setters, with no
 * conversion back to a message. The Record8 constructor maps the message's generically named
 * fields onto POI properties; the ommited flag is not read from the message and stays false until
 * setOmmited is called.
 */
package app.gps.model;

import app.proto.messages2.Messages12.Record8;
import app.roadservice.model.PoiServiceType;

import pl.lorletix.libraries.network.model.Coordinates;

public class RoutePoi {
  private long poiId;
  private PoiServiceType poiType;
  private Coordinates position;
  private String name;
  private int rating;
  private boolean hasRating;
  /**
   * Null when the Record8 had no detail.
   */
  private PoiPlace poiPlace;
  private boolean advertisedOnTheMap;
  private int restaurantDiscount;
  private int nearestCheckpointId;
  private boolean advertisedOnTheList;
  /**
   * Only setOmmited changes this; neither constructor sets it.
   */
  private boolean ommited;

  /**
   * Leaves every field at its Java default, so position, name, poiType and poiPlace are null until
   * set.
   */
  public RoutePoi() {
    super();
  }

  public RoutePoi(Record8 poi) {
    // Mapping is offset to poiId, index to poiType, origin to position and tag to name.
    this.poiId = poi.offset;
    // valueOf here takes the integer index, so it is PoiServiceType's own lookup rather than a
    // lookup by enum name.
    this.poiType = PoiServiceType.valueOf(poi.index);
    this.position = new Coordinates(poi.origin);
    this.name = poi.tag;
    // rating comes from getFlags and hasRating from hasFlags, so hasRating tells whether the
    // rating value was present in the message.
    this.rating = poi.getFlags();
    this.hasRating = poi.hasFlags();
    if (poi.detail != null) {
      this.poiPlace = new PoiPlace(poi.detail);
    }
    // active marks map advertising, mode gives the restaurant discount, level the nearest
    // checkpoint id and ready marks list advertising.
    this.advertisedOnTheMap = poi.getActive();
    this.restaurantDiscount = poi.getMode();
    this.nearestCheckpointId = poi.getLevel();
    this.advertisedOnTheList = poi.getReady();
  }

  public String getName() {
    return name;
  }

  public int getNearestCheckpointId() {
    return nearestCheckpointId;
  }

  public long getPoiId() {
    return poiId;
  }

  public PoiPlace getPoiPlace() {
    return poiPlace;
  }

  public PoiServiceType getPoiType() {
    return poiType;
  }

  public Coordinates getPosition() {
    return position;
  }

  public int getRating() {
    return rating;
  }

  public int getRestaurantDiscount() {
    return restaurantDiscount;
  }

  public boolean isAdvertisedOnTheList() {
    return advertisedOnTheList;
  }

  public boolean isAdvertisedOnTheMap() {
    return advertisedOnTheMap;
  }

  /**
   * Mówi, czy dla danego POI ma wartość w polu {@link RoutePoi#rating}
   */
  public boolean hasRating() {
    return hasRating;
  }

  public boolean isOmmited() {
    return ommited;
  }

  public void setAdvertisedOnTheList(boolean advertisedOnTheList) {
    this.advertisedOnTheList = advertisedOnTheList;
  }

  public void setAdvertisedOnTheMap(boolean advertisedOnTheMap) {
    this.advertisedOnTheMap = advertisedOnTheMap;
  }

  public void setHasRating(boolean hasRating) {
    this.hasRating = hasRating;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setNearestCheckpointId(int nearestCheckpointId) {
    this.nearestCheckpointId = nearestCheckpointId;
  }

  public void setOmmited(boolean isOmmited) {
    this.ommited = isOmmited;
  }

  public void setPoiId(long poiId) {
    this.poiId = poiId;
  }

  public void setPoiPlace(PoiPlace poiPlace) {
    this.poiPlace = poiPlace;
  }

  @Override
  public String toString() {
    // Prints every field, poiPlace through its own toString or as null.
    final StringBuilder sb = new StringBuilder("RoutePoi [");

    sb.append("poiId=").append(poiId);
    sb.append(", poiType=").append(poiType);
    sb.append(", position=").append(position);
    sb.append(", name=").append(name);
    sb.append(", rating=").append(rating);
    sb.append(", hasRating=").append(hasRating);
    sb.append(", poiPlace=").append(poiPlace);
    sb.append(", advertisedOnTheMap=").append(advertisedOnTheMap);
    sb.append(", restaurantDiscount=").append(restaurantDiscount);
    sb.append(", nearestCheckpointId=").append(nearestCheckpointId);
    sb.append(", advertisedOnTheList=").append(advertisedOnTheList);
    sb.append(", isOmmited=").append(ommited);

    sb.append("]");

    return sb.toString();
  }

  public void setPoiType(PoiServiceType poiType) {
    this.poiType = poiType;
  }

  public void setPosition(Coordinates position) {
    this.position = position;
  }

  public void setRating(int rating) {
    this.rating = rating;
  }

  public void setRestaurantDiscount(int restaurantDiscount) {
    this.restaurantDiscount = restaurantDiscount;
  }
}
