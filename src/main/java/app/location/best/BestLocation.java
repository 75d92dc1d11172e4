package app.location.best;

import android.annotation.TargetApi;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import me.ixnobex.sdk.enums.ProviderType;
import me.ixnobex.sdk.useragent.UserAgent;

/**
 * Best fix found so far. After reset() it holds a placeholder location rather than null.
 */
public class BestLocation {
	public Location location;
	public ProviderType provider;

	public BestLocation() {
		reset();
	}

	// sentinel values mark the location as empty (see isEmpty)
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public void reset() {
		location = new Location(LocationManager.NETWORK_PROVIDER);

		location.setTime(Long.MAX_VALUE);

		if (!UserAgent.isUnsupportedApi()) {
			location.setElapsedRealtimeNanos(Long.MAX_VALUE);
		}

		// Float.MAX_VALUE accuracy is above any smaller coarse accuracy limit.
		location.setAccuracy(Float.MAX_VALUE);
		provider = ProviderType.UNKNOWN;
	}

	/**
	 * null is accepted, and isEmpty() treats null as empty.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}

	public void setProvider(ProviderType provider) {
		this.provider = provider;
	}

	public Location getLocation() {
		return location;
	}

	public ProviderType getProvider() {
		return provider;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public boolean isEmpty() {
		// All placeholder values that reset() set must match. A location that differs in any one of them
		// counts as non-empty.
		return location == null || (location.getAccuracy() == Float.MAX_VALUE &&
				location.getTime() == Long.MAX_VALUE &&
				(UserAgent.isUnsupportedApi() || location.getElapsedRealtimeNanos() == Long.MAX_VALUE));
	}

	@Override
	public String toString() {
		return "location " + location + " provider " + provider;
	}

}
