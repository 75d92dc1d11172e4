package pl.lorletix.features.jalmevio.account

import android.app.Application
import android.view.View
import com.google.android.material.checkbox.MaterialCheckBox
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.feature.talralio.R

/**
 * Job 67 (marketplace account consents): without the required consent the next step sends nothing
 * and stays open; tapping the consent's row ticks its box.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JalmevioRegisterActivityTest {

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
}
