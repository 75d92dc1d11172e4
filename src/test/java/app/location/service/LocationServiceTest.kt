package app.location.service

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.EventBus
import app.events2.LastLocationStore
import app.map.geometry.DistanceFilter
import app.poi.PoiType
import app.poi2.DynamicPoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import pl.lorletix.pelnodex.mobi.android.common.services.sunposition.DayNightReceiver
import java.time.Duration

/**
 * Reports on the main map: a GPS fix taken by the location service becomes the current location that the
 * map's distance filter reads, so reports farther than 2.5 km from the driver are dropped and nearer ones kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var service: LocationService

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        App.context = app
        // The old layer's context (the day/night alarm's) is taken from App when it loads: give it this test's app.
        AppContext.initialize()
        EventBus.clearAll()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    @After
    fun tearDown() {
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.clearAll()
        LastLocationStore.currentLocation = null
        LastLocationStore.backupLocation = null
    }

    private fun report(id: Long, latitude: Double) =
        DynamicPoi(PoiType.PoiKind.Police, null, true, "nick", 0, 0, null).apply {
            setId(id)
            location = PelnodexLocation("", latitude, 21.0)
        }

    /** Starts the service, and the phone's part: the GPS reports an accurate fix at 52 N, 21 E. */
    private fun startWithGpsFix() {
        service = LocationService(app)
        service.onCreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val gps = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(gps).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.0
            longitude = 21.0
            accuracy = 5f
            time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aReportFartherThanTheLimitFromTheGpsFixIsDropped() {
        startWithGpsFix()

        val near = report(1, 52.018) // about 2.0 km north
        val far = report(2, 52.027) // about 3.0 km north
        assertEquals(listOf(1L), DistanceFilter().filterByDistance(listOf(near, far)).map { it.id })
    }

    /** With the automatic day/night mode on (the default), the first fix sets DayNightReceiver's alarm. */
    @Test
    fun theFirstFixSchedulesTheDayNightSwitch() {
        // The default, which an earlier test may have changed in the app's kept preferences.
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE, true)
        startWithGpsFix()

        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        assertEquals(DayNightReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
    }
}
