/*
 * Base for point items drawn with an image. Besides the base fields it holds a location, a bitmap,
 * two image ids, an optional tint and an order, all copied from the builder. The builder's
 * setLocation creates the point feature the base constructor requires and uses the builder's
 * current id as the feature id, so an id set later never reaches the feature. The identifier is
 * not a builder field and is set on the item after building.
 */
package app.navi.map.poi.click;

import android.graphics.Bitmap;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;

import app.device.AppEnvironment;
import pl.lorletix.libraries.events.model.ISimpleLocation;

public abstract class StyledLayerItem extends MapLayerItem {
	private Bitmap bitmap;
	private ISimpleLocation location;
	private int imageId;
	private int imageResId;
	/**
	 * Starts as an empty string and changes only through setIdentifier.
	 */
	private String identifier = "";
	private Integer tintColor;
	private float order;

	public StyledLayerItem(final StyledLayerItemBuilder<?> builder) {
		super(builder);
		this.imageId = StyledLayerItemBuilder.imageIdOf(builder);
		this.imageResId = StyledLayerItemBuilder.imageResIdOf(builder);
		this.bitmap = StyledLayerItemBuilder.bitmapOf(builder);
		this.tintColor = StyledLayerItemBuilder.tintColorOf(builder);
		this.location = StyledLayerItemBuilder.locationOf(builder);
		this.order = StyledLayerItemBuilder.orderOf(builder);
	}

	public String getIdentifier() {
		return identifier;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public ISimpleLocation getLocation() {
		return location;
	}

	public int getImageId() {
		return imageId;
	}

	/**
	 * @return Zdefiniowany imageId lub resource
	 */
	public Integer getDisplayImageId() {
		// A positive resource id wins over imageId. For example, imageResId 0 with imageId 7 gives
		// 7, and imageResId 12 with imageId 7 gives 12.
		return imageResId > 0 ? imageResId : imageId;
	}

	/**
	 * @return Wyłącznie resource
	 */
	public int getImageResId() {
		return imageResId;
	}

	public float getOrder() {
		return order;
	}

	public Integer getTintColor() {
		return tintColor;
	}

	public void setIdentifier(final String additionalIdentifier) {
		this.identifier = additionalIdentifier;
	}

	public static abstract class StyledLayerItemBuilder<T extends StyledLayerItemBuilder<T>>
			extends MapLayerItemBuilder<T> {
		private Bitmap bitmap;
		private ISimpleLocation location;
		private int imageId;
		private int imageResId;
		private Integer tintColor;
		/**
		 * 0 unless setOrder is called; the image ids also default to 0 and tintColor to null.
		 */
		private float order = 0;

		public static Bitmap bitmapOf(final StyledLayerItemBuilder builder) {
			return builder.bitmap;
		}

		public static ISimpleLocation locationOf(final StyledLayerItemBuilder builder) {
			return builder.location;
		}

		public static int imageIdOf(final StyledLayerItemBuilder builder) {
			return builder.imageId;
		}

		public static int imageResIdOf(final StyledLayerItemBuilder builder) {
			return builder.imageResId;
		}

		public static float orderOf(final StyledLayerItemBuilder builder) {
			return builder.order;
		}

		public static Integer tintColorOf(final StyledLayerItemBuilder builder) {
			return builder.tintColor;
		}

		public T setBitmap(final Bitmap bitmap) {
			this.bitmap = bitmap;
			return (T) this;
		}

		/**
		 * Both branches build a Point feature whose id is the builder's id as text, so id 42
		 * becomes "42". Only when AppEnvironment.isFeatureDisabled() is true does an unset id of 0
		 * throw; otherwise the feature id becomes "0". A null location throws in either branch.
		 */
		public T setLocation(final ISimpleLocation coordinates) {
			this.location = coordinates;

			if (AppEnvironment.isFeatureDisabled()) {
				if (this.id != 0) {
					final Point point = Point.fromLngLat(coordinates.getLongitude(), coordinates.getLatitude());
					this.setFeature(Feature.fromGeometry(point, null, this.id + ""));
				} else {
					throw new IllegalStateException("you must build generatedId first");
				}
			} else {
				final Point point = Point.fromLngLat(coordinates.getLongitude(), coordinates.getLatitude());
				this.setFeature(Feature.fromGeometry(point, null, this.id + ""));
			}

			return (T) this;
		}

		public T setImageId(final int imageId) {
			this.imageId = imageId;
			return (T) this;
		}

		public T setImageResId(int imageResId) {
			this.imageResId = imageResId;
			return (T) this;
		}

		public T setOrder(float order) {
			this.order = order;
			return (T) this;
		}

		public T setTintColor(Integer tintColor) {
			this.tintColor = tintColor;
			return (T) this;
		}
	}
}
