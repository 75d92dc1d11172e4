/*
 * Builds a new PelnodexLocation from each location and sets its time from the injected Clock. The
 * clock, not the source of the location, therefore decides the timestamp the caller receives.
 */
package app.location.filter;

import app.clock.Clock;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

public class TimeStampTransformer implements LocationTransformer {

  private final Clock timeProvider;

  public TimeStampTransformer(Clock timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ILocation transform(ILocation location) {
    ILocation newLocation = new PelnodexLocation(location);

    newLocation.setTime(timeProvider.getTime());

    return newLocation;
  }
}
