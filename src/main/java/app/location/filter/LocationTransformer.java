/*
 * Contract for mapping one location to another; AccuracyTransformer returns null to drop one.
 */
package app.location.filter;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationTransformer {
  ILocation transform(ILocation location);
}
