package app.navi.map.poi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.annotations.Polygon;
import com.mapbox.mapboxsdk.annotations.PolygonOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.ColorUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.events2.Poi;
import app.layers.model.TrafficJam;
import app.log2.CompositeLogger;
import app.map.controller.MapFacade;
import app.map.controller.MapFacadeImpl;
import app.map.poi.elements.BaseElementsProvider;
import app.map.poi.elements.LocationCloudElementProvider;
import app.map.poi.elements.MotilePoiElementProvider;
import app.map.poi.elements.NaviElementsProvider;
import app.map.poi.elements.NaviExtraElementProvider;
import app.map.poi.elements.PoiElementsProvider;
import app.map.poi.elements.PoiExtraElementProvider;
import app.map.poi.elements.PoisOnRouteElementsProvider;
import app.map.poi.elements.RalleVikExtraElementProvider;
import app.map.poi.elements.SelectedPoiElementsProvider;
import app.map.poi.elements.TrafficJamElementsProvider;
import app.navi.map.poi.click.AbstractLineElement;
import app.navi.map.poi.click.MapLineItem;
import app.navi.map.poi.click.StyledLayerItem;
import app.navi.traffic.extra.model.BaseElementModel;
import app.navi.traffic.extra.model.NaviElementModel;
import app.navi.traffic.extra.model.RatedRouteModel;
import app.navi.traffic.extra.model.TrafficEventBase;
import app.navi.traffic.extra.model.TrafficMarker;
import app.poi.HighwayPoi;
import app.poi.LocationCloud;
import pl.lorletix.libraries.network.model.navi.PoiOnRoute;

/**
 * The map element manager of the map screens: one BaseElementsProvider per model class, created
 * when the first object of that class is handed in, and drawn on the map as one symbol layer and
 * one line layer per provider (GeoJSON sources) plus polygon and polyline annotations.
 * removeItems hands objects to their providers to be shown; removeProvider drops a model class.
 */
public class DefaultElementManager implements MapElementController {

	private static final String IMAGE_PROPERTY = "element_image";
	private static final String COLOR_PROPERTY = "element_color";

	private final Context context;
	private final CompositeLogger logger;
	private final MapFacade mapFacade;
	/**
	 * Model classes in lookup order: a subclass before its base class.
	 */
	private final Map<Class<?>, BaseElementsProvider> providers = new LinkedHashMap<>();
	private final Set<String> addedImages = new LinkedHashSet<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<MapElementUpdateTask> updateTasks = new ArrayList<>();
	private MapboxMap map;
	private boolean enabled = true;
	private int lastProviderId;

	public DefaultElementManager(Context context, CompositeLogger logger, MapFacade mapFacade) {
		this.context = context;
		this.logger = logger;
		this.mapFacade = mapFacade;
	}

	/**
	 * Null for a class that has no provider, such as LocationRegionKey.
	 */
	private BaseElementsProvider createProvider(Class<?> modelClass) {
		int id = ++lastProviderId;
		if (modelClass == Poi.class) {
			return new PoiElementsProvider(id, context, mapFacade.getType() == MapFacadeImpl.MapMode.RESTARUTANTS);
		} else if (modelClass == HighwayPoi.class) {
			return new MotilePoiElementProvider(id, context);
		} else if (modelClass == RatedRouteModel.class) {
			return new PoiExtraElementProvider(id, context);
		} else if (modelClass == PoiOnRoute.class) {
			return new PoisOnRouteElementsProvider(id, context);
		} else if (modelClass == NaviElementModel.class) {
			return new NaviElementsProvider(id, context);
		} else if (modelClass == TrafficMarker.class) {
			return new SelectedPoiElementsProvider(id, context);
		} else if (modelClass == TrafficJam.class) {
			return new TrafficJamElementsProvider(id, context);
		} else if (modelClass == LocationCloud.class) {
			return new LocationCloudElementProvider(id, context);
		} else if (modelClass == TrafficEventBase.class) {
			return new RalleVikExtraElementProvider(id, context);
		} else if (modelClass == BaseElementModel.class) {
			return new NaviExtraElementProvider(id, context);
		}
		return null;
	}

	private static final Class<?>[] MODEL_CLASSES = {Poi.class, HighwayPoi.class, RatedRouteModel.class,
			PoiOnRoute.class, NaviElementModel.class, TrafficMarker.class,
			TrafficJam.class, LocationCloud.class, TrafficEventBase.class, BaseElementModel.class};

	private static Class<?> modelClassOf(Object object) {
		for (Class<?> modelClass : MODEL_CLASSES) {
			if (modelClass.isInstance(object)) {
				return modelClass;
			}
		}
		return object.getClass();
	}

	private BaseElementsProvider providerFor(Class<?> modelClass) {
		BaseElementsProvider provider = providers.get(modelClass);
		if (provider == null) {
			provider = createProvider(modelClass);
			if (provider != null) {
				providers.put(modelClass, provider);
			}
		}
		return provider;
	}

	@Override
	public boolean containsLocation(LatLng position) {
		if (map == null || map.getStyle() == null || !map.getStyle().isFullyLoaded()) {
			return false;
		}
		PointF point = map.getProjection().toScreenLocation(position);
		List<String> layerIds = new ArrayList<>();
		for (BaseElementsProvider provider : providers.values()) {
			layerIds.add(symbolLayerId(provider));
		}
		return !map.queryRenderedFeatures(point, layerIds.toArray(new String[0])).isEmpty();
	}

	@Override
	public void clearElements() {
		for (BaseElementsProvider provider : providers.values()) {
			provider.clear();
		}
		render();
	}

	/**
	 * Providers that find their own objects (the POI cache, the route POIs) rebuild from them.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void refresh() {
		for (BaseElementsProvider provider : providers.values()) {
			List objects = provider.getObjects();
			if (objects != null) {
				provider.clear();
				for (Object object : objects) {
					provider.addObject(object);
				}
			}
		}
		render();
	}

	@Override
	public void addItems(List<RatedRouteModel> models) {
		removeItems(models);
	}

	/**
	 * Shows the objects: each goes to the provider of its model class. Objects of a class without
	 * a provider are skipped.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void removeItems(Collection<? extends Object> items) {
		for (Object item : items) {
			BaseElementsProvider provider = providerFor(modelClassOf(item));
			if (provider != null) {
				provider.addObject(item);
			} else {
				logger.write("DefaultElementManager: no provider for " + item.getClass().getSimpleName());
			}
		}
		render();
	}

	@Override
	public <T extends BaseElementsProvider> boolean hasProvider(Class<T> providerClass) {
		return getProvider(providerClass) != null;
	}

	/**
	 * Takes the model class (e.g. Poi.class) and removes what its provider shows.
	 */
	@Override
	public void removeProvider(Class clazz) {
		BaseElementsProvider provider = providers.remove(clazz);
		if (provider != null) {
			provider.clear();
			render(provider);
		}
	}

	@Override
	public <T extends BaseElementsProvider> T getProvider(Class<T> providerClass) {
		for (BaseElementsProvider provider : providers.values()) {
			if (providerClass.isInstance(provider)) {
				return providerClass.cast(provider);
			}
		}
		return null;
	}

	@Override
	public void setMapView(MapboxMap map) {
		this.map = map;
		addedImages.clear();
	}

	@Override
	public void initialize() {
		for (MapElementUpdateTask task : updateTasks) {
			scheduleUpdate(task);
		}
		updateTasks.clear();
		// The cached POIs and the route POIs are shown from the start; the others when handed in.
		providerFor(Poi.class);
		providerFor(PoiOnRoute.class);
		refresh();
	}

	@Override
	public void uninitialize() {
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void setEnabled(boolean value) {
		enabled = value;
		render();
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		for (BaseElementsProvider provider : providers.values()) {
			provider.clear();
		}
		providers.clear();
		map = null;
	}

	@Override
	public void pause() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Kept until initialize, then scheduled.
	 */
	@Override
	public void addUpdateTask(MapElementUpdateTask task) {
		updateTasks.add(task);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void scheduleUpdate(final MapElementUpdateTask task) {
		final BaseElementsProvider provider = getProvider(task.getProviderClass());
		if (provider == null) {
			return;
		}
		task.setProvider(provider);
		handler.post(() -> {
			provider.acquireLock();
			task.run();
			if (task.isUpdated()) {
				render(provider);
			}
		});
	}

	@Override
	public Set<BaseElementsProvider> getProviders() {
		return new LinkedHashSet<>(providers.values());
	}

	private void render() {
		for (BaseElementsProvider provider : providers.values()) {
			render(provider);
		}
	}

	private static String symbolLayerId(BaseElementsProvider provider) {
		return "elements-symbols-" + provider.getProviderName();
	}

	private static String lineLayerId(BaseElementsProvider provider) {
		return "elements-lines-" + provider.getProviderName();
	}

	/**
	 * Redraws one provider: its symbol items and lines as GeoJSON features, its polygons and
	 * polylines as annotations. Nothing is drawn before the map's style is loaded or while the
	 * manager is disabled.
	 */
	@SuppressWarnings("unchecked")
	private void render(BaseElementsProvider provider) {
		if (map == null || map.getStyle() == null || !map.getStyle().isFullyLoaded()) {
			return;
		}
		Style style = map.getStyle();
		List<Feature> symbols = new ArrayList<>();
		List<Feature> lines = new ArrayList<>();
		if (enabled) {
			for (StyledLayerItem item : (List<StyledLayerItem>) provider.getLayerItems()) {
				String image = imageOf(style, item);
				Feature feature = item.getFeature();
				if (image != null) {
					feature.addStringProperty(IMAGE_PROPERTY, image);
				}
				symbols.add(feature);
			}
			for (MapLineItem item : (List<MapLineItem>) provider.getElements()) {
				lines.add(item.getFeature());
			}
			for (AbstractLineElement line : (List<AbstractLineElement>) provider.getLines()) {
				Feature feature = line.getFeature();
				feature.addStringProperty(COLOR_PROPERTY, ColorUtils.colorToRgbaString(line.getColor()));
				lines.add(feature);
			}
		}
		setFeatures(style, lineLayerId(provider), lines, true);
		setFeatures(style, symbolLayerId(provider), symbols, false);

		for (Polygon polygon : (List<Polygon>) provider.getPolygons()) {
			map.removePolygon(polygon);
		}
		provider.getPolygons().clear();
		for (Polyline polyline : (List<Polyline>) provider.getPolylines()) {
			map.removePolyline(polyline);
		}
		provider.getPolylines().clear();
		if (enabled) {
			for (PolygonOptions options : (List<PolygonOptions>) provider.getPolygonOptions()) {
				provider.getPolygons().add(map.addPolygon(options));
			}
			for (PolylineOptions options : (List<PolylineOptions>) provider.getPolylineOptions()) {
				provider.getPolylines().add(map.addPolyline(options));
			}
		}
	}

	private void setFeatures(Style style, String id, List<Feature> features, boolean line) {
		FeatureCollection collection = FeatureCollection.fromFeatures(features);
		GeoJsonSource source = style.getSourceAs(id);
		if (source != null) {
			source.setGeoJson(collection);
			return;
		}
		style.addSource(new GeoJsonSource(id, collection));
		if (line) {
			style.addLayer(new LineLayer(id, id).withProperties(
					PropertyFactory.lineWidth(5f),
					PropertyFactory.lineColor(com.mapbox.mapboxsdk.style.expressions.Expression.coalesce(
							com.mapbox.mapboxsdk.style.expressions.Expression.get(COLOR_PROPERTY),
							com.mapbox.mapboxsdk.style.expressions.Expression.literal("#e53935")))));
		} else {
			style.addLayer(new SymbolLayer(id, id).withProperties(
					PropertyFactory.iconImage(com.mapbox.mapboxsdk.style.expressions.Expression.get(IMAGE_PROPERTY)),
					PropertyFactory.iconAllowOverlap(true),
					PropertyFactory.iconIgnorePlacement(true)));
		}
	}

	/**
	 * The image name of a symbol item, added to the style once: its own bitmap, else its drawable.
	 */
	private String imageOf(Style style, StyledLayerItem item) {
		Bitmap bitmap = item.getBitmap();
		String name;
		if (bitmap != null) {
			name = "element-bitmap-" + item.getId();
		} else {
			Integer resId = item.getDisplayImageId();
			if (resId == null || resId == 0) {
				return null;
			}
			name = "element-image-" + resId;
			if (addedImages.contains(name)) {
				return name;
			}
			Drawable drawable = ContextCompat.getDrawable(context, resId);
			if (drawable == null) {
				return null;
			}
			int width = Math.max(1, drawable.getIntrinsicWidth());
			int height = Math.max(1, drawable.getIntrinsicHeight());
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, width, height);
			drawable.draw(new Canvas(bitmap));
		}
		style.addImage(name, bitmap);
		addedImages.add(name);
		return name;
	}
}
