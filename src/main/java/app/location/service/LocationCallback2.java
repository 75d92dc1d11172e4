/*
 * Callbacks for raw coarse and accurate fixes and for GPS being switched on or off.
 */
package app.location.service;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationCallback2 {
  void onCoarseLocation(ILocation location);
  void onGpsEnabledChanged(boolean enabled);
  void onAccurateLocation(ILocation location);
}
