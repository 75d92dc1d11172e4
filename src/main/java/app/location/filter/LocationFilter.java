/*
 * Contract for filters: accept tells whether a location is kept.
 */
package app.location.filter;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationFilter {
  boolean accept(ILocation location);
}
