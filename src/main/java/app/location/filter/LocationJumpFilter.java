/*
 * Holds back small movements around a reference location. After a reference is set, the next four
 * locations within 10 m are accepted and then further ones are rejected, until a move beyond 10 m
 * resets the count. A change in whether speed is present, or an INACTIVE state in
 * LastLocationStore, bypasses the check.
 */
package app.location.filter;

import app.events2.LastLocationStore;
import app.location.status.StatusHolder;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

public class LocationJumpFilter implements LocationFilter {

  private static final int jumpThreshold = 10;
  private static final int maxSkipCount = 5;

  private ILocation lastLocation;
  private int skipCount = 0;

  @Override
  public boolean accept(ILocation newLocation) {
    // This resets the reference but leaves skipCount as it is.
    if (lastLocation != null && (lastLocation.hasSpeed() != newLocation.hasSpeed())) {
      lastLocation = new PelnodexLocation(newLocation);

      return true;
    }

    if (LastLocationStore.INSTANCE.getState() == StatusHolder.Status2.INACTIVE) {
      return true;
    }

    if (skipCount == 0) {
      lastLocation = new PelnodexLocation(newLocation);

      skipCount = skipCount + 1;

      return true;
    }

    int distance = lastLocation.distanceInMeters(newLocation);

    // The reference is not moved here; the zero count makes the next call adopt a new one.
    if (distance > jumpThreshold) {
      skipCount = 0;

      return true;
    }

    // A distance of exactly 10 m fails both tests and is rejected.
    if (distance < jumpThreshold && skipCount < maxSkipCount) {
      // on the last allowed skip the location is marked as stationary and network-sourced
      if (skipCount == maxSkipCount - 1) {
        newLocation.setSpeed(0.0f);
        newLocation.setNetworkSourced(true);
      }

      skipCount = skipCount + 1;

      return true;
    }

    return false;
  }
}
