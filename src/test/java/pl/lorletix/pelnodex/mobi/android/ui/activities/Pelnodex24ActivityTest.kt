package pl.lorletix.pelnodex.mobi.android.ui.activities

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.pelnodex.mobi.android.R
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService
import pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks.TrackGeneratorService
import standin.StandInServer

/**
 * Save tracks to the web portal: a track link on the portal page asks for a name; the named track goes to
 * TrackGeneratorService for the link's slot, which sends the drive's GeoJSON through the network hub to the old main
 * server and has the page reload.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Pelnodex24ActivityTest {

    private lateinit var server: StandInServer
    private var hub: ServiceController<NetworkService>? = null

    @After
    fun tearDown() {
        hub?.destroy()
        server.stop()
    }

    @Test
    fun aNamedTrackIsSavedIntoTheClickedSlot() {
        val app = RuntimeEnvironment.getApplication()
        server = app.startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.OLD_MAIN_SERVER_ADDRESS, ServerEndpoint.OLD_MAIN_SERVER_PORT, ServerEndpoint.OLD_MAIN_SERVER_SSL)
        val portal = Intent(app, Pelnodex24Activity::class.java).putExtra("pelnodex24_url", "https://pelnodex24.pl/tracks")
        val screen = Robolectric.buildActivity(Pelnodex24Activity::class.java, portal).setup().get()
        val web = screen.findViewById<WebView>(R.id.message_webView)

        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://pelnodex24.pl/track/5"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_editText)!!.setText("Mazury")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val save = shadowOf(app).nextStartedService
        assertEquals(TrackGeneratorService::class.java.name, save.component!!.className)
        Robolectric.buildService(TrackGeneratorService::class.java, save).create().startCommand(0, 1)
        awaitMain { shadowOf(app).peekNextStartedService() != null }
        val send = shadowOf(app).nextStartedService
        assertEquals(NetworkService::class.java.name, send.component!!.className)
        hub = Robolectric.buildService(NetworkService::class.java, send).create().startCommand(0, 1)

        awaitMain { server.savedTracks().isNotEmpty() }
        val track = server.savedTracks().single()
        assertEquals(5, track.level)
        assertEquals("Mazury", track.text)
        awaitMain { shadowOf(web).reloadInvocations > 0 }
        assertEquals(1, shadowOf(web).reloadInvocations)
    }
}
