package jalmevio.service

import android.app.Application
import android.os.Looper
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import com.github.kittinunf.fuel.core.FuelManager
import com.google.common.util.concurrent.MoreExecutors
import com.sun.net.httpserver.HttpServer
import jalmevio.service.fetch.JalmevioUrls
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The marketplace's texts are asked for in its versioned JSON and kept as the server sent them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalmevioConfigServiceTest {

    @Test
    fun theConfigIsAskedForWithTheVersionedAcceptHeader() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 5L, uptime = 1L)
        app.openAppStorage()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/app-config/pelnodex") { call ->
            val body = (call.requestHeaders.getFirst("Accept") ?: "").toByteArray()
            call.sendResponseHeaders(200, body.size.toLong())
            call.responseBody.use { it.write(body) }
        }
        server.start()
        val executor = FuelManager.instance.executorService
        val address = JalmevioUrls.serverAddress
        // The request runs as it is fired, as a busy device may run it before the next line.
        FuelManager.instance.executorService = MoreExecutors.newDirectExecutorService()
        try {
            JalmevioUrls.serverAddress = "http://127.0.0.1:${server.address.port}"
            JalmevioConfigService(app).onCreateAsync()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("application/vnd.jalmevio.pl-3+json",
                AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.JALMEVIO_CONFIGURATION_TEXTS))
        } finally {
            FuelManager.instance.executorService = executor
            JalmevioUrls.serverAddress = address
            server.stop(0)
        }
    }
}
