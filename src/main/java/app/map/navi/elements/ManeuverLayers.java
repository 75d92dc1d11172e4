/*
 * Draws route data on a Mapbox map as GeoJSON sources with symbol layers: showStepPoints replaces
 * a point layer with markers for the given step points, and the maneuver helpers turn each route
 * step's maneuver into a point feature tagged with a text key. Keys are collected in the static
 * textKeys set and get a colour suffix from a static counter cycling through colorSuffixes.
 * removeManeuverLayers tears down the maneuver layers and their sources. All of this state is
 * static and shared across calls.
 */
package app.map.navi.elements;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;

import app.device.AppEnvironment;
import app.route.model.Route;
import app.route.model.RouteManeuver;
import app.route.model.RouteStep2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.lorletix.libraries.network.model.Coordinates;

public class ManeuverLayers {
    public static final String maneuverSourceName = "maneuverSourceiuyi";
    public static final String maneuverLayerName = "maeneuverLayer";
    public static final String maneuverTextKey = "maenuverText";
    public static final String maneuverLocationSourceName = "maneuverLocationSourceui";
    public static final String maneuverLocationLayerName = "maneuverLocationLayer";
    public static final String POINT_LAYER_NAME = "point_layer";
    /**
     * Cleared at the start of each buildRouteFeatures pass and filled with every key produced, so
     * it holds only the last route's keys.
     */
    public static Set<String> textKeys = new HashSet<>();
    /**
     * Not reset between routes, so the suffix sequence continues from wherever the previous call
     * left it.
     */
    public static int colorCounter = 0;
    public static Map<Integer, String> colorSuffixes = new HashMap<>();
    static {
        colorSuffixes.put(0, "_b");
        colorSuffixes.put(1, "_y");
        colorSuffixes.put(2, "_r");
    }

    public static void showStepPoints(MapboxMap map, List<Point> currentStepPoints) {
        // Layer and source share one id; the old pair is removed first because the style rejects
        // adding an id that already exists, and the layer goes before its source since a source
        // still in use cannot be removed.
        if (map.getStyle().getLayer(POINT_LAYER_NAME) != null) {
            map.getStyle().removeLayer(POINT_LAYER_NAME);
            map.getStyle().removeSource(POINT_LAYER_NAME);
        }

        List<Feature> features = new ArrayList<>();
        for (Point point : currentStepPoints) {
            features.add(Feature.fromGeometry(point));
        }
        FeatureCollection pointCollection = FeatureCollection.fromFeatures(features);
        GeoJsonSource pointSource = new GeoJsonSource(POINT_LAYER_NAME, pointCollection);
        // The layer reads from the source of the same id; the icon appears only if an image named
        // originMarker has been added to the style.
        SymbolLayer pointLayer = new SymbolLayer(POINT_LAYER_NAME, POINT_LAYER_NAME).withProperties(
                PropertyFactory.iconImage("originMarker")
        );
        map.getStyle().addSource(pointSource);
        map.getStyle().addLayer(pointLayer);
    }

    public static void updateRoute(MapboxMap map, Route route) {
    }

    private static FeatureCollection buildRouteFeatures(Route route) {
        List<Feature> features = new ArrayList<>();
        textKeys.clear();
        for (RouteStep2 step : route.getRouteSteps()) {
            features.add(maneuverToFeature(step.getManeuver()));
        }
        return FeatureCollection.fromFeatures(features);
    }

    private static Feature maneuverToFeature(RouteManeuver maneuver) {
        Coordinates coordinates = maneuver.getCoordinates();
        Feature feature = Feature.fromGeometry(Point.fromLngLat(coordinates.getLongitude(), coordinates.getLatitude()));
        String key = maneuver.getType().name() + " " + maneuver.getModifier().name() + nextColorSuffix();
        textKeys.add(key);
        feature.addStringProperty(maneuverTextKey, key);
        return feature;
    }

    /**
     * Increments before the lookup: starting from 0, successive calls give "_y", "_r", then wrap
     * to 0 for "_b". The "moderate" fallback applies only if the public counter is set outside 0
     * to 2.
     */
    private static String nextColorSuffix() {
        colorCounter++;
        if (colorCounter == 3) {
            colorCounter = 0;
        }
        String result = colorSuffixes.get(colorCounter);
        if (result == null)
            result = "moderate";
        return result;
    }

    public static void removeManeuverLayers(MapboxMap map) {
        if (!AppEnvironment.isFeatureDisabled()) {
            return;
        }
            // The main maneuver layer's presence gates all four removals; both layers are removed
            // before the sources they read from.
            if (map.getStyle().getLayer(ManeuverLayers.maneuverLayerName) != null) {
                map.getStyle().removeLayer(ManeuverLayers.maneuverLayerName);
                map.getStyle().removeLayer(ManeuverLayers.maneuverLocationLayerName);
                map.getStyle().removeSource(ManeuverLayers.maneuverSourceName);
                map.getStyle().removeSource(ManeuverLayers.maneuverLocationSourceName);
            }
    }
}
