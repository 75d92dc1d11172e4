/*
 * Base for items drawn as lines. The builder turns a list of locations into a LineString feature
 * and keeps the list, and the item then exposes it.
 */
package app.navi.map.poi.click;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.events.model.ISimpleLocation;

public abstract class MapLineItem extends MapLayerItem {

    private List<ISimpleLocation> locations;

    public MapLineItem(MapLineItemBuilder<?> builder) {
        super(builder);
        this.locations = MapLineItemBuilder.locationsOf(builder);
    }

    public List<ISimpleLocation> getLocations() {
        return locations;
    }

    public static abstract class MapLineItemBuilder<T extends MapLineItemBuilder<T>> extends MapLayerItemBuilder<T> {
        private List<ISimpleLocation> locations;

        public static List locationsOf(MapLineItemBuilder builder) {
            return builder.locations;
        }

        /**
         * Points are built in longitude, latitude order, as GeoJSON requires. For example,
         * latitude 52.2 and longitude 21.0 becomes [21.0, 52.2]. Each call replaces the feature,
         * and a null list throws. Unlike the point features in StyledLayerItem, this feature gets
         * no id.
         */
        public T setLocations(List<ISimpleLocation> coordinatesList) {
            this.locations = coordinatesList;
            final List<Point> points = new ArrayList<>();
            for (final ISimpleLocation coordinates : coordinatesList) {
                points.add(Point.fromLngLat(coordinates.getLongitude(), coordinates.getLatitude()));
            }
            this.setFeature(Feature.fromGeometry(LineString.fromLngLats(points)));

            return (T) this;
        }
    }
}
