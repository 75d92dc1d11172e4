package app.guide.resolver

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.awaitMain
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState

/**
 * Navigation with the smartwatch companion: a stop sent through NavigationBroadcasts, as the
 * destination screens send it, ends the app's navigation, which tells the listeners of the navigation state
 * (the watch companion, the signboard detection) that it is inactive.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NaviManagerStateTest {

    @Test
    fun aStopCommandEndsTheNavigationAndPublishesTheInactiveState() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val naviManager = NaviManager(app)
        naviManager.onCreate(0L)
        shadowOf(Looper.getMainLooper()).idle()
        NavigationBroadcasts.broadcastState(NavigationState.NAVIGATING)
        shadowOf(Looper.getMainLooper()).idle()
        val states = mutableListOf<NavigationState>()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                states += NavigationState.fromValue(intent.getIntExtra("nav_s_ex", -1))
            }
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter(NavigationBroadcasts.STATUS_ACTION))

        NavigationBroadcasts.stopNavigation()
        awaitMain { states.isNotEmpty() }

        assertEquals(listOf(NavigationState.INACTIVE), states)
        assertEquals(NavigationState.INACTIVE, NavigationBroadcasts.getNavigationState())
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver)
        naviManager.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
