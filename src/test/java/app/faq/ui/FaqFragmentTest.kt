package app.faq.ui

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.events2.EventBus
import app.release.AppVersion
import app.device.PhoneManufacturer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.faq.R
import x.c.e.i.appversion.AppVersionInfo

/**
 * FAQ: the page gives the phone maker's background and battery steps; with no settings
 * screen to open, its buttons hide and the steps are manual, but a maker's own battery screen opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaqFragmentTest {

    @Test
    fun showsTheMakersStepsAndOpensOnlyTheMakersBatteryScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, FaqFragment.newInstance(PhoneManufacturer.HUAWEI_EMUI))
            .commitNow()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        assertEquals(activity.getString(PhoneManufacturer.HUAWEI_EMUI.backgroundInstruction), text(R.id.faqBackgroundText))
        assertEquals(activity.getString(PhoneManufacturer.HUAWEI_EMUI.batteryInstruction), text(R.id.faqBatteryText))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.backgroundPermissionButton).visibility)
        assertEquals(activity.getString(R.string.faq_manual_settings_entry), text(R.id.faqBatteryEntryText))

        // The maker's own battery screen still opens; the generic settings have nothing to open.
        activity.findViewById<View>(R.id.batteryButton).performClick()
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        activity.findViewById<View>(R.id.backgroundPermissionButton).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anUpdateNoticeWhileTheFaqIsBehindAnotherScreenDoesNotCrashTheApp() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, FaqFragment.newInstance(PhoneManufacturer.OTHER))
                .commitNow()
            activity.supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
            activity.supportFragmentManager.executePendingTransactions()

            // What UpdateAppService posts when the server offers a newer version.
            EventBus.postEvent(AppVersionInfo(false, true, AppVersion.versionCode + 1), true)
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            activity.supportFragmentManager.popBackStackImmediate()
            repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.appUpdateContainer).visibility)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
            EventBus.clearAll()
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
