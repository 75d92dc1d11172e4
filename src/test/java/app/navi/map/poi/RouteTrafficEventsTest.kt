package app.navi.map.poi

import android.app.Application
import app.crashlog.feature.ConsoleFileTagLogger
import app.device.openAppContext
import app.map.poi.elements.RalleVikExtraElementProvider
import app.navi.map.poi.click.MarkerIconType
import app.navi.map.poi.click.TypedElement
import app.navi.traffic.extra.model.TimedTrafficEvent
import app.navi.traffic.extra.model.TrafficEventPoint
import app.navi.traffic.extra.model.getIcon
import app.navi.traffic.extra.model.getIconWithDziubek
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.SimpleLocation
import rallevik.type.TrafficInformType

/**
 * Route overview with the traffic events along it: each event handed to the map's
 * element manager gets a marker: on the overview with the pointer icon, otherwise the plain one,
 * and a delay as a cloud labelled with its minutes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteTrafficEventsTest {

    @Test
    fun trafficEventsOnRouteGetMarkers() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val manager = DefaultElementManager(app, ConsoleFileTagLogger("RouteTrafficEventsTest", "test-log.txt"), null)

        manager.removeItems(listOf(
            TrafficEventPoint(SimpleLocation(52.0, 21.0), TrafficInformType.TRAFFIC_INFORM_ACCIDENT, true),
            TrafficEventPoint(SimpleLocation(52.1, 21.0), TrafficInformType.TRAFFIC_INFORM_ROADWORKS, false),
            TimedTrafficEvent(SimpleLocation(52.2, 21.0), "A2", TrafficInformType.HEAVY_ROAD_CONGESTION, 12, true)
        ))

        val markers = manager.getProvider(RalleVikExtraElementProvider::class.java)!!.layerItems.map { it as TypedElement }
        assertEquals(listOf(MarkerIconType.DZIUBEK, MarkerIconType.ICON, MarkerIconType.CLOUD), markers.map { it.type })
        assertEquals(TrafficInformType.TRAFFIC_INFORM_ACCIDENT.getIconWithDziubek(), markers[0].imageResId)
        assertEquals(TrafficInformType.TRAFFIC_INFORM_ROADWORKS.getIcon(), markers[1].imageResId)
        assertEquals(12, markers[2].priority)
        assertEquals("A2", markers[2].label)
    }
}
