package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.device.openAppContext
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import pl.lorletix.pelnodex.mobi.android.resources.R

/**
 * The DVR subscription check of the NAVROAD DVR build: without a subscription the screen asks to
 * buy one and closes the app; in the phone app's own DVR mode it does nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DvrSubscriptionInfoActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun openApp() {
        App.context = app
        app.openAppContext()
        AppPreferences.setBoolean(PreferenceKey2.APP_CAN_INITIALIZE, true)
    }

    /** The app's preferences outlive a test: give the next one the defaults back. */
    @After
    fun restorePreferences() {
        AppPreferences.setInt(PreferenceKey2.APP_DVR_MODE, DvrMode.PELNODEX_WITHOUT_DVR.value)
        AppPreferences.setBoolean(PreferenceKey2.APP_CAN_INITIALIZE, false)
    }

    private fun open(): DvrSubscriptionInfoActivity {
        return Robolectric.buildActivity(DvrSubscriptionInfoActivity::class.java,
            Intent(app, DvrSubscriptionInfoActivity::class.java).putExtra("close_mode", 1)).setup().get()
    }

    @Test
    fun navroadWithoutSubscriptionAsksToBuyAndClosesTheApp() {
        AppPreferences.setInt(PreferenceKey2.APP_DVR_MODE, DvrMode.PELNODEX_DVR_NAVROAD.value)
        open()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.dvr_dialog_buy_subscription_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertTrue(dialog.isShowing)
        assertFalse(AppPreferences.getBoolean(PreferenceKey2.APP_CAN_INITIALIZE))
    }

    @Test
    fun buyingWithoutThePaymentsAppLeavesTheScreen() {
        AppPreferences.setInt(PreferenceKey2.APP_DVR_MODE, DvrMode.PELNODEX_DVR_NAVROAD.value)
        val screen = open()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun phoneAppWithoutDvrPassesWithoutDialog() {
        AppPreferences.setInt(PreferenceKey2.APP_DVR_MODE, DvrMode.PELNODEX_WITHOUT_DVR.value)
        open()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(AppPreferences.getBoolean(PreferenceKey2.APP_CAN_INITIALIZE))
    }
}
