package services.logout

import android.app.Application
import app.device.startLoggedInStandIn
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.StandInServer

/**
 * Autopay account, its logout: the app's logout (CommonService, on the log-out marker) first ends the
 * driver's Autopay session on the MAIN server with the stored Autopay token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogoutProtoBufSenderTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = RuntimeEnvironment.getApplication().startLoggedInStandIn()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun logoutEndsTheAutopaySession() {
        val token = server.openAutopaySession()
        AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.AUTOPAY_USER_TOKEN, token)

        assertTrue(runBlocking { LogoutProtoBufSender().sendLogout() })
        assertFalse(server.autopaySessionOpen(token))
    }
}
