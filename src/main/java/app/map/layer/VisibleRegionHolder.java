/*
 * Wraps a Mapbox VisibleRegion. The no-argument constructor leaves the region null, so
 * getVisibleRegion() can return null.
 */
package app.map.layer;

import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class VisibleRegionHolder {

  private VisibleRegion visibleRegion;

  public VisibleRegionHolder() {
  }

  public VisibleRegion getVisibleRegion() {
    return visibleRegion;
  }

  public VisibleRegionHolder(VisibleRegion visibleRegion) {
    this.visibleRegion = visibleRegion;
  }
}
