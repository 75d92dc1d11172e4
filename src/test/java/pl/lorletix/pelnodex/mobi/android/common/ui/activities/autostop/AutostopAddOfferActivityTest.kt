package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop

import android.app.Application
import android.os.Looper
import app.device.openAppContext
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * A user who is not logged in is asked to register before adding an offer, and still is after the
 * screen is rebuilt, e.g. on rotation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutostopAddOfferActivityTest {

    @Test
    fun theRegisterQuestionStaysAfterRotation() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = Robolectric.buildActivity(AutostopAddOfferActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question.isShowing)

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertNotSame(question, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
