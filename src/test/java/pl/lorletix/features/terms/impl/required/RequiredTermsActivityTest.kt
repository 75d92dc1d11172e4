package pl.lorletix.features.terms.impl.required

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.device.startStandInAccountServer
import app.feature.terms.TermsFeature
import app.prefs.ServerEndpoint
import app.rules.TermsStatementsHelper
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
import pl.lorletix.features.terms.R
import pl.lorletix.libraries.network.model.bigdata.StatementType
import standin.StandInServer

/**
 * Required terms of a logged-in user: the screen asks for the statements the profile lacks,
 * with main terms and privacy policy required; once they are ticked the answers go to the server and
 * into the profile, so they are no longer asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequiredTermsActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 3L, userId = 7L, uptime = 1L)
        server = app.startStandInAccountServer()
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
    }

    @After
    fun tearDown() {
        // The account store is one per process: the statements saved here must not reach the next test.
        UserAccountStore.clearSession()
        server.stop()
    }

    @Test
    fun requiredStatementsAreSentAndNoLongerAskedFor() {
        val app = RuntimeEnvironment.getApplication()
        val required = listOf(StatementType.NEW_PELNODEX_MAIN_V5, StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2)
        assertFalse(TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2))
        val intent = TermsFeature().createRequiredTermsIntent(app).putExtras(TermsStatementsHelper.createIntentWithAccepted(required))
        assertEquals(RequiredTermsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(RequiredTermsActivity::class.java,
            intent.setComponent(ComponentName(app, RequiredTermsActivity::class.java))).setup().get()

        // The pending statements in order: main terms, privacy policy, ...
        val rows = activity.findViewById<LinearLayout>(R.id.termsLinear)
        rows.getChildAt(0).findViewById<CheckBox>(R.id.single_term_checkbox).performClick()
        rows.getChildAt(1).findViewById<CheckBox>(R.id.single_term_checkbox).performClick()
        activity.findViewById<View>(R.id.submitButton).performClick()
        awaitMain { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(required.map { it.id }.toSet(), server.acceptedStatements(7L))
        assertTrue(required.all { TermsStatementsHelper.isAccepted(it) })
    }
}
