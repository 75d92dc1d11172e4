/*
 * Declares a location-processing stage with separate initialize and uninitialize calls.
 */
package app.location.filter;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationProcessor {

  ILocation process(ILocation location);

  void initialize();

  void uninitialize();
}
