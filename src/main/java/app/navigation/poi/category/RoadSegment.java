/*
 * Road segment that holds an id, an array of GeoPoint positions and a speed limit. Identity rests
 * on the id alone, so segments can be deduplicated by id in hash-based collections.
 */
package app.navigation.poi.category;

import app.map.view.GeoPoint;

public class RoadSegment {
  private long id;
  private GeoPoint[] positions;
  private int speedLimit;

  public long getId() {
    return id;
  }

  public GeoPoint[] getPositions() {
    return positions;
  }

  public int getSpeedLimit() {
    return speedLimit;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setPositions(GeoPoint[] position) {
    this.positions = position;
  }

  /**
   * Two segments with the same id are equal whatever their positions or speed limits.
   */
  @Override
  public boolean equals(Object obj) {
    return obj != null && obj instanceof RoadSegment && id == ((RoadSegment) obj).id;
  }

  /**
   * Folds the 64-bit id into an int by XORing its high and low halves, the same way Long.hashCode
   * does; for example, id 1L<<32 hashes to 1.
   */
  @Override
  public int hashCode() {
    return (int) (id ^ (id >>> 32));
  }

  public void setSpeedLimit(int speedLimit) {
    this.speedLimit = speedLimit;
  }

  @Override
  public String toString() {
    return "RoadSegment [id" + id + ", speedLimit " + speedLimit + "]";
  }
}
