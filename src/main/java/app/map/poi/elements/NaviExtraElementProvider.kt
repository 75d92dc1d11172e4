/*
 * Converts extra navigation models into map items. Polyline models become one or two dashed route
 * lines, icon models become icon markers, and roadworks models become cloud markers rendered from
 * an inflated layout. getRouteLines reads a route scale from the NavigationMapRoute style and
 * hands it to createRouteStyle. That method fixes colour, dash pattern, round joins and a
 * zoom-driven width on an OverviewElement builder. createElement returns null for polylines, while
 * getRouteLines returns null for everything else. formatDuration turns roadworks durations into
 * minute and hour text.
 */
package app.map.poi.elements

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import app.navi.map.poi.click.MapLineItem
import app.navi.map.poi.click.MarkerIconType
import app.navi.map.poi.click.OverviewElement
import app.navi.map.poi.click.StyledLayerItem
import app.navi.map.poi.click.TypedElement
import app.navi.traffic.extra.model.BaseElementModel
import app.navi.traffic.extra.model.IconElementModel
import app.navi.traffic.extra.model.PolylineElementModel
import app.navi.traffic.extra.model.RoadworksElementModel
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import pl.lorletix.pelnodex.mobi.android.pelnodex_map.R

class NaviExtraElementProvider(providerId: Int, context: Context) :
    BaseElementsProvider<BaseElementModel?>(providerId, context) {


    override fun getRouteLines(element: BaseElementModel?): Array<MapLineItem?>? {
        if (element !is PolylineElementModel) return null

        // The typed array is recycled right after the one read; if the attribute is absent the
        // scale falls back to 1.
        val styles = context.obtainStyledAttributes(R.style.NavigationMapRoute, R.styleable.NavigationMapRoute)
        val routeScale = styles.getFloat(R.styleable.NavigationMapRoute_routeScale, 1f)
        styles.recycle()

        // The number of colours decides the number of lines: none gives an empty array and one
        // gives a single line. Two or more give two lines over the same coordinates, which differ
        // only in colour and dash pattern; colours past the second are ignored.
        return when (val size = element.colors.size) {
            0 -> arrayOf()
            1 -> arrayOf(
                createRouteStyle(
                    routeScale,
                    element.colors[0],
                    arrayOf(1f, 0f)
                ).setLocations(element.coordinates)
                    .withOverview(element.isOverview)
                    .build()
            )

            else -> arrayOf(
                createRouteStyle(
                    routeScale,
                    element.colors[0],
                    arrayOf(0f, 1f, 1f)
                ).setLocations(element.coordinates)
                    .withOverview(element.isOverview)
                    .build(),
                createRouteStyle(
                    routeScale,
                    element.colors[1],
                    arrayOf(1f, 1f)
                ).setLocations(element.coordinates)
                    .withOverview(element.isOverview)
                    .build()
            )
        }
    }

    override fun createElement(element: BaseElementModel?): StyledLayerItem? {
        if (element is IconElementModel) {
            // Icon markers draw the model's icon resource directly and need no inflated view.
            val builder = TypedElement.TypedElementBuilder()

            builder.type = MarkerIconType.ICON
            builder.isSelected = element.isOverview
            builder.setId(nextId())
                .setLocation(element.coordinates)
                .setImageResId(element.iconRes)
                .setImageId(element.iconRes)
                .setClickable(false)

            return builder.build()
        } else if (element is RoadworksElementModel) {
            val builder = TypedElement.TypedElementBuilder()

            builder.isSelected = element.isOverview
            builder.type = MarkerIconType.CLOUD
            // The raw duration, which may be null, becomes the marker priority.
            builder.priority = element.duration
            builder.label = element.description
            builder.setId(nextId())
                .setLocation(element.coordinates)
                .setClickable(false)


            val layoutInflater: LayoutInflater = LayoutInflater.from(context)
            val container = layoutInflater.inflate(element.layoutRes, null)
            container.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // Only these two layouts get their text filled; any other layoutRes is rendered just
            // as inflated.
            when (element.layoutRes) {
                R.layout.item_navi_extra_info -> {
                    container.findViewById<TextView>(R.id.descriptionText).text =
                        element.description
                    // A null duration or one below 60 is shown as 60, so the smallest label is one
                    // minute. For example, 3725 gives 62 minutes, 1 hour and a remainder of 2.
                    container.findViewById<TextView>(R.id.timeText).text =
                        formatDuration((element.duration?.takeIf { duration -> duration > 59 }
                            ?: 60))
                }

                R.layout.item_navi_extra_white -> {
                    // The description is split on "|", with the first part as title and the second
                    // as subtitle. A missing part becomes empty text, and parts after the second
                    // are dropped.
                    val descriptionParts = element.description.split("|")
                    container.findViewById<TextView>(R.id.titleText).text =
                        descriptionParts.getOrNull(0) ?: ""
                    container.findViewById<TextView>(R.id.subtitleText).text =
                        descriptionParts.getOrNull(1) ?: ""
                }
            }
            container?.let { view ->
                builder.setBitmap(BaseElementsProvider.BitmapHelper.createBitmap(view, true))
            }
            return builder.build()
        }
        return null
    }

    override fun isElementFor(item: StyledLayerItem?, element: BaseElementModel?): Boolean = false

    private fun formatDuration(duration: Int): String {
        // Integer division drops leftover seconds, so 3599 gives 59 minutes, 0 hours and a
        // remainder of 59.
        val minutes = duration / 60
        val hours = minutes / 60
        val reminderOfMinutes = minutes - hours * 60
        val minutesShortcut = context.getString(R.string.traffic_marker_min)
        // A whole number of hours hides the minutes part. For example, 7200 gives the hour count
        // and shortcut followed by a trailing space. Below one hour the minutes always show.
        val reminderOfMinutesString = if (reminderOfMinutes == 0 && hours > 0) {
            ""
        } else {
            "$reminderOfMinutes $minutesShortcut"
        }
        val hourShortcut = context.getString(R.string.hours_shortcut_with_dot)
        val durationString = if (hours > 0) {
            "$hours $hourShortcut $reminderOfMinutesString"
        } else {
            reminderOfMinutesString
        }
        return durationString
    }

    override fun isLineFor(item: MapLineItem?, element: BaseElementModel?): Boolean = false

    override fun getProviderName(): String = "NaviExtraElementProvider"

    /**
     * Returns the builder unbuilt, so the caller can add locations and the overview flag before
     * calling build.
     */
    private fun createRouteStyle(
        routeScale: Float,
        currentPointColor: Int,
        dashPointArray : Array<Float>
    ): OverviewElement.OverviewElementBuilder {
        val builder = OverviewElement.OverviewElementBuilder()
        // Each call takes a fresh id from nextId, so the two lines for a two-colour polyline get
        // different ids.
        builder.setId(nextId())
            .setClickable(false)
            .setZoomValues(
                arrayOf(
                    PropertyFactory.lineColor(currentPointColor),
                    PropertyFactory.lineDasharray(dashPointArray),
                    PropertyFactory.lineJoin("round"),
                    // line width interpolated over the zoom level, scaled by the route scale
                    PropertyFactory.lineWidth(
                        Expression.interpolate(
                            Expression.exponential(1.5f),
                            Expression.zoom(),
                            Expression.stop(4f, 3f * routeScale),
                            Expression.stop(10f, 4f * routeScale),
                            Expression.stop(13f, 6f * routeScale),
                            Expression.stop(16f, 10f * routeScale),
                            Expression.stop(19f, 14f * routeScale),
                            Expression.stop(22f, routeScale * 18f)
                        )
                    )
                )
            )

        return builder
    }

    override fun getObjects(): List<BaseElementModel?> = arrayListOf()
}
