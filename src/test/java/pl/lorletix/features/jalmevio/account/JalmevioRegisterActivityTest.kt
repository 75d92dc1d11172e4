package pl.lorletix.features.jalmevio.account

import android.app.Application
import android.view.View
import app.device.awaitMain
import app.device.openAppContext
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import offer.model.ApiUrls
import pl.lorletix.feature.talralio.R
import java.net.ServerSocket

/**
 * Marketplace account consents: without the required consent the next step sends nothing
 * and stays open; tapping the consent's row ticks its box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalmevioRegisterActivityTest {

    /** The marketplace's address is read from the app's settings, as App.onCreate opens them. */
    @Before
    fun setUp() = RuntimeEnvironment.getApplication().openAppContext()

    @Test
    fun nextIsRefusedWithoutTheRequiredConsent() {
        val activity = Robolectric.buildActivity(JalmevioRegisterActivity::class.java).setup().get()
        val next = activity.findViewById<View>(R.id.nextButton)

        next.performClick()
        assertTrue(next.isEnabled)
        assertFalse(activity.isFinishing)

        activity.findViewById<View>(R.id.termscheckBoxContainer).performClick()
        assertTrue(activity.findViewById<MaterialCheckBox>(R.id.termsCheckBox).isChecked)
        assertFalse(activity.findViewById<MaterialCheckBox>(R.id.termsCheckBox2).isChecked)
    }

    /** A registration the marketplace can't be reached for leaves the next step open for another try, as its message asks. */
    @Test
    fun nextCanBeTriedAgainAfterAFailedRegistration() {
        val saved = ApiUrls.baseUrl
        ApiUrls.baseUrl = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}" // nothing listens there
        try {
            val activity = Robolectric.buildActivity(JalmevioRegisterActivity::class.java).setup().get()
            val next = activity.findViewById<View>(R.id.nextButton)
            activity.findViewById<View>(R.id.termscheckBoxContainer).performClick()
            next.performClick()
            awaitMain { activity.findViewById<View>(R.id.progress).visibility != View.VISIBLE }

            assertTrue(next.isEnabled)
            assertFalse(activity.isFinishing)
        } finally {
            ApiUrls.baseUrl = saved
        }
    }
}
