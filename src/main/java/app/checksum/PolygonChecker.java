/*
 * Tests whether a device location lies inside a fixed polygon by casting a line along the
 * location's latitude and counting edge crossings east and west of it. isInside always checks
 * BOUNDARY, and any exception during the test is logged and treated as outside.
 */
package app.checksum;

import android.location.Location;

import me.ixnobex.sdk.data.model.LocationModel;
import me.ixnobex.sdk.util.Log;

public class PolygonChecker {

    /**
     * Vertices are (lat, lng) pairs; the last repeats the first, so the closing edge back to index
     * 0 has zero length and is always skipped.
     */
    private static LocationModel[] BOUNDARY = new LocationModel[]{
            new LocationModel(67.832098, -27.838108),
            new LocationModel(75.141008, 34.625818),
            new LocationModel(45.514361, 42.427086),
            new LocationModel(34.168338, 26.629232),
            new LocationModel(32.561689, -29.062804),
            new LocationModel(67.832098, -27.838108)
    };

    public static boolean isInside(Location location) {
        return isInsidePolygon(BOUNDARY, location);
    }

    // Ray casting: counts edge crossings to the right and to the left of the location
    private static boolean isInsidePolygon(LocationModel[] polygon, Location currentLocation) {
        boolean isInside = false;
        int countR = 0;
        int countL = 0;
        try {
            for (int i = 0; i < polygon.length; i++) {
                LocationModel zero;
                LocationModel next;
                if (i == (polygon.length - 1)) {
                    zero = polygon[i];
                    next = polygon[0];
                } else {
                    zero = polygon[i];
                    next = polygon[i + 1];
                }
                // An edge counts only when its endpoints lie strictly on opposite sides of the
                // location's latitude; a vertex exactly on that latitude makes the product zero
                // and skips the edge.
                if ((zero.getLat() - currentLocation.getLatitude()) * (next.getLat() - currentLocation.getLatitude()) >= 0) {
                    continue;
                } else {
                    double lng = zero.getLng() - next.getLng();
                    double longitudeX;
                    // A vertical edge crosses at its own longitude; otherwise lat = a*lng + b is
                    // solved for lng. a is never zero here, since edges with equal latitudes were
                    // skipped above.
                    if (lng == 0) {
                        longitudeX = zero.getLng();
                    } else {
                        double a = (zero.getLat() - next.getLat()) / lng;
                        double b = (zero.getLat() - a * zero.getLng());
                        longitudeX = (currentLocation.getLatitude() - b) / a;
                    }
                    if (longitudeX > currentLocation.getLongitude()) {
                        countR++;
                    } else {
                        countL++;
                    }
                }
            }
            // Both counts must be odd: a point inside a convex region gets countR=1, countL=1,
            // while a point west of it gets countR=2, countL=0.
            if ((countR % 2) > 0 && (countL % 2) > 0) {
                isInside = true;
            }
        } catch (Exception e) {
            Log.e(e);
        }
        return isInside;
    }
}
