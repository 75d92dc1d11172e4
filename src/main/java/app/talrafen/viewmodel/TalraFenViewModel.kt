/*
 * Holds highway-view state and publishes it through EventBus. updateKnots rebuilds the knots and
 * their markers and posts both, selectKnot sets flags on markers for one id and reposts them, and
 * publishExtremeKnots fits the map to the knots' extremes pushed outward. loadHighwayCsv reads
 * semicolon-separated rows for one road, turns each WKT geometry into a simplified encoded
 * polyline, and posts the routes. mapCallbacks must be set before publishExtremeKnots can move the
 * map.
 */
package app.talrafen.viewmodel

import androidx.lifecycle.ViewModel
import app.events2.EventBus
import app.poi.LocationCloud
import app.poi.LocationCloudsEvent
import app.poi.PoisEvent
import app.routing.RouteSearchEvent
import app.gps.model.HighwayNode
import app.coroutine.lifecycle.Quadruple
import x.c.c.a0.model.Knot
import app.highway.tickets.ui.HighwaySectionFragment
import app.map.listener.MapEventDispatcher
import app.geo.util.PolylineUtil
import app.navigation.point.GeoPoint
import app.navigation.point.SimpleGeoPoint
import app.navigation.route.CongestionLevel
import app.navigation.route.Route
import app.navigation.route.TrafficInfo
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.opencsv.CSVParserBuilder
import com.opencsv.CSVReaderHeaderAwareBuilder
import com.opencsv.exceptions.CsvValidationException
import java.io.IOException
import java.io.Reader
import pl.lorletix.libraries.events.model.PelnodexLocation

class TalraFenViewModel : ViewModel() {

    /**
     * Distance passed to destinationPoint for the north, east and west extremes.
     */
    private val nearRadius = 10000.0
    /**
     * Used only for the south extreme, so the fitted bounds reach five times further south than in
     * the other directions.
     */
    private val farRadius = 50000.0

    // WKT coordinates come as "longitude latitude" pairs
    private fun parseMultiLineString(text: String): List<GeoPoint> {
        // Strips the MULTILINESTRING keyword and every parenthesis, so all line strings merge into
        // one flat point list split on commas.
        return text
            .substringAfter("MULTILINESTRING")
            .replace("(", "")
            .replace(")", "")
            .split(",")
            .map {
                // Each pair is split on a single space, with index 1 as latitude and index 0 as
                // longitude, so "21.0 52.2" gives latitude 52.2 and longitude 21.0; a piece with
                // no second field throws.
                it
                    .trim()
                    .split(" ")
                    .let { latAndLng -> SimpleGeoPoint(latAndLng[1].toDouble(), latAndLng[0].toDouble()) }
            }
            .let {
                // Simplifies with tolerance 0.001; if simplification overflows the stack, the
                // unsimplified points are returned instead.
                try {
                    PolylineUtil.simplify(it, 0.001, false, true)
                } catch (e: StackOverflowError) {
                    it
                }
            }
    }

    /**
     * Converts each GeoPoint to a longitude-first Point and encodes the line with precision 6.
     */
    private fun encodePolyline(points: List<GeoPoint>): String =
        points
            .map { Point.fromLngLat(it.longitude, it.latitude) }
            .let { LineString.fromLngLats(it) }
            .toPolyline(6)

    var mapCallbacks: MapEventDispatcher? = null

    /**
     * Filled by updateKnots and read by publishExtremeKnots; markers holds one LocationCloud per
     * knot in the same order, and selectKnot mutates them.
     */
    val knots: MutableList<Knot> = mutableListOf()
    val markers: MutableList<LocationCloud> = mutableListOf()

    fun publishExtremeKnots() {
        // With knots non-empty, maxByOrNull and minByOrNull each return a knot, which the non-null
        // assertions below rely on.
        if (knots.isNotEmpty()) {
            // Bearings in degrees: 0 north, 90 east, 180 south, 270 west
            val northPoint = knots.maxByOrNull { it.location.latitude }?.location?.destinationPoint(
                0.0,
                nearRadius
            )
            val eastPoint = knots.maxByOrNull { it.location.longitude }?.location?.destinationPoint(
                90.0,
                nearRadius
            )
            val southPoint = knots.minByOrNull { it.location.latitude }?.location?.destinationPoint(
                180.0,
                farRadius
            )
            val westPoint = knots.minByOrNull { it.location.longitude }?.location?.destinationPoint(
                270.0,
                nearRadius
            )

            // Skipped without error when mapCallbacks or its mapActions is null.
            mapCallbacks?.mapActions?.fitBounds(Quadruple(northPoint!!, eastPoint!!, southPoint!!, westPoint!!))
        }

    }

    /**
     * Posts empty POI, marker and route lists; only the first two calls pass true.
     */
    fun postInitialEvents() {
        EventBus.postEvent(PoisEvent(emptyList()), true)
        EventBus.postEvent(LocationCloudsEvent(emptyList()), true)
        EventBus.postEvent(RouteSearchEvent(emptyList(), mutableListOf(), 0.0, false))
    }

    @Throws(CsvValidationException::class, IOException::class)
    fun loadHighwayCsv(highway: String, reader: Reader) {
        // Reads each row as a map keyed by header name, using ';' as the separator.
        val csvReader = CSVReaderHeaderAwareBuilder(reader)
            .withCSVParser(CSVParserBuilder().withSeparator(';').build())
            .build()
        // readMap returns null at end of input, which ends the sequence; every row is read into a
        // list before filtering.
        generateSequence { csvReader.readMap() }
            .toList()
            .asSequence()
            .filter { it["Droga"] == highway }
            .filter { it["id"] == "6" || it["id"] == "10" }
            .mapNotNull { row ->
                val points = row["WKT"]?.let(this::parseMultiLineString)
                val polyline = points?.let(this::encodePolyline)
                // Builds one TrafficInfo per point, with the point index as its first argument; a
                // row without WKT gets an empty list.
                val trafficInfo = points?.mapIndexed { index, _ ->
                    val congestion = when {
                        row["id"] == "6" || row["id"] == "10" ->
                            CongestionLevel.HEAVY
                        row["Opłaty"] == "FREE" ->
                            CongestionLevel.LOW
                        row["Opłaty"] == "PAID" ->
                            CongestionLevel.MODERATE
                        else ->
                            CongestionLevel.UNKNOWN
                    }
                    TrafficInfo(index, 0, congestion)
                } ?: emptyList()
                // A row lacking WKT yields null here, and mapNotNull drops it; the final event
                // passes true, unlike the route event in postInitialEvents.
                polyline?.let { Route.fromPolyline(it, trafficInfo) }
            }
            .toList()
            .let { routes -> EventBus.postEvent(RouteSearchEvent(routes, mutableListOf(), 0.0, true)) }
    }

    /**
     * Clears both lists first, so repeated calls replace the knots rather than append duplicates.
     */
    fun updateKnots(nodeList: List<HighwayNode>) {
        knots.clear()
        markers.clear()
        nodeList.forEach {
            val knot = Knot(it.nodeName)
            knot.run {
                id = it.nodeId
                location = PelnodexLocation(
                    "Server",
                    it.latitude.toDouble(),
                    it.longitude.toDouble()
                )

            }

            knots.add(knot)

            markers.add(
                LocationCloud(
                    knot.location,
                    knot.name,
                    knot.id,
                    true
                )
            )
        }
        EventBus.postEvent(PoisEvent(knots), true)
        EventBus.postEvent(LocationCloudsEvent(markers), true)
    }

    /**
     * ALL sets both selected and highlighted, ENTRANCE sets only selected, and EXIT sets only
     * highlighted. Each flag becomes true for the marker with selectedId and false for every other
     * marker, which clears any earlier choice.
     */
    fun selectKnot(selectedId: Long, knotType: HighwaySectionFragment.KnotType) {
        when (knotType) {
            // apply returns each marker itself, so the markers list is changed in place, and the
            // posted list holds those same objects.
            HighwaySectionFragment.KnotType.ALL -> markers.map {
                it.apply {
                    selected = this.id == selectedId
                    highlighted = this.id == selectedId
                }
            }
            HighwaySectionFragment.KnotType.ENTRANCE -> markers.map {
                it.apply {
                    selected = this.id == selectedId
                }
            }
            HighwaySectionFragment.KnotType.EXIT -> markers.map {
                it.apply {
                    highlighted = this.id == selectedId
                }
            }
        }.let {
            EventBus.postEvent(LocationCloudsEvent(it), true)
        }
    }
}
