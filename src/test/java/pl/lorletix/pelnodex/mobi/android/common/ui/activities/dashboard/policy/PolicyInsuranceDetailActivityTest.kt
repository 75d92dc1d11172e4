package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.core.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * A stored policy opens with its registration, end date (dd.MM.yyyy) and price in whole zloty;
 * saving it with the registration cleared marks that field as required.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyInsuranceDetailActivityTest {

    @Test
    fun storedPolicyIsShownAndAnEmptyRegistrationIsRefused() {
        RuntimeEnvironment.getApplication().openAppContext()
        val end = 1_900_000_000_000L
        val intent = Intent()
                .putExtra(PolicyInsuranceDetailActivity.EXTRA_REGISTRATION, "WA 12345")
                .putExtra(PolicyInsuranceDetailActivity.EXTRA_END_DATE, end)
                .putExtra(PolicyInsuranceDetailActivity.EXTRA_OC_PRICE, 123456)
        val screen = Robolectric.buildActivity(PolicyInsuranceDetailActivity::class.java, intent).setup().get()
        val registration = screen.findViewById<EditText>(R.id.edit_registration)

        assertEquals("WA 12345", registration.text.toString())
        assertEquals(SimpleDateFormat("dd.MM.yyyy").format(Date(end)), screen.findViewById<EditText>(R.id.edit_policy_end_date).text.toString())
        assertEquals(screen.getString(R.string.zloty_with_space_and_number_value, 1234), screen.findViewById<EditText>(R.id.edit_oc_price).text.toString())

        registration.setText("")
        screen.findViewById<View>(R.id.button_save).performClick()
        assertEquals(screen.getString(R.string.required_field), registration.error.toString())
    }
}
