/*
 * Turns traffic event models into map objects: point events become icon markers, timed events
 * become cloud markers drawn from an inflated layout, paths become one or two styled lines, and
 * routes become a line element and a filled polygon. Each built object takes a fresh id from
 * nextId(). isLineFor and isElementFor match existing map objects back to events by type, overview
 * flag and coordinates, so the overview flag copied at build time must agree with what those
 * checks read.
 */
package app.map.poi.elements

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.LinearLayout
import com.mapbox.mapboxsdk.annotations.PolygonOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import app.gps.model.Polygon2
import app.navi.map.poi.click.AbstractLineElement
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MarkerIconType
import app.navi.map.poi.click.OverviewElement
import app.navi.map.poi.click.RouteLineElement
import app.navi.map.poi.click.StyledLayerItem
import app.navi.map.poi.click.TypedElement
import app.navi.traffic.extra.model.TimedTrafficEvent
import app.navi.traffic.extra.model.TrafficEventBase
import app.navi.traffic.extra.model.TrafficEventPath
import app.navi.traffic.extra.model.TrafficEventPoint
import app.navi.traffic.extra.model.TrafficEventRoute
import app.navi.traffic.extra.model.getIconWithDziubek
import app.traffic.style.TrafficJamStyles
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class RalleVikExtraElementProvider(providerId: Int, context: Context) : BaseElementsProvider<TrafficEventBase>(providerId, context) {

    override fun getObjects(): List<TrafficEventBase> {
        return ArrayList()
    }

    /**
     * Builds a non-clickable line style with the given color and dash pattern. Width follows zoom
     * by exponential interpolation with base 1.5 between stops, and every stop width is multiplied
     * by scale; with scale 1 the width is 3 at zoom 4, 6 at zoom 13 and 10 at zoom 16.
     */
    private fun createRouteStyle(scale: Float, @ColorInt color: Int, dashArray: Array<Float>): OverviewElement.OverviewElementBuilder {
        val overviewElementBuilder = OverviewElement.OverviewElementBuilder()
        overviewElementBuilder.setId(nextId())
        overviewElementBuilder.setClickable(false)
        overviewElementBuilder.setZoomValues(arrayOf(
                PropertyFactory.lineColor(color),
                PropertyFactory.lineDasharray(dashArray),
                PropertyFactory.lineJoin("round"),
                PropertyFactory.lineWidth(
                        Expression.interpolate(Expression.exponential(1.5f), Expression.zoom(),
                                Expression.stop(4f, 3f * scale),
                                Expression.stop(10f, 4f * scale),
                                Expression.stop(13f, 6f * scale),
                                Expression.stop(16f, 10f * scale),
                                Expression.stop(19f, 14f * scale),
                                Expression.stop(22f, 18f * scale)
                        )
                )
        ))
        return overviewElementBuilder
    }

    override fun getRouteLines(element: TrafficEventBase?): Array<MapLineItem>? {
        if (element !is TrafficEventPath) {
            return null
        }
        // The scale comes from the NavigationMapRoute style, with 1 used when the attribute is
        // missing; the TypedArray is recycled as soon as the value is read.
        val typedArray = context.obtainStyledAttributes(R.style.NavigationMapRoute, R.styleable.NavigationMapRoute)
        val scale = typedArray.getFloat(R.styleable.NavigationMapRoute_routeScale, 1f)
        typedArray.recycle()
        // The color count picks the drawing: none gives an empty array, one gives a single line,
        // and two or more give two lines over the same coordinates, with colors past the second
        // ignored.
        return when (element.colors.size) {
            0 -> {
                emptyArray()
            }
            1 -> {
                // Dash pattern 1, 0 has no gap, so the line is solid. withOverview copies the
                // event's flag, which isLineFor later compares.
                arrayOf(
                        createRouteStyle(
                                scale,
                                element.colors[0],
                                arrayOf(
                                        1f,
                                        0f
                                )
                        ).withOverview(element.isOverview).setLocations(element.coordinates).build()
                )
            }
            else -> {
                // Both lines share coordinates and the overview flag and differ only in color and
                // dash pattern; the second, with equal dash and gap, leaves room along the path
                // for the first color to show.
                arrayOf(
                        createRouteStyle(
                                scale,
                                element.colors[0],
                                arrayOf(
                                        0f,
                                        1f,
                                        1f
                                )
                        ).withOverview(element.isOverview).setLocations(element.coordinates).build(),
                        createRouteStyle(
                                scale,
                                element.colors[1],
                                arrayOf(
                                        1f,
                                        1f
                                )
                        ).withOverview(element.isOverview).setLocations(element.coordinates).build()
                )
            }
        }
    }

    /**
     * Tworzy lub zwraca warstwę symbolu
     */
    @SuppressLint("SetTextI18n")
    override fun createElement(element: TrafficEventBase?): StyledLayerItem? {
        // Point events become icon markers; isSelected carries the overview flag, which
        // isElementFor compares.
        if (element is TrafficEventPoint) {
            val icon = TypedElement.TypedElementBuilder()
            icon.setId(nextId())
            icon.isSelected = element.isOverview
            icon.setLocation(element.coordinates)
            icon.setClickable(false)
            if (element.isOverview) {
                // In overview the image always comes from the event type's getIconWithDziubek(),
                // while the marker type is ICON for the obstruction icon and DZIUBEK for every
                // other icon; outside overview the event's own icon is used with type ICON.
                icon.type = if (element.iconRes == R.drawable.traffic_inform_obstruction_icon) MarkerIconType.ICON else MarkerIconType.DZIUBEK
                icon.setImageResId(element.type.getIconWithDziubek())
                icon.setImageId(element.type.getIconWithDziubek())
            } else {
                icon.type = MarkerIconType.ICON
                icon.setImageResId(element.iconRes)
                icon.setImageId(element.iconRes)
            }
            return icon.build()
        } else if (element is TimedTrafficEvent) {
            // Timed events become cloud markers whose priority is the duration and whose bitmap is
            // rendered from a layout.
            val boundsBuilder = TypedElement.TypedElementBuilder()
            boundsBuilder.setId(nextId())
            boundsBuilder.isSelected = element.isOverview
            boundsBuilder.type = MarkerIconType.CLOUD
            boundsBuilder.priority = element.duration
            boundsBuilder.label = element.description
            boundsBuilder.setLocation(element.coordinates)
            boundsBuilder.setClickable(false)
            // The view is inflated without a parent, so its layout params are set by hand before
            // it is drawn to a bitmap.
            val v = LayoutInflater.from(context.applicationContext).inflate(R.layout.traffic_info_cloud_item, null)
            v.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            v.findViewById<LinearLayout>(R.id.cloudLayout).background = ContextCompat.getDrawable(context, element.iconRes)
            // For a duration of 15 the label reads +15min.
            v.findViewById<TextView>(R.id.delayText).text = "+" + element.duration + "min"
            // These four cloud backgrounds take white text; every other background takes black.
            if (element.iconRes == R.drawable.traffic_info_cloud_obstruction || element.iconRes == R.drawable.traffic_info_cloud_accident ||
                    element.iconRes == R.drawable.traffic_info_cloud_heavy || element.iconRes == R.drawable.traffic_info_cloud_road_blocked) {
                v.findViewById<TextView>(R.id.delayText).setTextColor(Color.WHITE)
            } else {
                v.findViewById<TextView>(R.id.delayText).setTextColor(Color.BLACK)
            }
            boundsBuilder.setBitmap(BitmapHelper.createBitmap(v, false))
            return boundsBuilder.build()
        }
        // Any other event type, or null, gives no symbol.
        return null
    }

    /**
     * Tworzy lub zwraca warstwę linii (polyline)
     */
    override fun createLine(element: TrafficEventBase?): AbstractLineElement? {

        // Only route events give a line: one element with an empty layer style from
        // TrafficJamStyles, the route's coordinates and a fixed color. Other types and null give
        // null.
        if (element is TrafficEventRoute) {
            var lineString:ArrayList<Polygon2> = ArrayList()
            lineString.add(Polygon2(element.coordinates.toMutableList()));


        val polygon = lineString.firstOrNull()
        if (polygon != null) {
            val lineElement = RouteLineElement.RouteLineElementBuilder()
            lineElement.setId(nextId())
            lineElement.setZoomValues(TrafficJamStyles.createEmptyLayerStyle())
            lineElement.withCoordinates(polygon.coordinates)
            lineElement.color = Color.parseColor("#ED352C")
            return lineElement.build()
        }
    }
        return null
    }

    /**
     * Tworzy lub zwraca warstwy wielokątów
     */
    override fun createPolygons(element: TrafficEventBase?): Array<PolygonOptions?>? {
        // Only route events give polygons; the route's coordinates form a single polygon, so the
        // array has one slot.
        if (element is TrafficEventRoute) {

        val tmpPolygonsList = arrayListOf<Polygon2>(Polygon2(element.coordinates.toMutableList()))

        // A slot stays null when its polygon's ring is empty, and the counter advances either way,
        // so each slot index matches its source polygon's index; a route with an empty ring yields
        // an array holding one null.
        val itemList = arrayOfNulls<PolygonOptions>(tmpPolygonsList.size)
        var propertyCount = 0
        for (polygon in tmpPolygonsList) {
            val outerRing = polygon.coordinatesList
            if (outerRing.isNotEmpty()) {
                val item = PolygonOptions()
                item.alpha(1f)
                item.fillColor(Color.parseColor("#FF0000"))
                for (coord in outerRing) {
                    item.add(LatLng(coord.latitude, coord.longitude))
                }
                itemList[propertyCount] = item
            }
            ++propertyCount
        }
        return itemList
    }
        return null
    }

    override fun isLineFor(item: MapLineItem?, element: TrafficEventBase?): Boolean {
        // A line matches only when the item is an OverviewElement, the event is a path, the
        // overview flags agree, and the locations equal the coordinates in count and pairwise in
        // order.
        return if (item == null || element == null) {
            false
        } else if (item !is OverviewElement) {
            false
        } else if (element !is TrafficEventPath) {
            false
        } else if (element.coordinates.size != item.locations.size) {
            false
        } else if (element.isOverview != item.isOverview) {
            false
        } else {
            // The return inside this inlined lambda leaves isLineFor itself, so the first unequal
            // pair ends the check with false.
            element.coordinates.forEachIndexed { index, iSimpleLocation ->
                if (item.locations[index] != iSimpleLocation) {
                    return false
                }
            }
            true
        }
    }

    override fun isElementFor(item: StyledLayerItem?, element: TrafficEventBase?): Boolean {
        // A symbol matches when the item is a TypedElement whose isSelected equals the event's
        // overview flag and whose location equals the event's coordinates; only path, point and
        // timed events can match.
        return if (item == null || element == null) {
            false
        } else if (item !is TypedElement) {
            false
        } else if (element.isOverview != item.isSelected) {
            false
        } else if (element is TrafficEventPath) {
            element.coordinates == item.location
        } else if (element is TrafficEventPoint) {
            element.coordinates == item.location
        } else if (element is TimedTrafficEvent) {
            element.coordinates == item.location
        } else {
            false
        }
    }

    override fun getProviderName(): String = "RalleVikExtraElementProvider"


}
