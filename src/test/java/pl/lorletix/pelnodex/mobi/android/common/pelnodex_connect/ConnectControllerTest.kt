package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import app.connect.model.EmptyBase
import app.events.navigation.ConnectionResult2
import app.events2.EventBus
import app.events2.EventReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The old map screen's OBD part: its banners give way while the adapter is connected, and a resolved
 * engine error asks the OBD service to clear the trouble codes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectControllerTest {

    private val calls = mutableListOf<String>()
    private val callback = object : ConnectCallback {
        override fun showBanners() { calls += "show" }
        override fun hideBanners() { calls += "hide" }
    }

    @Before
    fun setUp() = EventBus.clearAll()

    @After
    fun tearDown() = EventBus.clearAll()

    private fun post(state: ConnectionResult2.ConnectionState) {
        EventBus.postEvent(ConnectionResult2().also { it.state = state }, true)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bannersFollowTheConnectionAndAResolvedErrorClearsTheCodes() {
        // A connection made before the screen opened is known at once (the state is retained).
        post(ConnectionResult2.ConnectionState.CONNECTED)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = ConnectController(activity, View(activity), callback) { }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.isConnected)
        assertEquals(listOf("hide"), calls)

        // A repeated state changes nothing; losing the car brings the banners back.
        post(ConnectionResult2.ConnectionState.CONNECTED)
        post(ConnectionResult2.ConnectionState.CONNECTING)
        assertFalse(controller.isConnected)
        assertEquals(listOf("hide", "show"), calls)

        val clears = mutableListOf<EmptyBase>()
        val service = EventReceiver(this).subscribeSuspendTo(EmptyBase::class.java, true) { clears += it }
        controller.onEngineErrorResolved()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, clears.size)

        // After destroy the screen hears nothing more.
        controller.destroy()
        post(ConnectionResult2.ConnectionState.CONNECTED)
        assertEquals(listOf("hide", "show"), calls)
        service.unsubscribeAll()
    }
}
