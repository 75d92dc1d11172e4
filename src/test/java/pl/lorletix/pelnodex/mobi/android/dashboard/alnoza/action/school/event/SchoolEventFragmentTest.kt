package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.config.build.UserAccountStore
import app.device.awaitMain
import app.device.installAppEnvironment
import app.device.serveEndpoint
import app.device.startStandInAccountServer
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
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
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.ISchoolActionProtobufModel
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import standin.StandInServer

/**
 * Safe-school campaign, the action's screen: joining needs the rules ticked; the join statement goes to the
 * server, the user is marked as joined and the join module gives way to the timer. A joined user's progress module
 * shows the counts of the action's model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SchoolEventFragmentTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 3L, userId = 7L, uptime = 1L)
        server = app.startStandInAccountServer()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        server.serveEndpoint(ServerEndpoint.KAFKA_SERVER_ADDRESS, ServerEndpoint.KAFKA_SERVER_PORT, ServerEndpoint.KAFKA_SERVER_SSL)
    }

    @After
    fun tearDown() {
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCHOOL_ACTION_USER_V2, false)
        UserAccountStore.clearSession()
        server.stop()
    }

    /** The action's progress as the dashboard hands it over. */
    private class Progress(private val coupons: Int, private val passed: Int) : ISchoolActionProtobufModel {
        override fun isCouponAquired() = false
        override fun getCountOfCoupons() = coupons
        override fun getPassed() = passed
    }

    private fun open(event: SchoolEventFragment): SchoolEventFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, event).commitNow()
        return event
    }

    private fun SchoolEventFragment.module() = childFragmentManager.findFragmentById(R.id.evlanor_school_include_module)

    @Test
    fun joiningWithTheRulesTickedSendsTheStatementAndShowsTheTimer() {
        val event = open(SchoolEventFragment.newInstance(SchoolEventFragment.JOIN_TYPE, null))
        awaitMain { event.module() is SchoolJoinFragment }
        val join = event.module()!!.requireView()

        // Without the rules ticked nothing is sent. (ButterKnife's debounced clicks are enabled again by a post.)
        join.findViewById<View>(R.id.evlanor_join).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(join.findViewById<View>(R.id.evlanor_join).isEnabled)

        join.findViewById<CheckBox>(R.id.evlanor_join_school_rules_accept).isChecked = true
        join.findViewById<View>(R.id.evlanor_join).performClick()
        awaitMain { event.module() is TimerSubFragment }

        assertTrue(event.module() is TimerSubFragment)
        assertEquals(setOf(StatementType.ACTION_EVLANOR_SCHOOL.id), server.acceptedStatements(7L))
        assertTrue(AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCHOOL_ACTION_USER_V2))
        assertFalse(event.requireView().findViewById<View>(R.id.progress).isShown)
    }

    @Test
    fun thePassingModuleShowsTheActionsCounts() {
        val event = open(SchoolEventFragment.newInstance(SchoolEventFragment.PASSING_TYPE, Progress(coupons = 12, passed = 3)))
        awaitMain { event.module()?.view != null }

        val passing = event.module()!!.requireView()
        assertEquals("12", passing.findViewById<TextView>(R.id.evlanor_jackpot_count).text.toString())
        assertEquals("3", passing.findViewById<TextView>(R.id.evlanor_passes_counter).text.toString())
    }
}
