package pl.lorletix.pelnodex.mobi.android.base.ui.activities

import android.app.Application
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.accessibility.SimpleDialogFragment
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.events.navigation.NavigationEventMarker
import app.events2.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The log-out screen (the app's navigation activity) asks first; only "log out" posts the
 * marker on which the services and presenters drop the session, "cancel" just closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutActivityTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 1L, userId = 7L, uptime = 1L)
        app.openAppStorage()
        EventBus.clearAll()
    }

    /** The marker stays retained on the bus: later tests in this sandbox would start logged out. */
    @After
    fun tearDown() {
        EventBus.clearAll()
    }

    /** Opens the screen and answers its question with [button]. */
    private fun answer(button: Int): LogoutActivity {
        val activity = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        shadowOf(activity.mainLooper).idle()
        val fragment = activity.supportFragmentManager.findFragmentByTag(SimpleDialogFragment.TAG) as SimpleDialogFragment
        (fragment.dialog as AlertDialog).getButton(button).performClick()
        shadowOf(activity.mainLooper).idle()
        return activity
    }

    @Test
    fun logOutPostsTheMarker() {
        val activity = answer(DialogInterface.BUTTON_POSITIVE)

        assertNotNull(EventBus.getRetainedOfType(NavigationEventMarker::class.java))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun afterTurningTheScreenOnlyTheAskingDialogStays() {
        val controller = Robolectric.buildActivity(LogoutActivity::class.java).setup()
        shadowOf(controller.get().mainLooper).idle()
        controller.recreate()
        val activity = controller.get()
        shadowOf(activity.mainLooper).idle()

        // The screen asks again; the dialog from before the turn, whose buttons lost their
        // actions, is gone.
        val dialogs = activity.supportFragmentManager.fragments.filterIsInstance<SimpleDialogFragment>()
        assertEquals(1, dialogs.size)
        (dialogs[0].dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(activity.mainLooper).idle()
        assertNotNull(EventBus.getRetainedOfType(NavigationEventMarker::class.java))
    }

    @Test
    fun cancelClosesWithoutLoggingOut() {
        val activity = answer(DialogInterface.BUTTON_NEGATIVE)

        assertNull(EventBus.getRetainedOfType(NavigationEventMarker::class.java))
        assertTrue(activity.isFinishing)
    }
}
