package pl.lorletix.features.talrafen

import android.app.Application
import android.widget.TextView
import app.device.openAppContext
import app.highway.tickets.ui.HighwayListFragment
import app.talrafen.TicketScreen
import app.talrafen.viewmodel.TicketsViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 53 (toll tickets): the tickets screen opens on the motorway list (the list titles it "tickets"); back from
 * the ticket list returns to it, and back from the motorway list closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TalraFenMainActivityTest {

    @Test
    fun opensOnTheMotorwayListAndBackLeadsOutFromThere() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val activity = Robolectric.buildActivity(TalraFenMainActivity::class.java).setup().get()
        val model = ViewModelProvider(activity).get(TicketsViewModel::class.java)

        assertEquals(app.getString(R.string.drawer_menu_tickets), activity.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is HighwayListFragment)

        model.status.value = TicketScreen.TICKET_LIST
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(TicketScreen.HIGHWAY_LIST, model.status.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.mainContainer) is HighwayListFragment)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
