/*
 * Adds two opaque values to the Mapbox marker-view option builder: a comparable key, which marker
 * builders need, and an optional data payload. The setters return the concrete subclass through
 * getThis(), so calls can be chained.
 */
package pl.lorletix.pelnodex.mobi.android.pelnodex_map.mapbox.element.custom.marker.option;

import com.mapbox.mapboxsdk.annotations.BaseMarkerViewOptions;
import com.mapbox.mapboxsdk.annotations.MarkerView;

public abstract class ComparableMarkerViewOptions<U extends MarkerView, T extends ComparableMarkerViewOptions<U, T>> extends
        BaseMarkerViewOptions<U, T> {

    private Object comparable;
    private Object data;

    public T setComparable(Object comparable) {
        this.comparable = comparable;
        return getThis();
    }

    public T setData(Object data) {
        this.data = data;
        return getThis();
    }

    public Object getData() {
        return data;
    }

    /**
     * Fails fast when no key was set. Subclasses call this from build(), so setComparable must
     * come before building a marker.
     */
    public Object getComparable() {
        if (comparable == null)
            throw new IllegalStateException("You need to pass comparable object if you want to use ComparableMarkerViewOptions!!!!");
        return comparable;
    }
}
