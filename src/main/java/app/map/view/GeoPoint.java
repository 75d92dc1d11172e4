/*
 * Contract for a mutable latitude and longitude pair that redeclares equals and toString.
 */
package app.map.view;

public interface GeoPoint {
  double getLatitude();

  double getLongitude();

  void setLatitude(double latitude);

  void setLongitude(double longitude);

  boolean equals(Object o);

  String toString();
}
