package pl.lorletix.pelnodex.mobi.android.common.ui.controllers

import android.app.Activity
import android.app.Application
import app.device.openAppContext
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The GPS reminder: coming back from the location settings that the own dialog opened is no refusal, so the
 * availability check is not given up after three such returns.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GpsDialogControllerTest {

    @Test
    fun returningFromTheOpenedSettingsCountsNoRefusal() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = GpsDialogController(Robolectric.buildActivity(Activity::class.java).setup().get())

        repeat(3) {
            controller.onPositiveClick()
            controller.onActivityResult(GpsDialogController.GPS_REQUEST_CODE, Activity.RESULT_CANCELED, null)
        }

        assertEquals(0, AppPreferencesHolder.appPreferences.getIntPref(PreferenceKey2.GPS_GOOGLE_DIALOG_COUNTER))
    }
}
