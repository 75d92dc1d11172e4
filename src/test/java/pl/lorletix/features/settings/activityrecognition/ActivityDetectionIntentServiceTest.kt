package pl.lorletix.features.settings.activityrecognition

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.device.AppState
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.state.store.AppStateManager
import app.state2.AppStates
import app.user.User2
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.DetectedActivity
import me.ixnobex.sdk.di.IxnobexModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService

/**
 * Activity recognition: a drive detected while the app is not running starts the app's service as the
 * navigation-app start, for a logged-in user with the auto-start option on; while the app runs it starts nothing and
 * the in-vehicle flag reads false.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityDetectionIntentServiceTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private var initialized = false

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "Kierowca7", deviceId = 7L, userId = 3L, uptime = 1L)
        val running = AppEnvironment.appState
        with(AppEnvironment) { app.setAppStateGetter { object : AppState by running { override val isInitialized get() = initialized } } }
        app.openAppStorage()
        AppStates.setAppState(AppStateManager.getInstance())
        AppStates.setAppStateGetter(AppStateManager.getInstance())
        startKoin { androidContext(app); modules(IxnobexModule.getModules(app)) } // as BaseApplication registers them
        UserAccountStore.saveUser(User2().apply {
            activationId = 9L
            userDb.setNick("Kierowca7")
            userDb.setEmail("kierowca7@example.com")
            userDb.setUserId(3L)
        })
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS, true)
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.GMAPS_FOREGROUND, true)
        ShadowSettings.setCanDrawOverlays(true)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aDriveDetectedStartsTheApp() {
        val started = detect(DetectedActivity.IN_VEHICLE)
        assertEquals(CommonService::class.java.name, started?.component?.className)
        assertTrue(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.INSIDE_VEHICLE))
    }

    @Test
    fun whileTheAppRunsADriveStartsNothing() {
        initialized = true
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.INSIDE_VEHICLE, true)
        assertNull(detect(DetectedActivity.IN_VEHICLE))
        assertFalse(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.INSIDE_VEHICLE))
    }

    @Test
    fun withAutoStartOffADriveStartsNothing() {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.APP_AUTO_RUN_GMAPS, false)
        assertNull(detect(DetectedActivity.IN_VEHICLE))
    }

    /** Hands the service one recognition result, as Play services does, and returns the service it started, if any. */
    private fun detect(activityType: Int): Intent? {
        val result = ActivityRecognitionResult(DetectedActivity(activityType, 90), System.currentTimeMillis(), SystemClock.elapsedRealtime())
        val intent = Intent(app, ActivityDetectionIntentService::class.java)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", result)
        val controller = Robolectric.buildService(ActivityDetectionIntentService::class.java, intent).create().startCommand(0, 1)
        var started: Intent? = null
        repeat(50) {
            if (started == null) {
                started = shadowOf(app).nextStartedService
                Thread.sleep(20)
            }
        }
        controller.destroy()
        return started
    }
}
