package pl.lorletix.features.donate

import android.app.Application
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.device.awaitMain
import app.device.openAppContext
import app.donate.ui.DonateViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import x.c.e.b.donate.DonateFeature

/**
 * The donate screen with no Play billing on the device (no prices loaded): choosing a coffee and tapping
 * buy starts no payment and no thanks screen; the screen stays open and stops loading (the unpaid path).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DonateActivityTest {

    @Test
    fun buyWithoutLoadedPricesStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val intent = Intent(app, DonateActivity::class.java).putExtra(DonateFeature.SOURCE_EXTRA, DonateFeature.DonateSource.MENU)
        val activity = Robolectric.buildActivity(DonateActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity).get(DonateViewModel::class.java)

        activity.findViewById<android.view.View>(R.id.smallButton).performClick()
        activity.findViewById<android.view.View>(R.id.buyButton).performClick()
        awaitMain { !viewModel.loading.value }

        assertEquals(false, viewModel.loading.value)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(activity.backPending)
    }
}
