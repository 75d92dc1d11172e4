/*
 * Rejects fixes whose speed times 3.6 exceeds 360 or that lie over 100 m from the anchor fix,
 * until a fourth such fix in a row is accepted as the new anchor. Fixes within 10 m of the anchor
 * are accepted only four times, the fourth with its speed set to 0; a fix 10 m or more away resets
 * the count so the next fix becomes the anchor.
 */
package app.gps.samples;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.location.filter.LocationFilter;

public class LocationNoiseFilter implements LocationFilter {
    private static final int STABLE_COUNT = 5;
    private static final int STABLE_DISTANCE = 10;

    private static int MAX_OUTLIER_COUNT = 3;
    private static int MAX_SPEED_KMH = 360;
    private static int MAX_JUMP_DISTANCE = 100;

    private ILocation lastAcceptedLocation;


    private int acceptedCount = 0;
    private int outlierCount = 0;

    @Override
    public boolean accept(ILocation location) {
        if (acceptedCount == 0) {
            lastAcceptedLocation = new PelnodexLocation(location);
            ++acceptedCount;
            return true;
        }

        if (location.getSpeed() * 3.6f > MAX_SPEED_KMH || location.distanceInMeters(lastAcceptedLocation) > MAX_JUMP_DISTANCE) {
            ++outlierCount;
            if (outlierCount > MAX_OUTLIER_COUNT) {
                lastAcceptedLocation = new PelnodexLocation(location);
                outlierCount = 0;
                return true;
            } else {
                return false;
            }
        }

        outlierCount = 0;

        int dist = lastAcceptedLocation.distanceInMeters(location);
        if (dist >= STABLE_DISTANCE) {
            acceptedCount = 0;
            return true;
        }

        if (dist < STABLE_DISTANCE && acceptedCount < STABLE_COUNT) {
            if (acceptedCount == STABLE_COUNT - 1) {
                // This changes the caller's location object.
                location.setSpeed(0);
            }

            ++acceptedCount;
            return true;
        }

        return false;
    }
}
