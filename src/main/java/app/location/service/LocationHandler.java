/*
 * A single callback that receives one location at a time.
 */
package app.location.service;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationHandler {
  void handleLocation(ILocation location);
}
