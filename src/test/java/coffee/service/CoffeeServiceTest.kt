package coffee.service

import android.app.Application
import android.os.Looper
import app.action2.FeatureRegistry
import app.config.build.UserAccountStore
import app.dashboard.profile.DashboardProfile
import app.dashboard.profile.Statement2
import app.device.Clock2
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import app.events.navigation.ThanksCountEvent
import app.events2.EventBus
import app.location.status.CurrentLocationEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.bigdata.StatementType
import standin.StandInServer
import java.time.Duration

/**
 * Coffee for winners: a driver who joined the action, was thanked by another driver and has driven for
 * two hours asks the MAIN server (stand-in) for a coffee and, given one, keeps it as won.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoffeeServiceTest {

    private lateinit var server: StandInServer
    private lateinit var service: CoffeeService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 42L, uptime = 1L)
        server = app.startStandInAccountServer()
        UserAccountStore.saveUserProfile(DashboardProfile().apply { statements = listOf(Statement2(StatementType.ACTION_COFFEE.id)) })
        // The app's stores and event bus are process-wide: no coffee won and no thanks left from another test.
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 0L)
        EventBus.clearAll()
        // As the app's service manager gets it: among the feature registry's in-process services.
        service = FeatureRegistry.createServiceManagers(app).filterIsInstance<CoffeeService>().single()
    }

    @After
    fun tearDown() {
        service.onDestroyAsync()
        Clock2.timeOffset = 0L
        server.stop()
    }

    private val assigned get() = AppPreferencesHolder.appPreferences.getLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME)

    /** Drives two hours (six fast fixes, then the clock moves on and the minute's recheck runs), thanked or not. */
    private fun driveTwoHours(thanked: Boolean) {
        service.onCreate(0L)
        shadowOf(Looper.getMainLooper()).idle()
        repeat(6) { EventBus.postEvent(CurrentLocationEvent(PelnodexLocation("gps", 52.2297, 21.0122).apply { speed = 20f })) }
        if (thanked) EventBus.postEvent(ThanksCountEvent(1))
        shadowOf(Looper.getMainLooper()).idle()
        Clock2.timeOffset = Duration.ofMinutes(121).toMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
    }

    @Test
    fun aThankedDriverGetsACoffeeAfterTwoHoursOfDriving() {
        server.addCoffeeCodes(1)
        driveTwoHours(thanked = true)

        awaitMain { assigned != 0L }
        assertNotEquals(0L, assigned)
    }

    @Test
    fun aDriverNobodyThankedAsksForNoCoffee() {
        server.addCoffeeCodes(1)
        driveTwoHours(thanked = false)

        awaitMain { assigned != 0L }
        assertEquals(0L, assigned)
    }
}
