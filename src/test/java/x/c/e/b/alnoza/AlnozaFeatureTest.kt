package x.c.e.b.alnoza

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import app.dashboard.mvp.NotificationRouter
import app.device.openAppContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel

/** Loyalty actions: the school action's notification opens the loyalty tab on its school action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnozaFeatureTest {

    @Test
    fun theSchoolNotificationOpensTheSchoolAction() {
        RuntimeEnvironment.getApplication().openAppContext()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val activity = controller.setup().get()

        NotificationRouter(activity).handleNotification(NotificationModel(1, null, "Szkoła", "", 0, NotificationModel.SCHOOL_ACTION, 0, "", true, ""))

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("AlnozaMainFragment", opened.getStringExtra("EXTRA_CONFIGURATOR"))
        assertEquals("SCHOOL_TAG", opened.getStringExtra("GO_TO_SUBFRAGMENT"))
    }
}
