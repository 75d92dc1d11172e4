package pl.lorletix.pelnodex.mobi.android.common.services.gear

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationConstants
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationEventType

/**
 * Smartwatch companion: while the service runs, the navigation's state goes to the watch app as a
 * NAVI_STATUS message, and the watch app's EXIT message closes the app; a finished route calculation reaches the watch
 * as no event, without changing the navigation's own info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GearProviderServiceTest {

    @Test
    fun navigationStateReachesTheWatchAndItsExitClosesTheApp() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        var closed = false
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                closed = true
            }
        }, IntentFilter("CLOSE_APP"))
        Robolectric.buildService(GearProviderService::class.java).create()

        NavigationBroadcasts.broadcastState(NavigationState.NAVIGATING)
        shadowOf(Looper.getMainLooper()).idle()
        val toWatch = shadowOf(app).broadcastIntents
            .last { it.action == "pl.pelnodex.mobi.android.common.services.gear.GEAR_MESSAGE_SEND" }
        val message = JSONObject(toWatch.getStringExtra("data")!!)
        assertEquals("NAVI_STATUS", message.getString("message_type"))
        assertEquals("NAVIGATING", message.getString("navi_status"))

        app.sendBroadcast(Intent("pl.pelnodex.mobi.android.common.services.gear.GEAR_MESSAGE_RECEIVE" + app.packageName)
            .putExtra("data", """{"message_type":"EXIT"}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(closed)
    }

    @Test
    fun aFinishedCalculationReachesTheWatchAsNoEvent() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        Robolectric.buildService(GearProviderService::class.java).create()
        NavigationConstants.currentInfo.setEventType(NavigationEventType.CALCULATE_COMPLETED)

        LocalBroadcastManager.getInstance(app).sendBroadcast(Intent(NavigationConstants.NAVI_INFO_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        val toWatch = JSONObject(shadowOf(app).broadcastIntents
            .last { it.action == "pl.pelnodex.mobi.android.common.services.gear.GEAR_MESSAGE_SEND" }.getStringExtra("data")!!)
        assertEquals("NAVI_INFO", toWatch.getString("message_type"))
        assertEquals("NONE", toWatch.getString("navi_event_type"))
        assertEquals(NavigationEventType.CALCULATE_COMPLETED, NavigationConstants.currentInfo.eventType)
        NavigationConstants.currentInfo.setEventType(NavigationEventType.NONE)
    }
}
