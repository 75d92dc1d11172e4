package pl.lorletix.features.connectui.error

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import app.connect.simulator.ObdSampleDatabase
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.connectui.R
import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode

/**
 * Engine trouble codes: the screen lists the codes the car reported; clearing them, once confirmed, keeps
 * each of them in the history and tells the Connect screen to clear them in the car.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OdbEngineErrorActivityTest {

    @Test
    fun confirmedClearingKeepsTheCodeInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val codes = arrayListOf(ObdTroubleCode("P0301", "Cylinder 1 misfire detected"),
            ObdTroubleCode("P0420", "Catalyst system efficiency below threshold"))
        val intent = Intent(app, OdbEngineErrorActivity::class.java).putParcelableArrayListExtra("error_code_list", codes)
        val screen = Robolectric.buildActivity(OdbEngineErrorActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        screen.findViewById<View>(R.id.clear_error_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.clear_confirm_layout).performClick()
        screen.findViewById<View>(R.id.clear_button).performClick()

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val history = ObdSampleDatabase.getInstance(app).historicalErrors
        assertEquals(listOf("P0301", "P0420"), history.map { it.code }.sorted())
    }
}
