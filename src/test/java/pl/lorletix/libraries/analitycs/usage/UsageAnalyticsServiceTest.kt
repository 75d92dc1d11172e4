package pl.lorletix.libraries.analitycs.usage

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.action2.AppIntents
import app.analytics.usage.UsageAnalyticsPackage
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events.navigation.CurrentActivityEvent
import app.events.navigation.DistanceResultEvent
import app.events2.EventBus
import app.events2.InitializedEvent
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Usage statistics: every second the service counts a sample in the bucket of the screen in front (the map
 * here), or in the car bucket once Android Auto is up; a failed distance result counts as a POI error there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageAnalyticsServiceTest {

    private fun stored(): UsageAnalyticsPackage =
            AppPreferencesHolder.appPreferences.getObject(PreferenceKey2.USAGE_ANALYTICS_PACKAGE, UsageAnalyticsPackage::class.java)

    private fun waitFor(condition: () -> Boolean) {
        repeat(150) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertTrue(condition())
    }

    @After
    fun forgetEvents() = EventBus.clearAll()

    @Test
    fun samplesGoToTheScreenInFrontAndToTheCarOnceAndroidAutoRuns() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(true, "kierowca", 7L, 42L, 0L)
        app.openAppStorage()
        @Suppress("UNCHECKED_CAST")
        EventBus.postEvent(CurrentActivityEvent(AppIntents.mapActivityClass() as Class<out Activity>))
        val service = UsageAnalyticsService(app)

        service.onCreateAsync()
        waitFor { stored().map.totalTime >= 1 }
        EventBus.postEvent(InitializedEvent(true))
        waitFor { stored().car.totalTime >= 1 }
        EventBus.postTransient(DistanceResultEvent(0, false))
        waitFor { stored().car.mobilePoiErrors == 1 }
        service.onDestroyAsync()

        assertEquals(0, stored().background.totalTime)
        assertEquals(0, stored().map.mobilePoiErrors)
    }
}
