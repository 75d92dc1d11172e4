/*
 * Keeps one position fix in plain fields behind the ILocation interface. A fix can be built from
 * an Android Location, another ILocation, a NaviLocation, a provider name or a Parcel. getLocation
 * and getCoordinates turn it back into other types. The Parcel constructor and writeToParcel must
 * agree on field order. distanceTo runs its own iterative ellipsoid calculation, while compareTo
 * delegates to GeoMath.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.navigation.location.NaviLocation;
import pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;
import app.geocode2.GeoMath;

/**
 * ILocation held in plain fields. A constructor given null returns at once, leaving the declared
 * defaults: zeros, false flags and provider "PelnodexLocation".
 */
public class PelnodexLocation implements ILocation {

    private long time = 0;
    private double latitude = 0, longitude = 0, altitude = 0;
    private float speed = 0, bearing = 0, accuracy = 0;
    private boolean bearingKnown = false, speedKnown = false, fromMockProvider = false, locked = false;
    /**
     * Kept only when the Location, ILocation or NaviLocation constructor is given null; every
     * other path replaces it.
     */
    private String provider = "PelnodexLocation";

    /**
     * The no-argument form marks the provider as "FROM BACKUP" and leaves all numbers at zero.
     */
    public PelnodexLocation() {
        provider = "FROM BACKUP";
    }

    /**
     * Only the provider is set, and a null argument is stored as null.
     */
    public PelnodexLocation(String provider) {
        this.provider = provider;
    }

    /**
     * Copies each value from the Android fix, taking speed and bearing validity from hasSpeed and
     * hasBearing; locked stays false.
     */
    public PelnodexLocation(Location location) {
        if (location == null) return;
        provider = location.getProvider();
        time = location.getTime();
        accuracy = location.getAccuracy();
        bearing = location.getBearing();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        speedKnown = location.hasSpeed();
        bearingKnown = location.hasBearing();
        speed = location.getSpeed();
        fromMockProvider = location.isFromMockProvider();
    }

    /**
     * Makes the same copy from any ILocation through its interface getters; locked stays false.
     */
    public PelnodexLocation(ILocation location) {
        if (location == null) return;
        provider = location.getProvider();
        time = location.getTime();
        accuracy = location.getAccuracy();
        bearing = location.getBearing();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        altitude = location.getAltitude();
        speed = location.getSpeed();
        speedKnown = location.hasSpeed();
        bearingKnown = location.hasBearing();
        fromMockProvider = location.isFromMockProvider();
    }

    /**
     * Fixes from navigation get provider "FromNavi" and altitude 0, and both validity flags are
     * forced true whatever the values are; the mock flag stays false.
     */
    public PelnodexLocation(NaviLocation loc) {
        if (loc == null) return;
        provider = "FromNavi";
        time = loc.getTime();
        accuracy = loc.getAccuracy();
        bearing = loc.getBearing();
        latitude = loc.getLatitude();
        longitude = loc.getLongitude();
        altitude = 0;
        speedKnown = true;
        bearingKnown = true;
        speed = loc.getSpeed();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public float getBearing() {
        return bearing;
    }

    @Override
    public float getAccuracy() {
        return accuracy;
    }

    @Override
    public double getAltitude() {
        return altitude;
    }

    @Override
    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    @Override
    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void setHasBearing(boolean hasBearing) {
        this.bearingKnown = hasBearing;
    }

    @Override
    public void setLatitude(double latitude) {
        this.latitude = latitude;

    }

    @Override
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String getProvider() {
        return provider;
    }

    @Override
    public void setProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    @Override
    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Returns GeoMath.distanceMetersDouble cast to int, which truncates toward zero, so points closer
     * than one unit compare as 0.
     */
    @Override
    public int compareTo(ILocation another) {
        return (int) GeoMath.distanceMetersDouble(this, another);
    }

    @Override
    public float distanceTo(ILocation dest) {
        // Initial bearing from this location to dest in degrees, by Vincenty's formula on the WGS84 ellipsoid
        double f = 0.0033528106718309896; // flattening
        double Phi1 = latitude * Math.PI / 180.0;
        double Phi2 = dest.getLatitude() * Math.PI / 180.0;
        double Lambda1 = longitude * Math.PI / 180.0;
        // L is the longitude difference in radians; for example, going from 19.0 to 21.0 degrees
        // gives about 0.0349.
        double L = dest.getLongitude() * Math.PI / 180.0 - Lambda1;
        // Reduced latitudes, 0.996647189328169 is 1 - f
        double U1 = Math.atan(Math.tan(Phi1) * 0.996647189328169);
        double U2 = Math.atan(0.996647189328169 * Math.tan(Phi2));
        double cosU1 = Math.cos(U1);
        double cosU2 = Math.cos(U2);
        double sinU1 = Math.sin(U1);
        double sinU2 = Math.sin(U2);
        // These products are computed once because every pass of the loop reuses them.
        double cosU1cosU2 = cosU1 * cosU2;
        double sinU1sinU2 = sinU1 * sinU2;
        // The iteration starts from L as its first guess for lambda.
        double LambdaP = L;
        int iterate = 0;
        // These are declared outside the loop so the final bearing uses the values from the last
        // pass. atan2 keeps the result between -180 and 180 degrees, so a dest due north on the
        // same meridian gives 0 and one due south gives 180.
        double cosLambda = 0, sinLambda = 0;
        // The loop runs at most 20 passes; if it has not converged by then, the last computed sine
        // and cosine are used anyway.
        while (iterate < 20) {
            cosLambda = Math.cos(LambdaP);
            sinLambda = Math.sin(LambdaP);
            double sinSigmaX = cosU2 * sinLambda;
            double sinSigmaY = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(sinSigmaX * sinSigmaX + sinSigmaY * sinSigmaY);
            double cosSigma = sinU1sinU2 + cosU1cosU2 * cosLambda;
            double sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Coincident points give sinSigma 0, so sinAlpha is set to 0 instead of dividing by
            // zero.
            if (sinSigma == 0)
                sinAlpha = 0;
            else
                sinAlpha = cosU1cosU2 * sinLambda / sinSigma;
            // cosSqAlpha reaches 0 when sinAlpha is plus or minus 1, which is the equatorial case
            // guarded below.
            double cosSqAlpha = 1 - sinAlpha * sinAlpha;
            double cos2SigmaM;
            if (cosSqAlpha == 0)
                cos2SigmaM = 0; // Equatorial line
            else
                cos2SigmaM = cosSigma - sinU1sinU2 * 2 / cosSqAlpha;
            // C is the flattening correction. With cosSqAlpha 1 it is f/16*(f+4), about 0.00084.
            double C = (f / 16) * cosSqAlpha * ((4 - cosSqAlpha * 3) * f + 4);
            double LambdaPP = L + (1 - C) * f * sinAlpha * (sigma + sinSigma * C * (cos2SigmaM + C * cosSigma * (2 * cos2SigmaM * cos2SigmaM + -1)));
            // The loop stops when the relative change falls below 1e-12. When LambdaPP and LambdaP
            // are both 0, as for points on one meridian, the quotient is NaN and the test fails,
            // so all 20 passes run with the same result.
            if (Math.abs((LambdaPP - LambdaP) / LambdaPP) < 1e-12)
                break;
            iterate++;
            LambdaP = LambdaPP;
        }
        // 57.29577951308232 converts radians to degrees
        return (float) ((float) Math.atan2(cosU2 * sinLambda, cosU1 * sinU2 - sinU1 * cosU2 * cosLambda) * 57.29577951308232);
    }

    @Override
    public void setHasSpeed(boolean speedKnown) {
        this.speedKnown = speedKnown;
    }

    @Override
    public void setFromMockProvider(boolean fromMockProvider) {
        this.fromMockProvider = fromMockProvider;
    }

    @Override
    public boolean hasBearing() {
        return bearingKnown;
    }

    @Override
    public boolean hasSpeed() {
        return speedKnown;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public Coordinates getCoordinates() {
        // A new Coordinates is built from this object on every call.
        return new Coordinates(this);
    }

    @Override
    public boolean isFromMockProvider() {
        return fromMockProvider;
    }

    @Override
    public Location getLocation() {
        // The Location gets the fixed provider "StandardLocation" rather than the stored provider.
        // Only the seven numeric values are copied across, and each call makes a new object.
        Location location = new Location("StandardLocation");
        location.setBearing(bearing);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
        location.setSpeed(speed);
        location.setTime(time);
        return location;
    }

    @Override
    public String toString() {
        // Altitude and the flags are left out of this text.
        return "PelnodexLocation{" +
                "time=" + time +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", bearing=" + bearing +
                ", accuracy=" + accuracy +
                ", provider='" + provider + '\'' +
                '}';
    }

    public static final Parcelable.Creator<PelnodexLocation> CREATOR = new Parcelable.Creator<PelnodexLocation>() {
        @Override
        public PelnodexLocation createFromParcel(Parcel in) {
            return new PelnodexLocation(in);
        }

        @Override
        public PelnodexLocation[] newArray(int size) {
            return new PelnodexLocation[size];
        }
    };

    /**
     * Reads the values in exactly the order writeToParcel writes them: time, latitude, longitude,
     * altitude, speed, bearing, accuracy, provider, then the mock flag as a byte. Moving one read
     * shifts every later value. Flags not read here keep their declared false defaults.
     */
    protected PelnodexLocation(Parcel in) {
        time = in.readLong();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        speed = in.readFloat();
        bearing = in.readFloat();
        accuracy = in.readFloat();
        provider = in.readString();
        // Any nonzero byte counts as true.
        fromMockProvider = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract with the Parcel constructor, so change both together.
        dest.writeLong(time);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeFloat(speed);
        dest.writeFloat(bearing);
        dest.writeFloat(accuracy);
        dest.writeString(provider);
        dest.writeByte((byte) (fromMockProvider ? 1 : 0));
    }
}
