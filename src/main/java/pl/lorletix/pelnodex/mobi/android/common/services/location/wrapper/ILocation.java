/*
 * Declares a Parcelable location contract with getters and setters for provider, accuracy,
 * bearing, speed, time, latitude, longitude and altitude, plus mock-provider and locked flags. It
 * also offers distance and comparison against another ILocation, and conversion to an Android
 * Location and to Coordinates. Because it extends Parcelable, implementations can be written into
 * Parcels.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.location.wrapper;

import android.location.Location;
import android.os.Parcelable;

import pl.lorletix.libraries.network.model.Coordinates;

public interface ILocation extends Parcelable {

    String getProvider();

    float getAccuracy();

    float getBearing();

    float getSpeed();

    long getTime();

    boolean hasBearing();

    boolean hasSpeed();

    boolean isFromMockProvider();

    float distanceTo(ILocation location2);

    void setAccuracy(float accuracy);

    void setBearing(float bearing);

    void setSpeed(float speed);

    void setTime(long time);

    void setHasSpeed(boolean hasSpeed);

    void setFromMockProvider(boolean fromMockProvider);

    void setLocked(boolean locked);

    int compareTo(ILocation lastLocation);

    double getLatitude();

    void setLatitude(double latitude);

    double getLongitude();

    void setLongitude(double longitude);

    double getAltitude();

    void setAltitude(double altitude);

    boolean isLocked();

    void setProvider(String provider);

    Location getLocation();

    Coordinates getCoordinates();
}
