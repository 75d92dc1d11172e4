/*
 * Wraps a Location and derives a geohash whose length shrinks as the reported accuracy worsens, so
 * a coarse fix gets a coarse cell. When unparceled, only the Location fields are read and the
 * geohash is recomputed from them.
 */
package cloud.priravo.sdk.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import ch.hsr.geohash.GeoHash;

public class GeoHashLocation extends Location {

    // Accuracy thresholds in meters, from the finest to the coarsest geohash precision.
    public static final float[] ACCURACY_THRESHOLDS = new float[] { 19f, 76f, 610f, 2400f, 20000f, 78000f, 630000f, 2500000f, 5000000f };

    private String geohash;

    public GeoHashLocation(Location location) {
        super(location);

        // Index i maps to precision 9 - i; for example, an accuracy of 500 m fails 19 and 76 but
        // meets 610 at i = 2, giving a 7-character geohash.
        for (int i = 0; i < ACCURACY_THRESHOLDS.length; i++) {
            if (location.getAccuracy() <= ACCURACY_THRESHOLDS[i]) {
                geohash = GeoHash.geoHashStringWithCharacterPrecision(location.getLatitude(), location.getLongitude(), ACCURACY_THRESHOLDS.length - i);
                return;
            }
        }

        // An accuracy above 5000000 m, or NaN, fails every comparison and falls through to the
        // coarsest, single-character geohash.
        geohash = GeoHash.geoHashStringWithCharacterPrecision(location.getLatitude(), location.getLongitude(), 1);
    }

    public String getGeohash() {
        return geohash;
    }

    public static final Parcelable.Creator<GeoHashLocation> CREATOR = new Parcelable.Creator<GeoHashLocation>() {

        @Override
        public GeoHashLocation createFromParcel(Parcel in) {
            Location location = Location.CREATOR.createFromParcel(in);
            return new GeoHashLocation(location);
        }

        @Override
        public GeoHashLocation[] newArray(int size) {
            return new GeoHashLocation[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
