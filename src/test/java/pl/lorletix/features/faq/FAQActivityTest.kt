package pl.lorletix.features.faq

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.AutoCompleteTextView
import android.widget.TextView
import app.device.PhoneManufacturer
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.features.faq.FaqModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * FAQ: the side menu's FAQ intent opens the FAQ screen with the instructions for this phone; choosing another
 * maker shows that maker's pages, and the update button opens the app's page in the store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FAQActivityTest {

    @Test
    fun faqPagesOpenPerMakerAndUpdateOpensTheStorePage() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        app.openAppStorage()
        val intent = FaqModule().createFaqIntent(app)
        assertEquals(FAQActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val faq = Robolectric.buildActivity(FAQActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = faq.findViewById<TextView>(R.id.faqBackgroundText).text.toString()
        assertEquals(faq.getString(PhoneManufacturer.OTHER.backgroundInstruction), shown())

        val spinner = faq.findViewById<AutoCompleteTextView>(R.id.phoneSpinner)
        spinner.onItemClickListener.onItemClick(null, null, PhoneManufacturer.SAMSUNG.ordinal, 0L)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(faq.getString(PhoneManufacturer.SAMSUNG.backgroundInstruction), shown())

        faq.findViewById<android.view.View>(R.id.appUpdateButton).performClick()
        val store = shadowOf(faq).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=pl.lorletix.pelnodex.mobi.android", store.dataString)
    }
}
