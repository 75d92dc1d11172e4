package app.location.filter;

import app.clock.Clock2;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

/**
 * Replaces a location's time with the injected clock's time.
 */
public class TimeStampTransformer implements LocationTransformer {

  private final Clock2 timeProvider;

  public TimeStampTransformer(Clock2 timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public ILocation transform(ILocation location) {
    ILocation newLocation = new PelnodexLocation(location);

    // The clock's time replaces whatever time the fix carried.
    newLocation.setTime(timeProvider.getTime());

    return newLocation;
  }
}
