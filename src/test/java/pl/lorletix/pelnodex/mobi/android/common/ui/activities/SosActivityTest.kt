package pl.lorletix.pelnodex.mobi.android.common.ui.activities

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import app.device.openAppContext
import app.poi.model.types.HighwayJamPoi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.poi.highway.polygons.A2Wlkp
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * SOS on a motorway: the screen tells the kilometre of the jam and its call button opens the
 * dialer with the motorway operator's emergency number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SosActivityTest {

    @Test
    fun callButtonDialsTheMotorwayHelpline() {
        RuntimeEnvironment.getApplication().openAppContext()
        val jam = HighwayJamPoi(1L, A2Wlkp()).apply { jamKm = 12 }
        val intent = Intent().putExtra(SosActivity.EXTRA_SOS_DATA, jam)
        val screen = Robolectric.buildActivity(SosActivity::class.java, intent).setup().get()

        assertEquals(screen.getString(jam.highway.messageJam, 12), screen.findViewById<TextView>(R.id.distance_text).text.toString())
        screen.findViewById<View>(R.id.call_button).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+48 618 383 112", dial.dataString)
    }
}
