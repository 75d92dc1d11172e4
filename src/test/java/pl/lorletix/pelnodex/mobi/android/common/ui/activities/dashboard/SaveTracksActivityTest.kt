package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.pelnodex.mobi.android.base.R
import pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks.TrackGeneratorService
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView

/**
 * Save tracks to the web portal: a portal link /track/<slot> asks for a name and hands
 * slot and name to TrackGeneratorService; the screen closes with the dialog. Other links load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveTracksActivityTest {

    @Test
    fun trackLinkSavesTheNamedTrackIntoItsSlot() {
        val app = RuntimeEnvironment.getApplication()
        App.context = app
        app.openAppContext()
        val portal = Intent(app, SaveTracksActivity::class.java)
            .putExtra("pelnodex24_url", "http://tracks.example/tracks").putExtra("save_tracks_add_action", true)
        val screen = Robolectric.buildActivity(SaveTracksActivity::class.java, portal).setup().get()

        val webView = screen.findViewById<ExWebView>(R.id.message_webView)
        val links = shadowOf(webView).webViewClient
        assertFalse(links.shouldOverrideUrlLoading(webView, "http://tracks.example/help"))
        assertTrue(links.shouldOverrideUrlLoading(webView, "http://tracks.example/track/5"))

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.dialog_editText)!!.setText("Morning drive")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val save = shadowOf(screen).nextStartedService
        assertEquals(TrackGeneratorService::class.java.name, save.component!!.className)
        assertEquals(5, save.getIntExtra("extra-id-slot", -1))
        assertEquals("Morning drive", save.getStringExtra("extra-track-name"))
        assertTrue(screen.isFinishing)
    }
}
