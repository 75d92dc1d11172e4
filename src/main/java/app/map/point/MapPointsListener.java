/*
 * Notified when map points are cleared or when a new list of points arrives.
 */
package app.map.point;

import java.util.List;

public interface MapPointsListener {

  void onCleared();

  void onPointsUpdated(List<MapPoint> mapPoints);
}
