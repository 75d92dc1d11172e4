/*
 * Base of the items a LayerHolder draws. Each item has an id, a GeoJSON feature, optional
 * zoom-dependent layer properties and a clickable flag, all copied from a self-typed builder.
 * Construction fails without a feature, and the feature is tagged with a boolean property under
 * FEATURE_PROPERTY_KEY.
 */
package app.navi.map.poi.click;

import com.mapbox.geojson.Feature;

import java.util.Arrays;

import com.mapbox.mapboxsdk.style.layers.PropertyValue;

public abstract class MapLayerItem {

	public static final String FEATURE_PROPERTY_KEY = "map_layer_item_feature_property";

	private long id;
	private PropertyValue[] zoomValues;
	private Feature feature;
	private boolean clickable;

	public MapLayerItem(MapLayerItemBuilder builder) {
		this.id = builder.id;
		this.feature = builder.feature;
		this.zoomValues = builder.zoomValues;
		this.clickable = builder.clickable;
		// An item without a feature is rejected at build time with IllegalStateException.
		if (this.feature == null) {
			throw new IllegalStateException("You need to set position data for " + getClass().getSimpleName() + "!");
		}
		// Modifies the builder's Feature object itself, because the field holds the same
		// reference.
		feature.addBooleanProperty(FEATURE_PROPERTY_KEY, true);
	}

	public Feature getFeature() {
		return feature;
	}

	public long getId() {
		return id;
	}

	public PropertyValue[] getZoomValues() {
		return zoomValues;
	}

	public boolean isClickable() {
		return clickable;
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		final MapLayerItem that = (MapLayerItem) o;

		// Equal only when the class, id, clickable flag, feature and zoom array contents all
		// match. hashCode uses the same fields, so the two stay consistent.
		if (id != that.id) return false;
		if (clickable != that.clickable) return false;
		if (feature != null ? !feature.equals(that.feature) : that.feature != null) return false;
		return Arrays.equals(zoomValues, that.zoomValues);
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by xoring its two halves; for example, id 0x100000001
		// gives 0.
		int result = (int) (id ^ (id >>> 32));
		result = 31 * result + (feature != null ? feature.hashCode() : 0);
		result = 31 * result + Arrays.hashCode(zoomValues);
		result = 31 * result + (clickable ? 1 : 0);
		return result;
	}

	/**
	 * Self-typed, so chained setters return the concrete builder. The unchecked casts to T hold as
	 * long as each subclass names itself as T.
	 */
	public static abstract class MapLayerItemBuilder<T extends MapLayerItemBuilder<T>> {
		public Feature feature;
		public long id;
		public PropertyValue[] zoomValues;
		public boolean clickable;

		public T setClickable(final boolean clickable) {
			this.clickable = clickable;
			return (T) this;
		}

		public T setFeature(final Feature feature) {
			this.feature = feature;
			return (T) this;
		}

		public T setId(final long generatedId) {
			this.id = generatedId;
			return (T) this;
		}

		public T setZoomValues(final PropertyValue[] zoomPropertyValue) {
			this.zoomValues = zoomPropertyValue;
			return (T) this;
		}
	}
}
