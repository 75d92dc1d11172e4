package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.device.awaitMain
import app.device.openAppContext
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import coffee.service.event.CoffeeEvent
import coffee.service.event.CoffeeEventHolder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.passed.CoffeeActionPassedFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.started.CoffeeActionStartedFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success.CoffeeActionSuccessFragment

/**
 * The tired-driver coffee action's joined screen shows what CoffeeService publishes: the driving time and thanks of
 * each status event while no coffee is assigned, then the won coffee once the service reports it assigned; a user
 * whose coffee is already assigned this week goes straight to the won coffee; once the coffee is no longer assigned, the
 * passed screen shows a zeroed timer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CoffeeJoinedFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        app.openAppContext()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
    }

    @After
    fun tearDown() {
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 0L)
    }

    private fun openJoined(): CoffeeJoinedFragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val joined = CoffeeJoinedFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, joined).commitNow()
        return joined
    }

    private fun CoffeeJoinedFragment.content() = childFragmentManager.findFragmentById(R.id.content_frame)

    @Test
    fun drivingTimeAndThanksShowUntilTheCoffeeIsAssigned() {
        val joined = openJoined()
        awaitMain { joined.content() is CoffeeActionStartedFragment }
        val started = joined.content() as CoffeeActionStartedFragment

        EventBus.postEvent(CoffeeEvent(125, 1), false)
        val thanks = started.requireView().findViewById<TextView>(R.id.thanks_count)
        awaitMain { thanks.text.isNotEmpty() }
        assertEquals("1", thanks.text.toString())
        val timer = started.requireView().findViewById<TextView>(R.id.timer).text.toString()
        assertEquals("02" + app.getString(R.string.hour_unit) + " 05" + app.getString(R.string.min_unit), timer)

        // As CoffeeService does on assigning a coffee: the assigned time first, then the event.
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 1_700_000_000_000L)
        EventBus.postEvent(CoffeeEventHolder(CoffeeEvent(125, 1)), false)
        awaitMain { joined.content() is CoffeeActionSuccessFragment }
        assertTrue(joined.content() is CoffeeActionSuccessFragment)
    }

    @Test
    fun anAssignedCoffeeOpensTheWonCoffee() {
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 1_700_000_000_000L)
        val joined = openJoined()
        awaitMain { joined.content() != null }
        val success = joined.content() as CoffeeActionSuccessFragment
        awaitMain { success.view?.findViewById<TextView>(R.id.timer)?.text?.isNotEmpty() == true }
        assertTrue(success.requireView().findViewById<TextView>(R.id.timer).text.isNotEmpty())
    }

    @Test
    fun aCoffeeNoLongerAssignedShowsTheZeroedTimer() {
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 1_700_000_000_000L)
        val joined = openJoined()
        awaitMain { joined.content() is CoffeeActionSuccessFragment }
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME, 0L)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        awaitMain { joined.content() is CoffeeActionPassedFragment }

        val timer = joined.content()!!.requireView().findViewById<TextView>(R.id.timer).text.toString()
        assertEquals("00" + app.getString(R.string.hour_unit) + " 00" + app.getString(R.string.min_unit), timer)
    }
}
