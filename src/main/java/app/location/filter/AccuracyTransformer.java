/*
 * Drops a location, returning null, when its accuracy value exceeds the threshold or its reported
 * speed exceeds 100. Otherwise it returns a PelnodexLocation copy whose provider has this
 * transformer's name appended. Each accepted copy is remembered, so a later location with speed
 * under 1.4 takes over the previous bearing; an instance therefore holds state between calls.
 */
package app.location.filter;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

public class AccuracyTransformer implements LocationTransformer {

  public static final String PROVIDER_COARSE = "coarse";
  public static final String PROVIDER_ACCURATE = "accurate";

  private final int accuracyThreshold;
  private final String providerName;

  private ILocation lastLocation;

  public AccuracyTransformer(int accuracyThreshold, String providerName) {
    this.accuracyThreshold = accuracyThreshold;
    this.providerName = providerName;
  }

  @Nullable
  @Override
  public ILocation transform(ILocation location) {
    ILocation newLocation = new PelnodexLocation(location);

    // A rejection changes the caller's object, not a copy: provider "p" becomes "p: accuracy too
    // low".
    if (location.getAccuracy() > accuracyThreshold) {
      location.setProvider(location.getProvider() + ": accuracy too low");

      return null;
    }

    if (location.hasSpeed()) {
      if (location.getSpeed() > 100.0f) {
        location.setProvider(location.getProvider() + ": speed too big");

        return null;
      }
    }

    if (lastLocation != null) {
      if (location.getSpeed() < 1.4) {
        newLocation.setBearing(lastLocation.getBearing());
      }
    }

    String provider = location.getProvider() + ": " + providerName;
    newLocation.setProvider(provider);
    // The returned copy and the input end up with the same provider, e.g. "p: coarse" for
    // providerName "coarse".
    location.setProvider(provider);

    lastLocation = new PelnodexLocation(newLocation);

    return newLocation;
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface Marker {
  }
}
