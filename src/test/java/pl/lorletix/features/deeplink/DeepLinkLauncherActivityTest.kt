package pl.lorletix.features.deeplink

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.device.installAppEnvironment
import app.login2.LoginAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.features.login.reset.ResetPasswordActivity

/**
 * Job 22 (open app links): without Firebase the launcher routes the link it was opened with; a
 * password link of the login host opens the reset screen with the link's token and the launcher closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkLauncherActivityTest {

    @Test
    fun aLoginLinkOpensPasswordResetWithItsToken() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://login.app.example/password/reset?token=t0k3n"))
            .setClass(app, DeepLinkLauncherActivity::class.java)

        val launcher = Robolectric.buildActivity(DeepLinkLauncherActivity::class.java, link).create().get()

        val started = shadowOf(launcher).nextStartedActivity
        assertEquals(ResetPasswordActivity::class.java.name, started.component?.className)
        assertEquals("t0k3n", started.getStringExtra(LoginAction.EXTRA_RESET_TOKEN))
        assertTrue(launcher.isFinishing)
    }
}
