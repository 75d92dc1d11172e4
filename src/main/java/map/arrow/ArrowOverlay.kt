/*
 * Draws navigation maneuver arrows on a MapboxMap. updateRoute turns each NaviArrowEvent into a
 * line feature and an end-point feature, and keeps only the latest two of each. It pushes them
 * into three GeoJSON sources, which back a wide shield line, a narrower white line and a symbol
 * layer showing a generated triangle bitmap rotated to the bearing. The two feature lists are
 * state shared by updateRoute and clearArrows, and clearArrows empties them after removing layers
 * and sources, so the next updateRoute builds everything again. Intersection points get their own
 * symbol layer, managed apart from the arrows.
 */
package map.arrow

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.expressions.Expression.exponential
import com.mapbox.mapboxsdk.style.expressions.Expression.get
import com.mapbox.mapboxsdk.style.expressions.Expression.interpolate
import com.mapbox.mapboxsdk.style.expressions.Expression.linear
import com.mapbox.mapboxsdk.style.expressions.Expression.stop
import com.mapbox.mapboxsdk.style.expressions.Expression.zoom
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconPitchAlignment
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotationAlignment
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineCap
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineJoin
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.symbolPlacement
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

import app.device.AppEnvironment
import app.device.intDpToPx
import app.geo.util.GeoCalculator
import app.map.layer.holder.LayerInserter
import app.navigation.route.RoutePoint
import com.mapbox.mapboxsdk.maps.MapboxMap
import navigation.arrow.NaviArrowEvent

import pl.lorletix.libraries.utils.kotlin.toColor
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

/**
 * Holds per-map arrow history, so one instance belongs to one MapboxMap and its current style.
 */
class ArrowOverlay(private val map: MapboxMap) {
    private val arrowImageId = "arrow_image"
    /**
     * Key written on each end feature in updateRoute and read back by iconRotate(get(...)), so
     * both uses must stay the same string.
     */
    private val ROTATION_PROPERTY = "rotation"
    /**
     * Line strings kept index-aligned with arrowEndFeatures: both lists are trimmed and appended
     * together, so index 0 is always the oldest arrow in each.
     */
    private val features: MutableList<Feature> = ArrayList()
    private val arrowEndFeatures: MutableList<Feature> = ArrayList()
    /**
     * Used as both the source id and the layer id for intersection markers.
     */
    private val intersectionsSourceId = "intersections"
    /**
     * Passed to iconImage as an image name; no image under this name is added in this class.
     */
    private val intersectionLayerId = "intersection"

    companion object {
        /**
         * Each arrow layer id is also the id of the source that layer reads from.
         */
        const val ARROW_LAYER_ID = "arrow_layer"
        const val ARROW_SHIELD_LAYER_ID = "arrow_shield_layer"
        const val ARROW_END_LAYER_ID = "arrow_end"
    }

    /**
     * Layers are removed before their sources, since a style will not remove a source that a layer
     * still uses; with no style loaded every call is skipped but the lists are still emptied.
     */
    fun clearArrows() {
        map.style?.removeLayer(ARROW_END_LAYER_ID)
        map.style?.removeLayer(ARROW_LAYER_ID)
        map.style?.removeLayer(ARROW_SHIELD_LAYER_ID)
        map.style?.removeSource(ARROW_END_LAYER_ID)
        map.style?.removeSource(ARROW_LAYER_ID)
        map.style?.removeSource(ARROW_SHIELD_LAYER_ID)
        // Intersection markers are removed only in alpha builds.
        if (AppEnvironment.isAlpha) {
            map.style?.removeLayer(intersectionsSourceId)
            map.style?.removeSource(intersectionsSourceId)
        }
        // Emptying the history means the next updateRoute starts with one arrow; because the
        // sources are gone, it also takes the creation branch again.
        features.clear()
        arrowEndFeatures.clear()
    }

    /**
     * Replaces all intersection markers with the given points, so an empty list leaves an empty
     * collection and no markers; the layer is created only once.
     */
    fun updateIntersections(intersections: List<RoutePoint>) {
        val intersectionsList = ArrayList<Feature>()
        for (intersection in intersections) {
            val feature =
                Feature.fromGeometry(Point.fromLngLat(intersection.location.longitude, intersection.location.latitude))

            intersectionsList.add(feature)
        }


        // If no style is loaded this is null, and the addSource call on the null style does
        // nothing.
        var source = map.style?.getSourceAs(intersectionsSourceId) as GeoJsonSource?
        if (source == null) {
            source = GeoJsonSource(intersectionsSourceId, FeatureCollection.fromFeatures(intersectionsList))
            map.style?.addSource(source)
        } else {
            source.setGeoJson(FeatureCollection.fromFeatures(intersectionsList))
        }

        var intersectionLayer = map.style?.getLayerAs(intersectionsSourceId) as SymbolLayer?
        if (intersectionLayer == null) {
            // Added with plain addLayer, on top of the current layers, unlike the arrow layers
            // placed through LayerInserter.
            intersectionLayer = SymbolLayer(intersectionsSourceId, intersectionsSourceId)
                .withProperties(
                    iconSize(1.0f),
                    iconImage(intersectionLayerId),
                    iconAllowOverlap(true),
                    iconRotationAlignment("map"),
                    symbolPlacement("point"),
                    iconPitchAlignment("map")
                )
            map.style?.addLayer(intersectionLayer)
        }
    }

    fun getMap(): MapboxMap {
        return map
    }

    /**
     * Draws a shield-coloured triangle filling the bitmap, a white triangle inset by padding, and
     * a white stub at the bottom centre; with 22x18 and padding 5 the outer triangle is
     * (0,18),(22,18),(11,0) and the inner one (5,16),(17,16),(11,5).
     */
    fun createArrowBitmap(width: Int, height: Int, padding: Int): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        val paint = Paint()

        val rect = Rect(0, 0, width, height)
        // padding / 2 is integer division, so padding 5 puts the inner base at height - 2.
        val p0 = android.graphics.Point(padding, height - padding / 2)
        val p1 = android.graphics.Point(width - padding, height - padding / 2)
        val p2 = android.graphics.Point(width / 2, padding)
        val path = Path()
        path.moveTo(p0.x.toFloat(), p0.y.toFloat())
        path.lineTo(p1.x.toFloat(), p1.y.toFloat())
        path.lineTo(p2.x.toFloat(), p2.y.toFloat())
        path.lineTo(p0.x.toFloat(), p0.y.toFloat())
        path.close()

        val ps0 = android.graphics.Point(0, height)
        val ps1 = android.graphics.Point(width, height)
        val ps2 = android.graphics.Point(width / 2, 0)
        val shapePath = Path()
        shapePath.moveTo(ps0.x.toFloat(), ps0.y.toFloat())
        shapePath.lineTo(ps1.x.toFloat(), ps1.y.toFloat())
        shapePath.lineTo(ps2.x.toFloat(), ps2.y.toFloat())
        shapePath.lineTo(ps0.x.toFloat(), ps0.y.toFloat())
        shapePath.close()

        val tail = Path()
        // 1.6 * padding is truncated by toInt; for padding 5 the stub spans x 8..14 and y 13..18,
        // so the white reaches the bottom edge.
        val p00 = android.graphics.Point((1.6 * padding).toInt(), height)
        val p01 = android.graphics.Point((width - (1.6 * padding)).toInt(), height)
        val p02 = android.graphics.Point((width - (1.6 * padding)).toInt(), height - padding)
        val p03 = android.graphics.Point((1.6 * padding).toInt(), height - padding)
        tail.moveTo(p00.x.toFloat(), p00.y.toFloat())
        tail.lineTo(p01.x.toFloat(), p01.y.toFloat())
        tail.lineTo(p02.x.toFloat(), p02.y.toFloat())
        tail.lineTo(p03.x.toFloat(), p03.y.toFloat())
        tail.lineTo(p00.x.toFloat(), p00.y.toFloat())
        tail.close()

        // Clears to fully transparent, so pixels outside the outer triangle stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.color = R.color.arrow_shield.toColor()
        canvas.drawPath(shapePath, paint)

        paint.color = R.color.white.toColor()
        canvas.drawPath(path, paint)
        canvas.drawPath(tail, paint)

        // SRC_IN keeps source pixels only where the destination already has alpha, so this pass
        // over itself leaves the transparent corners transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bmp, rect, rect, paint)

        return bmp
    }


    /**
     * Needs at least two points, or three when the last two are equal, and a non-null startPoint,
     * or the indexing and !! below throw.
     */
    fun updateRoute(event: NaviArrowEvent) {
        val points = event.points.map { Point.fromLngLat(it.longitude, it.latitude) }
        val lineString = Feature.fromGeometry(LineString.fromLngLats(points))

        val toPoint = Feature.fromGeometry(Point.fromLngLat(event.points.last().longitude, event.points.last().latitude))
        val startPoint =
            Feature.fromGeometry(Point.fromLngLat(event.startPoint!!.longitude, event.startPoint!!.latitude))
        // Skips one copy of a repeated last point so the bearing is not taken between identical
        // points: for [A, B, C, C] the pair is B then C.
        val prevPoint = event.points.last()
        val nextPoint = if (event.points.last() == event.points[event.points.size - 2]) {
            event.points[event.points.size - 3]
        } else {
            event.points[event.points.size - 2]
        }
        val toPointFeatures = ArrayList<Feature>()
        // The bearing runs from the point before the end toward the end; with the icon anchored at
        // its bottom, the tip points along the direction of travel.
        val bearing = GeoCalculator.vincentyBearing(nextPoint, prevPoint)
        toPoint.addNumberProperty(ROTATION_PROPERTY, bearing)


        // keep at most the two latest arrows
        if (arrowEndFeatures.size > 1) {
            // Checking before appending keeps both lists at two at most: sizes 2 become 1, then 2
            // again after the adds.
            arrowEndFeatures.removeAt(0)
            features.removeAt(0)
        }
        arrowEndFeatures.add(toPoint)
        features.add(lineString)
        toPointFeatures.add(toPoint)

        // Only the white-line source decides whether all three sources and the image are created;
        // the other two are looked up and updated through safe calls.
        val existLayerInSource = map.style?.getSourceAs(ARROW_LAYER_ID) as GeoJsonSource?
        var existTailInSource = map.style?.getSourceAs(ARROW_END_LAYER_ID) as GeoJsonSource?
        val existShieldInSource = map.style?.getSourceAs(ARROW_SHIELD_LAYER_ID) as GeoJsonSource?

        if (existLayerInSource == null) {
            //lines
            val sourceShield = GeoJsonSource(ARROW_SHIELD_LAYER_ID, FeatureCollection.fromFeatures(features))
            // The shield and white sources get the same geometry, and the two layers draw it at
            // different widths to give an outlined line.
            val source = GeoJsonSource(ARROW_LAYER_ID, FeatureCollection.fromFeatures(features))
            //tip with arrow
            existTailInSource = GeoJsonSource(ARROW_END_LAYER_ID, FeatureCollection.fromFeatures(arrowEndFeatures))

            map.style?.addSource(sourceShield)
            map.style?.addSource(source)
            map.style?.addSource(existTailInSource)

            // 22x18 dp with 5 dp padding, converted to pixels, so the image's pixel size follows
            // screen density.
            val bitmap = createArrowBitmap(
                intDpToPx(22),
                intDpToPx(18),
                intDpToPx(5)
            )
            map.style?.addImage(arrowImageId, bitmap)
        } else {
            // setGeoJson replaces each whole collection, so an arrow dropped from the lists
            // disappears from the map.
            existShieldInSource?.setGeoJson(FeatureCollection.fromFeatures(features))
            existLayerInSource.setGeoJson(FeatureCollection.fromFeatures(features))
            existTailInSource?.setGeoJson(FeatureCollection.fromFeatures(arrowEndFeatures));
        }

        // All three layers are created together, and only when the white-line layer is missing,
        // independent of whether the sources already existed.
        val exist = map.style?.getLayerAs(ARROW_LAYER_ID) as LineLayer?
        if (exist == null) {
            val layer = LineLayer(ARROW_SHIELD_LAYER_ID, ARROW_SHIELD_LAYER_ID)
                .withProperties(
                    lineCap("round"),
                    lineJoin("round"),
                    lineWidth(
                        interpolate(
                            exponential(1.5f), zoom(),
                            stop(10f, 6f),
                            stop(14f, 7f),
                            stop(16.5f, 11f),
                            stop(19f, 16f)
                        )
                    ),
                    lineColor(
                        R.color.arrow_shield.toColor()
                    )
                )
            val arrowLayer = LineLayer(ARROW_LAYER_ID, ARROW_LAYER_ID)
                .withProperties(
                    lineCap("round"), lineJoin("round"),
                    lineWidth(
                        interpolate(
                            exponential(1.5f), zoom(),
                            stop(10f, 1f),
                            stop(14f, 2f),
                            stop(16.5f, 5f),
                            stop(19f, 9f)
                        )
                    ),
                    lineColor(
                        R.color.white.toColor()
                    )
                )

            // Icon scale is linear in zoom; at zoom 12, halfway from 10 to 14, it is 0.2 + 0.5 ×
            // 0.22 = 0.31.
            val iconsLayer = SymbolLayer(
                ARROW_END_LAYER_ID,
                ARROW_END_LAYER_ID
            )
                .withProperties(
                    iconSize(
                        interpolate(
                            linear(),
                            zoom(),
                            stop(9f, 0.05f),
                            stop(10f, 0.2f),
                            stop(14f, 0.42f),
                            stop(16.5f, 1.15f),
                            stop(19f, 1.35f)
                        )
                    ),
                    iconImage(arrowImageId),
                    iconAllowOverlap(true),
                    iconRotate(get(ROTATION_PROPERTY)),
                    iconAnchor("bottom"),
                    iconRotationAlignment("map"),
                    symbolPlacement("point"),
                    iconPitchAlignment("map")
                )

            // Each layer goes through LayerInserter keyed by its own id, in the order shield,
            // white line, end icon.
            map.style?.let {
                LayerInserter.addLayerInOrder(it, layer, ARROW_SHIELD_LAYER_ID)
                LayerInserter.addLayerInOrder(it, arrowLayer, ARROW_LAYER_ID)
                LayerInserter.addLayerInOrder(it, iconsLayer, ARROW_END_LAYER_ID)
            }
        }
    }

    /**
     * Returns a new bitmap of the same size where each pixel takes the given colour with its
     * original alpha; the input bitmap is only read.
     */
    fun tintBitmap(bitmap: Bitmap, color: Int): Bitmap {
        val paint = Paint()
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        val bitmapResult = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return bitmapResult
    }
}
