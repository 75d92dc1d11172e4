package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.reminder

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import app.device.awaitMain
import app.device.startLoggedInStandIn
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.pelnodex.mobi.android.core.R
import standin.StandInServer

/** Car reminders: the policy end date picked on the reminder screen is kept with the user's car on the MAIN server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PolicyEndDateReminderActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun thePickedPolicyEndIsKeptWithTheCar() {
        server.addCar(0L, "Toyota", "Corolla", 0L, 0L)
        val screen = Robolectric.buildActivity(PolicyEndDateReminderActivity::class.java).setup().get()

        screen.findViewById<View>(R.id.policyDateText).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val end = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 20) }
        picker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.saveButton).performClick()
        awaitMain { server.insuranceEnd(0L) != 0L }

        val kept = Calendar.getInstance().apply { timeInMillis = server.insuranceEnd(0L) }
        assertEquals(listOf(end.get(Calendar.YEAR), end.get(Calendar.DAY_OF_YEAR)), listOf(kept.get(Calendar.YEAR), kept.get(Calendar.DAY_OF_YEAR)))
    }
}
