package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.policy.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import app.config.build.UserAccountStore
import app.config6.SdCardConfig
import app.core.runtime.config.MutableAppConfig
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.device.startStandInAccountServer
import app.policy.PolicyPaths
import app.prefs.ServerEndpoint
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.CropImageActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyFillDataActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * Own insurance policy, its start screen: with the policy rules ticked, the rules statement goes to the
 * server, then the picked photo is cropped into the policy file that the policy data screen uploads; the screen
 * closes with OK once that screen has stored the policy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddPolicyActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 3L, userId = 7L, uptime = 1L)
        server = app.startStandInAccountServer()
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
        App.context = app
        MutableAppConfig().setStorageConfig(SdCardConfig())
    }

    @After
    fun tearDown() {
        UserAccountStore.clearSession()
        server.stop()
    }

    @Test
    fun acceptedRulesAndACroppedPhotoLeadToThePolicyDataScreen() {
        val controller = Robolectric.buildActivity(AddPolicyActivity::class.java).setup()
        val screen = controller.get()
        val shadow = shadowOf(screen)
        val add = screen.findViewById<View>(R.id.add_policy_button)
        assertFalse(add.isEnabled)

        screen.findViewById<View>(R.id.rules_layout).performClick()
        add.performClick()
        var pick: Intent? = null
        awaitMain { pick = pick ?: shadow.nextStartedActivity; pick != null }

        assertEquals(setOf(StatementType.POLICY_RULES.id), server.acceptedStatements(7L))
        assertEquals(Intent.ACTION_GET_CONTENT, pick!!.action)
        shadow.receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/1")))
        val crop = shadow.nextStartedActivity
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        shadow.receiveResult(crop, Activity.RESULT_OK, Intent())
        val fillData = shadow.nextStartedActivity
        assertEquals(PolicyFillDataActivity::class.java.name, fillData.component!!.className)
        assertEquals(PolicyPaths.croppedPolicyPath(), fillData.getStringExtra(PolicyFillDataActivity.EXTRA_FILE_PATH))
        shadow.receiveResult(fillData, Activity.RESULT_OK, null)

        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        controller.pause().stop().destroy()
    }
}
