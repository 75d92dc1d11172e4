/*
 * Mutable map point that pairs Coordinates with an ARGB color int, which defaults to Color.GRAY.
 * Equality and hashing use both fields, so changing either field while the point is in a
 * hash-based set or map key breaks lookups for it.
 */
package app.map.point;

import android.graphics.Color;

import pl.lorletix.libraries.network.model.Coordinates;

public class MapPoint {

  private Coordinates coordinates;
  private int color;

  public MapPoint() {
    coordinates = new Coordinates();
    color = Color.GRAY;
  }

  /**
   * The color defaults to gray, and the coordinates are stored as given.
   */
  public MapPoint(Coordinates coordinates) {
    this.coordinates = coordinates;
    color = Color.GRAY;
  }

  public MapPoint(Coordinates coordinates, int color) {
    this.coordinates = coordinates;
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  public Coordinates getCoordinates() {
    return coordinates;
  }

  public void setColor(int color) {
    this.color = color;
  }

  public void setCoordinates(Coordinates coordinates) {
    this.coordinates = coordinates;
  }

  /**
   * Requires an exact class match, so a subclass instance never equals a MapPoint. Null
   * coordinates are equal only to null coordinates.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    MapPoint mapPoint = (MapPoint) o;

    if (color != mapPoint.color) return false;
    return coordinates != null ? coordinates.equals(mapPoint.coordinates) : mapPoint.coordinates == null;

  }

  /**
   * Stays consistent with equals: null coordinates hash as 0, and the color is then added after
   * multiplying by 31.
   */
  @Override
  public int hashCode() {
    int result = coordinates != null ? coordinates.hashCode() : 0;
    result = 31 * result + color;
    return result;
  }

  /**
   * Prints only the coordinates, so points that differ only in color print the same.
   */
  @Override
  public String toString() {
    return "MapPoint{" + coordinates.toString() + '}';
  }
}
