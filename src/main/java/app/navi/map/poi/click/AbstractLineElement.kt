/*
 * Carries a line's points and colour from a builder into a map layer item. The builder's
 * withCoordinates turns coordinates into Mapbox points and a LineString feature, and the element's
 * init copies the builder's points and color.
 */
package app.navi.map.poi.click

import app.device.AppEnvironment
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import androidx.core.content.ContextCompat
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

abstract class AbstractLineElement(builder: AbstractLineElementBuilder<*>) : MapLayerItem(builder) {

    var points: List<Point>? = null
    var color = ContextCompat.getColor(AppEnvironment.context, R.color.light_eggplant)

    init {
        points = builder.points
        color = builder.color
    }

    abstract class AbstractLineElementBuilder<T : AbstractLineElementBuilder<T>> : MapLayerItemBuilder<T>() {

        var points: List<Point>? = null
        var color = ContextCompat.getColor(AppEnvironment.context, R.color.light_eggplant)

        /**
         * Each point is built in longitude, latitude order, as Point.fromLngLat expects. An empty
         * list gives an empty LineString. The unchecked cast returns the concrete builder so calls
         * can be chained.
         */
        fun withCoordinates(loc: List<Coordinates>): T {
            val points = ArrayList<Point>(loc.size)
            loc.forEach {
                points.add(Point.fromLngLat(it.longitude, it.latitude))
            }
            // The inherited feature and the points field are set from the same list, so both
            // describe one line.
            feature = Feature.fromGeometry(LineString.fromLngLats(points))
            this.points = points
            return this as T
        }
    }
}
