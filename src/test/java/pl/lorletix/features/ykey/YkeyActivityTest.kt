package pl.lorletix.features.ykey

import android.app.Application
import android.os.Looper
import android.view.View
import app.device.installAppEnvironment
import app.device.startStandInAccountServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Y-KEY: the screen gets a one-time code from the MAIN server (stand-in); when a partner asks to confirm
 * that code, the screen asks the user, and the user's confirmation reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YkeyActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 42L, uptime = 1L)
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        assertTrue(condition())
    }

    @Test
    fun aPartnersRequestForTheServersCodeIsConfirmedOnTheScreen() {
        // Created only: the code request goes out, but its answer waits for the main looper.
        val controller = Robolectric.buildActivity(YkeyActivity::class.java).create()
        // The partner asks as soon as the server has handed the code out, before the screen polls for it.
        var code: String? = null
        repeat(250) {
            if (code == null) {
                code = server.askYkeyValidation("Myjnia")
                Thread.sleep(20)
            }
        }
        assertEquals(YKEY_DURING_VALIDATION, server.ykeyState(code!!))
        val screen = controller.start().resume().visible().get()

        waitFor { screen.findViewById<View>(R.id.confirmBtn) != null }
        screen.findViewById<View>(R.id.confirmBtn).performClick()

        waitFor { server.ykeyState(code!!) == YKEY_ACCEPTED }
    }

    private companion object {
        const val YKEY_DURING_VALIDATION = 2
        const val YKEY_ACCEPTED = 3
    }
}
