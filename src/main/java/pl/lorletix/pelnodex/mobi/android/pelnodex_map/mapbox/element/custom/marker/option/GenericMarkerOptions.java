/*
 * Builds a GenericMarkerView. The chained setters fill private fields, and build(), which
 * getMarker() also calls, passes those fields and the required comparable key to the view's
 * constructor. The options are Parcelable: writeToParcel and the protected Parcel constructor move
 * priority, type, count, title, visibility and rotation in one fixed order. The icon bitmap and
 * the comparable key are not part of that parcel.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.option;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;

import pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.view.impl.GenericMarkerView;

public class GenericMarkerOptions extends ComparableMarkerViewOptions {

    private Bitmap icon;
    /**
     * Stays -1 until setRotation is called, and build() passes that value to the view as it is.
     */
    private double rotation = -1d;
    private String title;
    /**
     * Boxed, so it stays null until setPriority is called.
     */
    private Integer priority;
    private boolean visible;
    private int type;
    private Integer count;

    public GenericMarkerOptions() {
    }

    public GenericMarkerOptions setType(int type) {
        this.type = type;
        return self();
    }

    public GenericMarkerOptions setRotation(double rotation) {
        this.rotation = rotation;
        return self();
    }

    public GenericMarkerOptions setIcon(Bitmap icon) {
        this.icon = icon;
        return self();
    }

    public GenericMarkerOptions setTitle(String title) {
        this.title = title;
        return self();
    }

    public GenericMarkerOptions setPriority(int priority) {
        this.priority = priority;
        return self();
    }

    public GenericMarkerOptions setVisible(boolean visible) {
        this.visible = visible;
        return self();
    }

    /**
     * Returns this object as the concrete type, so chained calls can still reach the setters
     * declared in this class.
     */
    public GenericMarkerOptions self() {
        return this;
    }

    public GenericMarkerView build() {
        // Call setComparable before this, or getComparable() throws IllegalStateException before
        // any view is created.
        return new GenericMarkerView(this, getComparable(), title, visible, rotation, priority, type, count, icon);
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
        // The write order here must match the read order in the Parcel constructor. writeValue
        // lets a null priority survive the trip.
        dest.writeValue(priority);
        dest.writeInt(type);
        // count may be null, so it is written as a nullable value
        dest.writeValue(count);
        dest.writeString(title);
        // A boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.visible ? 1 : 0));
        dest.writeDouble(rotation);
    }

    protected GenericMarkerOptions(Parcel in) {
        // readValue gives back null for a value that was written as null, so the Integer casts
        // keep that null.
        priority = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readInt();
        count = (Integer) in.readValue(Integer.class.getClassLoader());
        title = in.readString();
        visible = in.readByte() != 0;
        rotation = in.readDouble();
    }

    public static final Parcelable.Creator<GenericMarkerOptions> CREATOR = new Parcelable.Creator<GenericMarkerOptions>() {
        @Override
        public GenericMarkerOptions createFromParcel(Parcel parcel) {
            return new GenericMarkerOptions(parcel);
        }

        @Override
        public GenericMarkerOptions[] newArray(int i) {
            return new GenericMarkerOptions[i];
        }
    };
}
