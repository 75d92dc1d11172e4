package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia

import android.app.Application
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Insurance call-back request (job 64): a number the phone check refuses is not sent; the screen
 * says so (sending would first hide the error panel).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YuInfoliniaActivityTest {

    @Test
    fun refusedNumberIsNotSent() {
        val activity = Robolectric.buildActivity(YuInfoliniaActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.phoneInputText).setText("12")
        activity.findViewById<View>(R.id.sendNumberButton).performClick()

        assertEquals(activity.getString(R.string.type_valid_phone_number), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorLayout).visibility)
    }
}
