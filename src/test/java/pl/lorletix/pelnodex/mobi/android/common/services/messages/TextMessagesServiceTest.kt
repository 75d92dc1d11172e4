package pl.lorletix.pelnodex.mobi.android.common.services.messages

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import standin.StandInServer

/**
 * The legacy inbox (the in-app messages' TextMessagesService): the messages alarm starts the service, which asks the old main
 * server over the legacy hub for the user's text messages and keeps the messages (not the thanks) for the inbox
 * screens; once the server has answered, the next alarm soon after starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextMessagesServiceTest {

    private lateinit var app: Application
    private lateinit var server: StandInServer
    private lateinit var hub: ServiceController<NetworkService>
    private var inbox: ServiceController<TextMessagesService>? = null
    private var database: MessageDatabase? = null

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_MAIN_SERVER_ADDRESS, ServerEndpoint.OLD_MAIN_SERVER_PORT, ServerEndpoint.OLD_MAIN_SERVER_SSL)
        hub = Robolectric.buildService(NetworkService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, NetworkService::class.java), hub.get().onBind(Intent()))
        LocationProvider.currentLocation = Location("gps").apply { latitude = 52.2; longitude = 21.0 }
    }

    @After
    fun tearDown() {
        inbox?.destroy()
        database?.close()
        hub.destroy()
        server.stop()
        LocationProvider.currentLocation = null
        MessagesThrottle.enabled = false
    }

    @Test
    fun theAlarmFetchesTheMessagesIntoTheInbox() {
        server.sendTextMessage("ola", "Roadworks", "A2 closed at Konin", "http://news.example/a2", 0)
        server.sendTextMessage("ola", "Thanks", "Jan thanked you", "", 1)
        server.sendTextMessage("ola", "Fuel", "Prices fell", "", 0)
        val database = MessageDatabase.getInstance(app).also { this.database = it }

        shadowOf(app).clearStartedServices()
        MessagesAlarmReceiver().onReceive(app, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(TextMessagesService::class.java.name, started.component!!.className)
        inbox = Robolectric.buildService(TextMessagesService::class.java, started).create()
        awaitMain { database.getMessagesCount() == 2 }

        assertEquals(2, database.getMessagesCount())
        assertEquals(0, database.getThanksCount())
        val titles = database.getMessages().use { rows -> generateSequence { if (rows.moveToNext()) rows.getString(rows.getColumnIndexOrThrow("title")) else null }.toSet() }
        assertEquals(setOf("Roadworks", "Fuel"), titles)

        shadowOf(app).clearStartedServices()
        MessagesAlarmReceiver().onReceive(app, Intent())
        assertNull(shadowOf(app).nextStartedService)
    }
}
