/*
 * Tracks europe mode from incoming locations. The value starts from the EUROPE_MODE preference and
 * flips only when a real, non-empty location lands on the other side of the PolygonChecker
 * boundary. The controller owns a PassiveLocationProvider, which the start and stop methods
 * connect and disconnect.
 */
package app.location.provider;

import android.content.Context;
import android.location.Location;

import app.checksum.PolygonChecker;

import me.ixnobex.sdk.pref.Pref;
import me.ixnobex.sdk.pref.PrefType;
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener;
import me.ixnobex.sdk.util.Log;

public class LocationController {

    private Context context;
    private PassiveLocationProvider passiveProvider;
    /**
     * Cached copy of the EUROPE_MODE preference, read once at construction; each flip writes the
     * field and the preference together so the two stay equal.
     */
    private boolean europeMode;

    public LocationController(Context context, LocationProvidersListener passiveLocationProvidersListener) {
        this.context = context;
        passiveProvider = new PassiveLocationProvider(context, passiveLocationProvidersListener);
        europeMode = Pref.getPreferences(context).getBoolean(PrefType.EUROPE_MODE);
    }

    public void startLocationUpdates() {
        passiveProvider.connect();
    }

    public void stopLocationUpdates() {
        passiveProvider.disconnect();
    }

    // Switches europe mode on or off; a mocked location always turns it off.
    public void onLocationReached(Location location, boolean isMock) {
        Log.d("LocationReachedListener " + location + " mock enabled " + isMock);
        // A location counts as empty only when both coordinates are zero; updates are then
        // requested again and the mode is left unchanged.
        if (location == null || (location.getLatitude() == 0 && location.getLongitude() == 0)) {
            Log.d("LocationReachedListener location null or empty");
            startLocationUpdates();
            return;
        }
        Log.d("LocationReachedListener EUROPE_MODE " + europeMode);
        if (europeMode) {
            // Example: with the mode on, a mocked location or one outside the polygon sets both
            // the field and the preference to false; a real location inside leaves them as they
            // are.
            if (isMock || !PolygonChecker.isInside(location)) {
                Log.d("LocationReachedListener EUROPE_MODE aktywacja trybu po za europa");
                europeMode = false;
                Pref.getPreferences(context).setBoolean(PrefType.EUROPE_MODE, false);
            }
        } else {
            // A mocked location never switches the mode on, even when it lies inside the polygon.
            if (!isMock && PolygonChecker.isInside(location)) {
                Log.d("LocationReachedListener EUROPE_MODE aktywacja trybu europejskiego");
                europeMode = true;
                Pref.getPreferences(context).setBoolean(PrefType.EUROPE_MODE, true);
            }
        }

    }

}
