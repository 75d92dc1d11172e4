/*
 * Draws route progress as a bar that fills with a moving icon, above a strip of traffic bars
 * colored by congestion. setPercent sizes the bar and places the icon from the background's
 * measured width, so it gives useful results only after layout. setTrafficFromRoute sums polyline
 * distances into (distance, congestion) pairs, then posts a rebuild of the strip. In that strip
 * each bar's weight is its share of the summed length.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.naviprogress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.device.intDpToPx
import app.map.geometry.decodePolyline
import app.navigation.route.CongestionLevel
import app.navigation.route.Route
import app.navigation.route.TrafficInfo
import androidx.annotation.FloatRange
import kotlinx.android.synthetic.main.navi_progress_view.view.*
import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.pelnodex.mobi.android.core.R

    class NaviProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.navi_progress_view, this)
    }

    // Przypisanie kolorów do poziomu zatłoczenia
    private fun CongestionLevel.congestionColor(context: Context): Int {
        // Zwraca przypisany kolor dla każdego poziomu zatłoczenia
        return when (this) {
            // UNKNOWN and LOW share the surface color, so stretches without data look the same as
            // free-flowing ones.
            CongestionLevel.UNKNOWN -> R.color.colorNavSurface
            CongestionLevel.LOW -> R.color.colorNavSurface
            CongestionLevel.MODERATE -> R.color.routeModerateCongestionColor
            CongestionLevel.HEAVY -> R.color.routeSevereCongestionColor
            CongestionLevel.SEVERE -> R.color.route_severe
        }.resolveColor(context)
    }

    // Konfigurowanie pasków natężenia ruchu
    private fun NaviProgressView.updateTrafficBars(trafficData: List<Pair<Int, CongestionLevel>>, routeLength: Int) {
        // Clearing first makes each call replace the strip instead of appending to it.
        trafficContainer.removeAllViews()

        trafficData.forEach { (distance, congestionLevel) ->
            val barWeight = distance.toFloat() / routeLength
            val bar = View(context).apply {
                // Konfiguracja koloru dla każdego paska danych ruchu
                setBackgroundColor(congestionLevel.congestionColor(context))
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, barWeight)
            }
            trafficContainer.addView(bar)
        }
    }

    /**
     * Konfigurowalna wartość - z jakiej częsci jest route
     *
     */
    fun setPercent(@FloatRange(from = 0.0, to = 100.0) percent: Double) {
        // Input is clamped, so 150 becomes 1.0 and -5 becomes 0.0.
        val completedPercent = percent.coerceIn(0.0, 100.0) / 100.0

        val visibleWidth = progressBackground.measuredWidth

        /*
        * Szerokość = dostępna szerokość * zrealizowana część drogi
        * from (0.0 - 1.0)
         */
        val widthScale = completedPercent * (visibleWidth - 16.intDpToPx(context))
        progressBar.updateLayoutParams<ViewGroup.LayoutParams> {
            width = widthScale.toInt().coerceAtLeast(0)
        }

        // With a 400 px background and density 2, 50% places the icon at 0.5 × (400 − 44) − 10 =
        // 168 px. At 0%, the −10 is clamped to 0.
        val positionScale = completedPercent * (visibleWidth - 22.intDpToPx(context))
        progressIcon.translationX = (positionScale - 5.intDpToPx(context)).coerceAtLeast(0.0).toFloat()
    }

    fun setTrafficFromRoute(route: Route) {
        val geometry = route.geometry.decodePolyline().toList()
        // Sorting by geometryId makes consecutive segments move forward along the polyline.
        val segments = route.traffic.sortedWith(SegmentComparator())

        val trafficData = mutableListOf<Pair<Int, CongestionLevel>>()

        for ((i, segment) in segments.withIndex()) {
            // The first entry sums the legs from point 0 up to the first geometryId, clamped to
            // the last index. For example, geometryId 3 covers points 0–3, which is three legs.
            if (i == 0) {
                // Dodaj pierwszy element: część trasy przed pierwszym segmentem
                trafficData.add(geometry.subList(0, minOf(segment.geometryId, geometry.size - 1) + 1).zipWithNext().sumOf {
                    it.first.distanceInMeters(it.second)
                } to segment.congestionType)
            } else {
                // Dodaj elementy między segmentami
                val start = segments[i - 1].geometryId
                val end = if (segment.geometryId < geometry.size) segment.geometryId else geometry.size - 1
                if (start < end) {
                    trafficData.add(geometry.subList(start, end + 1).zipWithNext().sumOf {
                        it.first.distanceInMeters(it.second)
                    } to segment.congestionType)
                }
            }
        }

        // Summing the entries, rather than the whole polyline, makes the weights add up to 1. With
        // no segments the total is 0, and the strip is only cleared.
        val routeLength = trafficData.sumOf { it.first }
        // Użyj zapisanego routeLength do aktualizacji szerokości
        trafficContainer.post { updateTrafficBars(trafficData, routeLength) }
    }

    private class SegmentComparator : Comparator<TrafficInfo> {
        override fun compare(a: TrafficInfo, b: TrafficInfo): Int {
            return compareValues(a.geometryId, b.geometryId)
        }
    }
}
