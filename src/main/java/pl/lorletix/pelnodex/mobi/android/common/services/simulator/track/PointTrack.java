/*
 * Wraps a single ILocation as a Track. A track fed once holds one point, so nextLocation returns
 * that same position on every call.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.simulator.track;

import android.os.Parcel;

import pl.lorletix.libraries.events.model.ILocation;

public class PointTrack extends Track {

    private ILocation location;

    public PointTrack(ILocation location) {
        super();
        this.location = location;
    }

    private void feedPoint(ILocation location) {
        // Speed and bearing are cast to int, dropping fractions (5.9 m/s becomes 5). The provider
        // is "point" and both availability flags are forced true.
        addLocation("point", location.getLatitude(), location.getLongitude(),
                (int) location.getSpeed(), (int) location.getBearing(), location.getTime(), true, true);
    }

    @Override
    public void feedLocations() {
        feedPoint(location);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * The wrapped ILocation is not parcelled, so an unparcelled PointTrack carries only the points
     * already fed before writing.
     */
    public PointTrack(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PointTrack> CREATOR = new Creator<PointTrack>() {
        @Override
        public PointTrack createFromParcel(Parcel source) {
            return new PointTrack(source);
        }

        @Override
        public PointTrack[] newArray(int size) {
            return new PointTrack[size];
        }
    };
}
