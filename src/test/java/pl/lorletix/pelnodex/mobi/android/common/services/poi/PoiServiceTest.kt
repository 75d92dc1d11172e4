package pl.lorletix.pelnodex.mobi.android.common.services.poi

import android.app.Application
import app.events2.EventBus
import app.poi.PoiType.PoiKind
import app.prefs.PoiType
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import poi.notifier.PoiNotification

/** Reports from the older report buttons (PoiButtonsActivity): each button's type goes out as the app's report of its dynamic POI, at the given position; a type no user reports sends nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiServiceTest {

    @Before
    fun setUp() {
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
    }

    @Test
    fun eachReportButtonReportsItsDynamicPoi() {
        val at = PelnodexLocation("gps", 52.2297, 21.0122)
        mapOf(
            PoiType.SPEED_CONTROL to PoiKind.Police,
            PoiType.SPEED_CAMERA to PoiKind.SpeedCamera,
            PoiType.INSPECTION to PoiKind.Inspection,
            PoiType.DANGER to PoiKind.Danger,
            PoiType.STOPPED_VEHICLE to PoiKind.StoppedVehicle,
            PoiType.ACCIDENT to PoiKind.Accident,
            PoiType.ROADWORKS to PoiKind.Roadworks
        ).forEach { (button, kind) ->
            PoiService.sendPoi(null, at, button)

            val sent = EventBus.getRetainedOfType(PoiNotification::class.java)!!
            assertSame(button.name, PoiNotification.Action2.NOTIFY_POI, sent.action)
            assertSame(button.name, kind, sent.poiType)
            assertSame(at, sent.position)
        }
    }

    @Test
    fun aTypeNoUserReportsSendsNothing() {
        PoiService.sendPoi(null, PelnodexLocation("gps", 52.2297, 21.0122), PoiType.FEE_CONTROL)

        assertNull(EventBus.getRetainedOfType(PoiNotification::class.java))
    }
}
