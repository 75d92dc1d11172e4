/*
 * Builds a PoiMarkerView. setPoi and setType fill fields, and build(), which getMarker() also
 * calls, gives the view this builder, the required comparable key, the optional data payload, the
 * title, the POI and the type. writeToParcel and the protected Parcel constructor carry only title
 * and then type.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.option;

import android.os.Parcel;
import android.os.Parcelable;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.view.impl.PoiMarkerView;

public class PoiMarkerViewOptions extends ComparableMarkerViewOptions {

    private String title;
    private IPoi poi;
    /**
     * Defaults to 0 unless setType is called.
     */
    private int type = 0;

    public PoiMarkerViewOptions() {
    }

    /**
     * Returns the concrete type, so chained calls keep access to setType.
     */
    public PoiMarkerViewOptions setPoi(IPoi poi) {
        this.poi = poi;
        return self();
    }

    public PoiMarkerViewOptions setType(int type) {
        this.type = type;
        return self();
    }

    public PoiMarkerViewOptions self() {
        return this;
    }

    public PoiMarkerView build() {
        // getData() may return null because setData is optional. getComparable() throws if
        // setComparable was never called.
        return new PoiMarkerView(this, getComparable(), getData(), title, poi, type);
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
        // Title first and then type; the Parcel constructor below reads them back in exactly this
        // order.
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    protected PoiMarkerViewOptions(Parcel in) {
        this.title = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<PoiMarkerViewOptions> CREATOR = new Parcelable.Creator<PoiMarkerViewOptions>() {
        @Override
        public PoiMarkerViewOptions createFromParcel(Parcel parcel) {
            return new PoiMarkerViewOptions(parcel);
        }

        @Override
        public PoiMarkerViewOptions[] newArray(int i) {
            return new PoiMarkerViewOptions[i];
        }
    };
}
