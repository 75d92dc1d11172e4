package pl.lorletix.pelnodex.mobi.android.common.services.network

import android.app.Application
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import app.prefs.setPrivatePref
import app.roadservice.model.ProtocolVersion
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SurveyMessage
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.SurveyResponse
import standin.StandInServer

/**
 * The legacy network hub (host of motorway info, autostop and saving tracks to the web portal): a motorway survey goes to the old main server over the
 * one-byte framing and the server's answer reaches the hub's listeners; a survey whose exit is before its entry is
 * refused and not kept; a survey the server can't be reached for is reported failed to the listeners.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkServiceTest {

    private lateinit var server: StandInServer
    private lateinit var hubController: ServiceController<NetworkService>

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_MAIN_SERVER_ADDRESS, ServerEndpoint.OLD_MAIN_SERVER_PORT, ServerEndpoint.OLD_MAIN_SERVER_SSL)
        hubController = Robolectric.buildService(NetworkService::class.java)
    }

    @After
    fun tearDown() {
        hubController.destroy()
        server.stop()
    }

    private fun survey(entry: Long, exit: Long) = SurveyMessage().apply {
        setInTimestamp(entry)
        setOutTimestamp(exit)
        setSurveyNumber(3)
        setVersion(ProtocolVersion.VERSION_2)
        setMops(listOf(Coordinates(52.1, 21.0)))
    }

    @Test
    fun aSurveyReachesTheServerAndItsAnswerTheListeners() {
        val hub = hubController.create().get()
        val answers = mutableListOf<Int>()
        hub.addListener(object : NetworkListener {
            override fun onMessageReceived(message: InboundMessage, request: NetworkMessage) {
                answers.add((message as SurveyResponse).status)
            }

            override fun onMessageCache(message: InboundMessage) {}
        })

        hub.sendNow(survey(1000L, 5000L), 1, 0, 0L)
        awaitMain { answers.size == 1 }
        hub.sendNow(survey(5000L, 1000L), 1, 0, 0L)
        awaitMain { answers.size == 2 }

        assertEquals(listOf(0, 1), answers)
        val kept = server.surveys().single()
        assertEquals(1000L, kept.firstId)
        assertEquals(5000L, kept.lastId)
        assertEquals(3, kept.count)
        assertEquals(2, kept.priority)
        assertEquals(1, kept.items.size)
    }

    @Test
    fun aSurveyTheServerCantBeReachedForIsReportedFailed() {
        java.net.ServerSocket(0).use { closed -> setPrivatePref(ServerEndpoint.OLD_MAIN_SERVER_PORT, closed.localPort) }
        val hub = hubController.create().get()
        val failed = mutableListOf<NetworkMessage>()
        hub.addListener(object : NetworkListener {
            override fun onMessageReceived(message: InboundMessage, request: NetworkMessage) {}

            override fun onMessageCache(message: InboundMessage) {}

            override fun onRequestFailed(request: NetworkMessage) {
                failed.add(request)
            }
        })

        val request = survey(1000L, 5000L)
        hub.sendNow(request, 1, 0, 0L)
        awaitMain { failed.isNotEmpty() }

        assertEquals(SurveyMessage::class.java, failed.single().javaClass)
        assertEquals(0, server.surveys().size)
    }
}
