package pl.lorletix.features.workshopappointment.appointment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.AutoCompleteTextView
import android.widget.EditText
import app.device.awaitMain
import app.device.serveEndpoint
import app.device.startLoggedInStandIn
import app.prefs.ServerEndpoint
import app.workshop.appointment.SmsVerifyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.workshopappointment.R
import standin.StandInServer

/**
 * Book a workshop appointment: the form lists the POI server's car brands and models; the appointment
 * asked of the workshop is booked only with the code the server texted to the given phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppointmentActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
        server.serveEndpoint(ServerEndpoint.POI_SERVER_ADDRESS, ServerEndpoint.POI_SERVER_PORT, ServerEndpoint.POI_SERVER_SSL)
        server.addVehicleModel(5L, "Skoda", 51L, "Fabia")
        server.addVehicleModel(5L, "Skoda", 52L, "Octavia")
    }

    @After
    fun tearDown() = server.stop()

    private fun AutoCompleteTextView.pick(position: Int) {
        setText(adapter.getItem(position).toString(), false)
        onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    @Test
    fun theAppointmentIsBookedWithTheCodeTextedToThePhone() {
        val intent = Intent(RuntimeEnvironment.getApplication(), AppointmentActivity::class.java)
            .putExtra("WORKSHOP_ID_EXTRA", 77L)
        val activity = Robolectric.buildActivity(AppointmentActivity::class.java, intent).setup().get()
        val brand = activity.findViewById<AutoCompleteTextView>(R.id.brandSpinner)
        awaitMain { brand.adapter != null && brand.adapter.count == 1 }
        brand.pick(0)
        val model = activity.findViewById<AutoCompleteTextView>(R.id.modelSpinner)
        assertEquals(listOf("Fabia", "Octavia"), (0 until model.adapter.count).map { model.adapter.getItem(it).toString() })
        model.pick(1)
        activity.findViewById<AutoCompleteTextView>(R.id.yearSpinner).pick(3)
        activity.findViewById<EditText>(R.id.nameInputText).setText("Ola Nowak")
        activity.findViewById<EditText>(R.id.phoneInputText).setText("600100200")
        activity.findViewById<EditText>(R.id.descriptionInputText).setText("Stuki w zawieszeniu")
        activity.findViewById<android.view.View>(R.id.nextButton).performClick()
        awaitMain { activity.supportFragmentManager.findFragmentById(R.id.container) is SmsVerifyFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is SmsVerifyFragment)

        val code = server.smsesTo("600100200").single()
        val codeInput = activity.findViewById<EditText>(R.id.verifyCodeTextInput)
        codeInput.setText(if (code == "0000") "1111" else "0000")
        activity.findViewById<android.view.View>(R.id.makeAppointmentButton).performClick()
        awaitMain { server.bookedAppointments(77L).isNotEmpty() || activity.isFinishing }
        assertTrue(server.bookedAppointments(77L).isEmpty())

        codeInput.setText(code)
        activity.findViewById<android.view.View>(R.id.makeAppointmentButton).performClick()
        awaitMain { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val year = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 3
        assertEquals(listOf("Ola Nowak;600100200;Skoda Octavia $year;Stuki w zawieszeniu"), server.bookedAppointments(77L))
    }
}
