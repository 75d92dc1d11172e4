package pl.lorletix.libraries.userprofile.terms

import android.app.Application
import app.crashlog.crypto.LogFileManager
import app.dashboard.profile.Statement2
import app.device.AppEnvironment
import app.events2.DialogEvent
import app.events2.EventBus
import app.rules.StatementsToAccept
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.bigdata.StatementType

/**
 * Required terms: a loaded profile that lacks one of the two required statements asks for
 * that one and opens the required-terms dialog; a profile holding both asks for nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TermsControllerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        with(AppEnvironment) { app.setContextGetter { app } }
        LogFileManager.init(app)
        EventBus.clearAll()
    }

    @After
    fun tearDown() = EventBus.clearAll()

    @Test
    fun missingRequiredStatementIsAskedForBothAcceptedAskNothing() {
        val main = Statement2(StatementType.NEW_PELNODEX_MAIN_V5.id)
        val privacy = Statement2(StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2.id)

        assertTrue(TermsController(app).check(listOf(main), false))
        assertEquals(listOf(StatementType.NEW_PELNODEX_PRIVACY_POLICY_V2),
            EventBus.getRetainedOfType(StatementsToAccept::class.java)!!.statements)
        assertEquals(DialogEvent.DialogType.REQUIRED_TERMS, EventBus.getRetainedOfType(DialogEvent::class.java)!!.dialog)

        EventBus.clearAll()
        assertFalse(TermsController(app).check(listOf(main, privacy), false))
        assertNull(EventBus.getRetainedOfType(StatementsToAccept::class.java))
    }
}
