package app.dashboard.mvp

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.device.openAppContext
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
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.RegistrationInfoActivity

/**
 * Notification centre: a tapped dashboard notification opens the screen its app-view code names
 * (app settings, the dashcam recordings, account creation, the marketplace); a code nothing routes opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationRouterTest {

    private fun notification(appView: Int) = NotificationModel(1, null, "title", "message", 0, appView, 0, "", true, "")

    @Test
    fun appViewCodeOpensItsScreen() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()
        val router = NotificationRouter(activity)

        router.handleNotification(notification(NotificationModel.SETTINGS))
        assertEquals("action.settings.preferences", shadowOf(activity).nextStartedActivity.action)

        router.handleNotification(notification(NotificationModel.RECORDS))
        assertEquals("action.settings.dvrfiles", shadowOf(activity).nextStartedActivity.action)

        router.handleNotification(notification(NotificationModel.CREATE_ACCOUNT))
        val forResult = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RegistrationInfoActivity::class.java.name, forResult.intent.component!!.className)
        assertEquals(34254, forResult.requestCode)
        shadowOf(activity).clearNextStartedActivities()

        // A marketplace offer without its id opens the marketplace; a nearby service without its data opens nothing.
        router.handleNotification(notification(38))
        val market = shadowOf(activity).nextStartedActivity
        assertEquals("DashboardPackJalmevioFragment", market.getStringExtra("EXTRA_CONFIGURATOR"))
        assertFalse(market.hasExtra("offer_id_extra"))
        router.handleNotification(notification(51))
        assertNull(shadowOf(activity).nextStartedActivity)

        router.handleNotification(notification(12345))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
