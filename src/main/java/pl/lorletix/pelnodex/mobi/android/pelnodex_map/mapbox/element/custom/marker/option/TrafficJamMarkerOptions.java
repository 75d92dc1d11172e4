/*
 * Builds a TrafficJamMarkerView. setLevel stores an int level, and build(), which getMarker() also
 * calls, passes this builder, the required comparable key, the level and the scale to the view.
 * Parceling writes and reads back only the level.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.option;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;

import pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.view.impl.TrafficJamMarkerView;

public class TrafficJamMarkerOptions extends ComparableMarkerViewOptions {

    private int level;
    /**
     * Starts at 0, and build() hands it to the view as it is.
     */
    private float scale = 0;

    public TrafficJamMarkerOptions() {
    }

    public TrafficJamMarkerOptions setLevel(int level) {
        this.level = level;
        return self();
    }

    /**
     * Returns the concrete type, so setLevel stays reachable while chaining.
     */
    public TrafficJamMarkerOptions self() {
        return this;
    }

    public TrafficJamMarkerView build() {
        // Throws IllegalStateException through getComparable() if setComparable was not called
        // first.
        return new TrafficJamMarkerView(this, getComparable(), level, scale);
    }

    @Override
    public MarkerView getMarker() {
        return build();
    }

    @Override
    public BaseMarkerViewOptions getThis() {
        return self();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This single int is the only value the Parcel constructor reads back.
        dest.writeInt(this.level);
    }

    protected TrafficJamMarkerOptions(Parcel in) {
        // Every other field keeps its default, so scale is 0 after unparceling.
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<TrafficJamMarkerOptions> CREATOR = new Parcelable.Creator<TrafficJamMarkerOptions>() {
        @Override
        public TrafficJamMarkerOptions createFromParcel(Parcel parcel) {
            return new TrafficJamMarkerOptions(parcel);
        }

        @Override
        public TrafficJamMarkerOptions[] newArray(int i) {
            return new TrafficJamMarkerOptions[i];
        }
    };
}
