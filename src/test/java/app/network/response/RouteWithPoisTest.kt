package app.network.response

import android.app.Application
import app.dashboard.messages.AreaPoiType
import app.dashboard.messages.RalleVikType
import app.device.installAppEnvironment
import app.proto.messages.Messages2
import app.route.model.LaneGroup
import app.route.model.LineDirectionData
import app.route.model.RoadName
import app.route.model.Route
import app.route.model.RouteStep
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.WayPoint

/**
 * Planning a route and the traffic events along it: the route request as the navigation
 * backup stores and restores it, and the navigation server's route reply as the app reads it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteWithPoisTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // What App.onCreate sets before the first request; the request header reads them.
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 11L, uptime = 5L)
    }

    @Test
    fun backedUpRequestComesBackWithItsOptionsAndWaypoints() {
        val request = RouteWithPoisRequest().apply {
            routeType = 2
            vehicleType = 1
            avoidHighways = true
            avoidUnpaved = true
            waypoints = listOf(
                WayPoint(Coordinates(52.2297, 21.0122)),
                WayPoint(Coordinates(50.0647, 19.945)).apply { label = RoadName("Rynek Główny") })
        }

        val restored = RouteWithPoisRequest.parse(request.toByteArray())

        assertEquals(2, restored.routeType)
        assertEquals(1, restored.vehicleType)
        assertTrue(restored.avoidHighways)
        assertTrue(restored.avoidUnpaved)
        assertEquals(2, restored.waypoints.size)
        // Coordinates travel as floats: latitude in y, longitude in x.
        assertEquals(52.2297, restored.waypoints[0].coordinates!!.latitude, 1e-4)
        assertEquals(21.0122, restored.waypoints[0].coordinates!!.longitude, 1e-4)
        assertEquals("Rynek Główny", restored.waypoints[1].name)
    }

    @Test
    fun routeReplyGivesTheRouteAndTheEventsAlongIt() {
        val reply = Messages2.Document2().apply {
            header = Messages2.SensorSample().setTimestamp(901L).setScaleX(12500f)
            sections = arrayOf(Messages2.SensorSample().setTimestamp(902L))
            steps = arrayOf(
                Messages2.Item2().setRatio(3400f).setTitle("Wypadek").setSummary("A2, km 120")
                    .setTimestamp(77L).setKind(RalleVikType.ACCIDENT.type).setCount(600).setTag("icon")
                    .apply { detail = Messages2.Coordinate().setY(52.1f).setX(20.5f) },
                Messages2.Item2().setRatio(8000f).setTitle("Utrudnienie").setSummary("")
                    .setKind(9))
            rules = arrayOf(
                Messages2.Sample2().setWeight(5100f).setLabel("Roboty").setHint("S8")
                    .setTimestamp(78L).setKind(AreaPoiType.AREA_ROADWORKS.type).setLevel(300).setNote("url"))
        }

        val response = RouteWithPoisResponse()
        response.parseFrom(MessageNano.toByteArray(reply))

        assertEquals(901L, response.updatedRoute.routeId)
        assertEquals(12500f, response.updatedRoute.distance)
        assertEquals(listOf(902L), response.detourRoutes.map { it.routeId })

        val accident = response.trafficPois[0]
        assertEquals(3400f, accident.distanceOnRoute)
        assertEquals("Wypadek", accident.title)
        assertEquals("A2, km 120", accident.subtitle)
        assertEquals(77L, accident.ralleVikId)
        assertEquals(RalleVikType.ACCIDENT, accident.type)
        assertEquals(600, accident.delay)
        assertEquals(52.1f, accident.location!!.lat)
        assertEquals(20.5f, accident.location!!.lon)
        // An event kind the app does not know, and no position.
        assertEquals(RalleVikType.UNKNOWN, response.trafficPois[1].type)
        assertNull(response.trafficPois[1].location)

        val roadworks = response.areaPois.single()
        assertEquals(5100f, roadworks.distanceOnRoute)
        assertEquals("Roboty", roadworks.title)
        assertEquals("S8", roadworks.subtitle)
        assertEquals(AreaPoiType.AREA_ROADWORKS, roadworks.type)
        assertEquals(300, roadworks.delay)
    }

    @Test
    fun savedRouteComesBackWithItsLanes() {
        val lane = RouteStep(Coordinates(52.0, 21.0), Coordinates(52.1, 21.1), 4, "Kraków", listOf(LaneGroup(listOf(LineDirectionData(2, true)))))
        val route = Route(7L, ByteArray(0), 100f, 10f, 1f, "routability", emptyList(), IntArray(0), emptyList(), emptyList(), listOf(lane))

        val restored = Route.fromBytes(route.toByteArray()).lanes.single()

        assertEquals("Kraków", restored.destination)
        assertEquals(listOf(LineDirectionData(2, true)), restored.lanes.single().directions)
    }
}
