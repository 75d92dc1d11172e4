package app.map.poi.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

import app.navi.map.poi.click.AbstractLineElement;
import app.navi.map.poi.click.MapLineItem;
import app.navi.map.poi.click.StyledLayerItem;

/**
 * Turns the objects of one model class (POIs, route POIs, traffic jams...) into map elements: a
 * symbol item, route line items, a line, polygons or a polyline per object. DefaultElementManager
 * keeps one provider per model class, hands it the objects to show and draws what it built.
 */
public abstract class BaseElementsProvider<T> {

	/**
	 * Element ids are unique across all providers, since clicks are resolved by id alone.
	 */
	private static final AtomicLong lastId = new AtomicLong();

	protected final int providerId;
	protected final Context context;

	private final List<T> objects = new ArrayList<>();
	private final List<StyledLayerItem> layerItems = new ArrayList<>();
	private final List<MapLineItem> elements = new ArrayList<>();
	private final List<AbstractLineElement> lines = new ArrayList<>();
	private final List<PolygonOptions> polygonOptions = new ArrayList<>();
	private final List<PolylineOptions> polylineOptions = new ArrayList<>();
	private final List<Polygon> polygons = new ArrayList<>();
	private final List<Polyline> polylines = new ArrayList<>();
	/**
	 * Held while a MapElementUpdateTask of this provider runs; the task releases it.
	 */
	private final Semaphore lock = new Semaphore(1);

	public BaseElementsProvider(int providerId, Context context) {
		this.providerId = providerId;
		this.context = context;
	}

	public int getProviderId() {
		return providerId;
	}

	public long nextId() {
		return lastId.incrementAndGet();
	}

	public abstract String getProviderName();

	/**
	 * The objects this provider finds by itself on refresh (e.g. the cached POIs); null when it
	 * only shows what it is handed.
	 */
	public List<T> getObjects() {
		return null;
	}

	public abstract StyledLayerItem createElement(T element);

	public MapLineItem[] getRouteLines(T element) {
		return null;
	}

	public AbstractLineElement createLine(T element) {
		return null;
	}

	public PolygonOptions[] createPolygons(T element) {
		return null;
	}

	public PolylineOptions createPolylineOptions(T element) {
		return null;
	}

	public boolean isElementFor(StyledLayerItem item, T element) {
		return false;
	}

	public boolean isLineFor(MapLineItem item, T element) {
		return false;
	}

	/**
	 * Builds the elements of one object. An object equal to one already shown replaces it.
	 */
	public void addObject(T object) {
		if (objects.contains(object)) {
			removeObject(object);
		}
		objects.add(object);
		StyledLayerItem item = createElement(object);
		if (item != null) {
			layerItems.add(item);
		}
		MapLineItem[] routeLines = getRouteLines(object);
		if (routeLines != null) {
			for (MapLineItem line : routeLines) {
				if (line != null) {
					elements.add(line);
				}
			}
		}
		AbstractLineElement line = createLine(object);
		if (line != null) {
			lines.add(line);
		}
		PolygonOptions[] polygonsOfObject = createPolygons(object);
		if (polygonsOfObject != null) {
			for (PolygonOptions polygon : polygonsOfObject) {
				if (polygon != null) {
					polygonOptions.add(polygon);
				}
			}
		}
		PolylineOptions polyline = createPolylineOptions(object);
		if (polyline != null) {
			polylineOptions.add(polyline);
		}
	}

	/**
	 * Drops the object with its symbol and route line items. Lines, polygons and polylines are
	 * rebuilt from the remaining objects, since they do not tell which object they belong to.
	 */
	public void removeObject(T object) {
		objects.remove(object);
		for (int i = layerItems.size() - 1; i >= 0; i--) {
			if (isElementFor(layerItems.get(i), object)) {
				layerItems.remove(i);
			}
		}
		for (int i = elements.size() - 1; i >= 0; i--) {
			if (isLineFor(elements.get(i), object)) {
				elements.remove(i);
			}
		}
		lines.clear();
		polygonOptions.clear();
		polylineOptions.clear();
		for (T remaining : objects) {
			AbstractLineElement line = createLine(remaining);
			if (line != null) {
				lines.add(line);
			}
			PolygonOptions[] polygonsOfObject = createPolygons(remaining);
			if (polygonsOfObject != null) {
				for (PolygonOptions polygon : polygonsOfObject) {
					if (polygon != null) {
						polygonOptions.add(polygon);
					}
				}
			}
			PolylineOptions polyline = createPolylineOptions(remaining);
			if (polyline != null) {
				polylineOptions.add(polyline);
			}
		}
	}

	public void clear() {
		objects.clear();
		layerItems.clear();
		elements.clear();
		lines.clear();
		polygonOptions.clear();
		polylineOptions.clear();
	}

	public List<T> getShownObjects() {
		return objects;
	}

	public List<StyledLayerItem> getLayerItems() {
		return layerItems;
	}

	public List<MapLineItem> getElements() {
		return elements;
	}

	public List<AbstractLineElement> getLines() {
		return lines;
	}

	public List<PolygonOptions> getPolygonOptions() {
		return polygonOptions;
	}

	public List<PolylineOptions> getPolylineOptions() {
		return polylineOptions;
	}

	/**
	 * The polygons and polylines currently added to the map, kept by DefaultElementManager.
	 */
	public List<Polygon> getPolygons() {
		return polygons;
	}

	public List<Polyline> getPolylines() {
		return polylines;
	}

	public void acquireLock() {
		lock.acquireUninterruptibly();
	}

	public void releaseLock() {
		lock.release();
	}

	/**
	 * Draws a marker view into a bitmap for a symbol item.
	 */
	public static class BitmapHelper {

		/**
		 * With measure set, or when the view has not been laid out yet, the view is measured at
		 * its own size and laid out first.
		 */
		public static Bitmap createBitmap(View view, boolean measure) {
			if (measure || view.getMeasuredWidth() == 0 || view.getMeasuredHeight() == 0) {
				int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				view.measure(spec, spec);
				view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			}
			Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
					Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			return bitmap;
		}
	}
}
