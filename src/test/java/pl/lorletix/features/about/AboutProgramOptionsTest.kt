package pl.lorletix.features.about

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.device.installAppEnvironment
import app.device.openAppStorage
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * About, send report: the about screen's options reach their handlers (send report opens the report
 * form, licences the licences list), and the report form's send button is wired once an address and a
 * description are typed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutProgramOptionsTest {

    private fun option(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { option(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun optionsOpenTheReportFormAndTheLicences() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        val about = Robolectric.buildActivity(AboutProgramActivity::class.java).setup().get()
        val content = about.findViewById<View>(R.id.optionsContainer)

        option(content, "Licences")!!.performClick()
        assertEquals(OssLicensesMenuActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        option(content, "Send report")!!.performClick()
        val report = shadowOf(about).nextStartedActivityForResult.intent
        assertEquals(SendReportActivity::class.java.name, report.component!!.className)

        val form = Robolectric.buildActivity(SendReportActivity::class.java, report).setup().get()
        form.findViewById<TextInputEditText>(R.id.reportEmailEditText).setText("ola@example.org")
        form.findViewById<TextInputEditText>(R.id.reportDescriptionEditText).setText("Mapa nie odświeża się")
        val send = form.findViewById<MaterialButton>(R.id.sendReportButton)
        assertTrue(send.isEnabled)
        assertTrue(send.hasOnClickListeners())
    }
}
