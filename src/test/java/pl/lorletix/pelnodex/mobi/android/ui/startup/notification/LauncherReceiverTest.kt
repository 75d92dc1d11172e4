package pl.lorletix.pelnodex.mobi.android.ui.startup.notification

import android.app.Application
import android.content.Intent
import app.action.DeepLinkResolver
import app.device.openAppContext
import app.screens.condition.PendingIntentCondition
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.base.ui.activities.SchoolJoinActivity
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.launcher.LauncherActivity

/**
 * A deep link handed to the receiver while the app is not running starts the app's launcher and waits as the pending
 * screen, which the launcher's screen queue opens once the app is up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherReceiverTest {

    @After
    fun tearDown() {
        PendingIntentCondition.pendingIntent = null
    }

    @Test
    fun aDeepLinkWaitsForTheLauncherWhileTheAppIsNotRunning() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val link = Intent(app, SchoolJoinActivity::class.java)

        LauncherReceiver().onReceive(app, Intent(DeepLinkResolver.TAG).putExtra(DeepLinkResolver.TAG, link))

        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertSame(link, PendingIntentCondition.pendingIntent)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, link.flags)
    }
}
