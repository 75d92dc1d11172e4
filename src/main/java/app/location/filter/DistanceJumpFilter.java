/*
 * Rejects null and any location more than 1000 m from the last accepted one, but only three such
 * jumps in a row; the fourth is accepted and becomes the new reference.
 */
package app.location.filter;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

public class DistanceJumpFilter implements LocationFilter {

  private ILocation lastLocation;
  private int rejectCount = 0;

  @Override
  public boolean accept(ILocation newLocation) {
    if (newLocation == null) return false;

    if (lastLocation != null) {
      if (newLocation.distanceInMeters(lastLocation) > 1000) {
        rejectCount = rejectCount + 1;

        if (rejectCount <= 3) {
          return false;
        } else {
          lastLocation = new PelnodexLocation(newLocation);
        }
      }
    }

    lastLocation = new PelnodexLocation(newLocation);

    // Any accept clears the count.
    rejectCount = 0;

    return true;
  }
}
