/*
 * Holds a segment's two endpoints and gives compass bearings along it both ways, each normalized
 * to 0 up to under 360 degrees. The forward bearing runs from the first point to the second, and
 * the reverse runs from the second back to the first.
 */
package app.geo.bearing;

import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.events.model.SimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;

public class SegmentBearing {
    private ISimpleLocation from;
    private ISimpleLocation to;

    /**
     * Leaves both endpoints null, and every bearing getter dereferences them.
     */
    public SegmentBearing() {

    }

    public SegmentBearing(Coordinates current, Coordinates nextPolyCoors) {
        from = new SimpleLocation(current.getLatitude(), current.getLongitude());
        to = new SimpleLocation(nextPolyCoors.getLatitude(), nextPolyCoors.getLongitude());
    }

    public float[] getBearings() {
        // Adding 360 before the modulo turns a negative bearing such as -90 into 270.
        float bearing = (float) ((from.toAndroidLocation().bearingTo(to.toAndroidLocation()) + 360d) % 360d);
        float reverseBearing = (float) ((to.toAndroidLocation().bearingTo(from.toAndroidLocation()) + 360d) % 360d);
        return new float[] {
                bearing,
                reverseBearing
        };
    }

    public float getReverseBearing() {
        return (float) ((to.toAndroidLocation().bearingTo(from.toAndroidLocation()) + 360d) % 360d);
    }

    public float getBearing() {
        return (float) ((from.toAndroidLocation().bearingTo(to.toAndroidLocation()) + 360d) % 360d);
    }
}
