package pl.lorletix.features.terms.impl.signin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import app.device.installAppEnvironment
import app.events2.EventBus
import app.device.startStandInAccountServer
import app.feature.terms.TermsFeature
import app.rules.TermsStatementsHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
 * Terms at registration: the screen the registration opens (action.register.terms with the
 * default statements, main terms and privacy policy required) goes on only once both required ones
 * are ticked, and hands back the ticked statements, before log-in (no remote configuration is applied yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInTermsActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = false, nick = "", deviceId = 0L, userId = 0L, uptime = 1L)
        // The screen asks the MAIN server for the statements' clauses.
        server = app.startStandInAccountServer()
    }

    @After
    fun tearDown() {
        EventBus.clearAll()
        server.stop()
    }

    @Test
    fun requiredTermsMustBeTickedBeforeGoingOn() {
        val app = RuntimeEnvironment.getApplication()
        val intent = TermsFeature().createRegisterTermsIntent(app).putExtras(TermsStatementsHelper.createDefaultIntent())
        assertEquals(SignInTermsActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(SignInTermsActivity::class.java,
            intent.setComponent(ComponentName(app, SignInTermsActivity::class.java))).setup().get()
        // One row a statement, in the order given: main terms, privacy policy, Yu, ...
        val rows = activity.findViewById<LinearLayout>(R.id.termsLinear)
        fun tick(row: Int) = rows.getChildAt(row).findViewById<CheckBox>(R.id.single_term_checkbox).performClick()
        fun submit() {
            activity.findViewById<View>(R.id.submitButton).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        tick(0)
        tick(2)
        submit()
        assertFalse(activity.isFinishing)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("TermsErrorDialog"))

        tick(1)
        submit()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(
            listOf(StatementType.NEW_PELNODEX_MAIN_V5, StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2, StatementType.NEW_PELNODEX_YU),
            shadowOf(activity).resultIntent.getParcelableArrayListExtra<StatementType>(TermsFeature().getResultKey()))
    }
}
