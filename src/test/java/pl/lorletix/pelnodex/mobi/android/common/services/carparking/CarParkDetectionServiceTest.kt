package pl.lorletix.pelnodex.mobi.android.common.services.carparking

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.Clock2
import app.device.awaitMain
import app.device.openAppContext
import app.events2.EventBus
import app.location.status.AccurateLocationEvent
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ServiceController
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import java.io.File
import java.util.Calendar

/**
 * Car-park detection: with the parking index and a city's zones and prices stored (fresh, so nothing is
 * downloaded), a fix inside a paid zone tells the app the zone and city, and leaving it tells it it left; the zone's
 * paid hours decide whether it counts as active.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarParkDetectionServiceTest {

    private val received = mutableListOf<Intent>()
    private var service: ServiceController<CarParkDetectionService>? = null

    private fun startWith(paidHours: String, at: Long) {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        EventBus.clearAll()
        Clock2.timeOffset = at - System.currentTimeMillis()
        val dir = File(Environment.getExternalStorageDirectory().toString() + "/" + AppConfig.getInstance().resolve(""))
        dir.mkdirs()
        File(dir, "index.json").writeText(
            """{"origin":{"lat":49.0,"lng":14.0},"mesh":{"lat":1.0,"lng":1.0},
               "cities":[{"sw":{"lat":52.5,"lng":21.0},"ne":{"lat":52.0,"lng":21.5},"file":"waw"}]}""")
        File(dir, "rwaw.json").writeText(
            """{"id":"1","name":"Warszawa","zones":[{"id":"z1","name":"Strefa A","color":"#FF0000",
               "polys":[{"coords":[{"lat":52.2,"lng":21.0},{"lat":52.3,"lng":21.0},{"lat":52.3,"lng":21.1},{"lat":52.2,"lng":21.1}]}]}]}""")
        File(dir, "pwaw.json").writeText(
            """{"payment":1,"zones":[{"id":"z1","hours":[$paidHours],"prices":[{"d":"1 h","v":"3 zł"}]}]}""")
        dir.listFiles()!!.forEach { it.setLastModified(at) }
        AppPreferences.putLong(PreferenceKey2.CARPARKS_INDEX_FILE_LAST_UPDATE, at)
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                received.add(intent)
            }
        }, IntentFilter(CarParkDetectionService.RECEIVER))
        service = Robolectric.buildService(CarParkDetectionService::class.java).create()
    }

    private fun fix(latitude: Double, longitude: Double) =
        EventBus.postEvent(AccurateLocationEvent(PelnodexLocation("gps", latitude, longitude)))

    /** Next Wednesday (or today, if it is one) at 10:00 device time. */
    private fun wednesdayMorning(): Long = Calendar.getInstance().apply {
        while (get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) add(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, 10)
        set(Calendar.MINUTE, 0)
    }.timeInMillis

    @After
    fun tearDown() {
        service?.destroy()
        Clock2.timeOffset = 0L
        EventBus.clearAll()
    }

    @Test
    fun aFixInsideAPaidZoneNamesTheZoneAndLeavingItClearsIt() {
        startWith("", System.currentTimeMillis())
        // the index is read on the service's own thread: repeat the fix until it is used
        awaitMain {
            fix(52.25, 21.05)
            received.isNotEmpty()
        }
        val inZone = received.last()
        assertTrue(inZone.getBooleanExtra(CarParkDetectionService.EXTRA_IN_ZONE, false))
        assertEquals("Strefa A", inZone.getStringExtra(CarParkDetectionService.EXTRA_ZONE))
        assertEquals("Warszawa", inZone.getStringExtra(CarParkDetectionService.EXTRA_CITY))

        fix(52.25, 21.3)
        awaitMain { received.size > 1 }
        assertFalse(received.last().getBooleanExtra(CarParkDetectionService.EXTRA_IN_ZONE, true))
    }

    @Test
    fun theZoneIsActiveOnlyInItsPaidHours() {
        val wednesday = wednesdayMorning()
        startWith("\"pn. - pt. 8:00 - 18:00\"", wednesday)
        awaitMain {
            fix(52.25, 21.05)
            received.isNotEmpty()
        }
        assertTrue(received.last().getBooleanExtra(CarParkDetectionService.EXTRA_ZONE_ACTIVE, false))

        // Saturday, same hour, same place
        Clock2.timeOffset = wednesday + 3 * 24 * 3600 * 1000L - System.currentTimeMillis()
        fix(52.25, 21.06)
        awaitMain { received.size > 1 }
        assertTrue(received.last().getBooleanExtra(CarParkDetectionService.EXTRA_IN_ZONE, false))
        assertFalse(received.last().getBooleanExtra(CarParkDetectionService.EXTRA_ZONE_ACTIVE, true))
    }

    @Test
    fun hoursRunningToSundayCountOnSunday() {
        startWith("\"pn. - ndz. 8:00 - 18:00\"", wednesdayMorning() + 4 * 24 * 3600 * 1000L)
        awaitMain {
            fix(52.25, 21.05)
            received.isNotEmpty()
        }
        assertTrue(received.last().getBooleanExtra(CarParkDetectionService.EXTRA_ZONE_ACTIVE, false))
    }
}
