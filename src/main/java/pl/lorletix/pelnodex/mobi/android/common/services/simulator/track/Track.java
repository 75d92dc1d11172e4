/*
 * Holds an ordered list of simulated locations and replays them in a loop through one shared,
 * mutable currentLocation. Subclasses fill the list in feedLocations via addLocation. nextLocation
 * then copies the point at index into currentLocation, advances index with wraparound, and returns
 * a new PelnodexLocation built from it. timeBetweenSamples comes from the time gap to the
 * following point, unless slowDown or speedUp has switched to a manual speed. All fields are
 * parcelled in a fixed order, and subclasses append their own fields after it.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.track;

import android.location.LocationManager;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;

import app.log2.AppLogger;

public abstract class Track implements Parcelable {

  private List<ILocation> locations = new ArrayList<>();
  private ILocation currentLocation = new PelnodexLocation("FAKE_GPS");
  private int index = 0;
  private long timestamp = 0;
  /**
   * Default interval, also restored whenever two consecutive points share the same time.
   */
  private long timeBetweenSamples = 1100L;
  /**
   * Manual speed, used only once speedAdjusted is set; slowDown and speedUp change it in steps of
   * 2.777.
   */
  private float speed = 13.888F;
  private boolean speedAdjusted = false;

  public Track() {

  }

  public void addLocation(String provider, double lat, double lon, float speed, int course, long currentTime, boolean hasSpeed, boolean hasBearing) {
    ILocation location = new PelnodexLocation(provider);
    location.setBearing(course);
    location.setTime(currentTime);
    location.setSpeedAvailable(true);
    location.setBearingAvailable(true);
    location.setSpeed(speed);
    location.setLatitude(lat);
    location.setLongitude(lon);
    location.setSpeedAvailable(hasSpeed);
    location.setBearingAvailable(hasBearing);

    // Points with negative speed are dropped, so the list can be shorter than the input.
    if (location.getSpeed() >= 0) {
      locations.add(location);
    }
  }

  public ILocation getCurrentLocation() {
    return currentLocation;
  }

  public long getTimeBetweenSamples() {
    return timeBetweenSamples;
  }

  public ILocation nextLocation() {
    // Throws if the list is empty, so feedLocations must have added at least one point before the
    // first call.
    ILocation location = locations.get(index);

    // Once the speed is adjusted, the recorded speeds and time gaps are ignored and
    // timeBetweenSamples stays as slowDown or speedUp left it.
    if (speedAdjusted) {
      currentLocation.setSpeed(speed);
    } else {
      currentLocation.setSpeed(location.getSpeed());
      // The interval is the gap to the next point, e.g. times 1000 and 2500 give 1500. The last
      // point in the list keeps the previous interval.
      if (index + 1 < locations.size()) {
        timeBetweenSamples = locations.get(index + 1).getTime() - location.getTime();
        AppLogger.logDebug("TimeBetweenSamples = " + timeBetweenSamples);
        if (timeBetweenSamples == 0) {
          timeBetweenSamples = 1100; // fall back to the default interval
        }
      }
    }
    currentLocation.setBearing(location.getBearing()); // heading = bearing
    currentLocation.setSpeedAvailable(true);
    currentLocation.setBearingAvailable(true);
    currentLocation.setLatitude(location.getLatitude());
    currentLocation.setLongitude(location.getLongitude());
    currentLocation.setBearingAvailable(location.hasBearing());
    currentLocation.setSpeedAvailable(location.hasSpeed());
    currentLocation.setTime(location.getTime());

    // Wraps to 0 after the last point, so replay loops indefinitely.
    index++;
    if (index == locations.size()) {
      index = 0;
    }

    // NETWORK-provider points still advance index and update currentLocation, but the caller
    // receives null for them.
    if (location.getProvider().equals(LocationManager.NETWORK_PROVIDER)) {
      return null;
    }

    return new PelnodexLocation(currentLocation);
  }

  public int getLocationCount() {
    return locations.size();
  }

  public void slowDown() {
    // Applies only while the interval is at most 1300, e.g. 1100 → 1200 → 1300 → 1400; after that,
    // further calls change nothing.
    if (this.timeBetweenSamples <= 1300) {
      this.speedAdjusted = true;
      this.speed -= 2.777F;
      this.timeBetweenSamples = this.timeBetweenSamples + 100;
    }
  }

  public void speedUp() {
    // Applies only while the interval is at least 200, so the smallest value it can reach is 100.
    if (this.timeBetweenSamples >= 200) {
      this.speedAdjusted = true;
      this.speed += 2.777F;
      this.timeBetweenSamples = this.timeBetweenSamples - 100;
    }
  }

  public abstract void feedLocations();

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Subclass Parcel constructors rely on this exact order of fields.
    dest.writeList(this.locations);
    dest.writeParcelable(this.currentLocation, flags);
    dest.writeInt(this.index);
    dest.writeLong(this.timestamp);
    dest.writeLong(this.timeBetweenSamples);
    dest.writeFloat(this.speed);
    dest.writeByte((byte) (this.speedAdjusted ? 1 : 0));
  }

  public Track(Parcel in) {
    this.locations = new ArrayList<ILocation>();
    in.readList(this.locations, ILocation.class.getClassLoader());
    this.currentLocation = in.readParcelable(ILocation.class.getClassLoader());
    this.index = in.readInt();
    this.timestamp = in.readLong();
    this.timeBetweenSamples = in.readLong();
    this.speed = in.readFloat();
    this.speedAdjusted = in.readByte() != 0;
  }
}
