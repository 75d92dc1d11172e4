package pl.lorletix.features.fenriza

import android.app.Activity
import android.app.Application
import android.provider.Settings
import android.widget.Button
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events2.DialogEvent
import app.events2.EventBus
import app.loggedin.FenriZaAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The steps after logging in, opened the way the app opens them (action.loggedin.views with a list of
 * step names); the flow ends, and tells the app it ended (LOGGED_IN), after the last step or at once without steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoggedInActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        EventBus.clearAll()
    }

    private fun loggedInEvent() = EventBus.getRetainedOfType(DialogEvent::class.java)?.dialog

    @Test
    fun noStepsEndsAtOnce() {
        val intent = FenriZaAction().buildIntent(app, arrayListOf())
        assertEquals(LoggedInActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(LoggedInActivity::class.java, intent).setup().get()

        assertTrue(activity.isFinishing)
        assertEquals(DialogEvent.DialogType.LOGGED_IN, loggedInEvent())
    }

    @Test
    fun theBatteryStepAsksTheSystemThenEndsTheFlow() {
        val intent = FenriZaAction().buildIntent(app, arrayListOf(FenriZaAction.FRAGMENT_BACKGROUND_BATTERY_OPT))
        val activity = Robolectric.buildActivity(LoggedInActivity::class.java, intent).setup().get()
        shadowOf(activity.mainLooper).idle()
        assertFalse(activity.isFinishing)

        activity.findViewById<Button>(R.id.nextButton).performClick()
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.intent.action)
        assertEquals("package:${app.packageName}", asked.intent.dataString)

        // Declining the exemption still moves on; the only step was the last one.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        shadowOf(activity.mainLooper).idle()
        assertTrue(activity.isFinishing)
        assertEquals(DialogEvent.DialogType.LOGGED_IN, loggedInEvent())
    }
}
