package pl.lorletix.features.gamification

import android.app.Application
import android.widget.GridView
import android.widget.TextView
import app.device.openAppContext
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The badges screen lists every distance badge and lights those the stored total distance has reached. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgesActivityTest {

    @Test
    fun badgesUpToTheStoredDistanceAreLitTheRestDimmed() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.TOTAL_DISTANCE, 1000)

        val activity = Robolectric.buildActivity(BadgesActivity::class.java).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gridview)
        assertEquals(14, grid.adapter.count)
        val alphas = (0 until grid.adapter.count).map {
            grid.adapter.getView(it, null, grid).findViewById<TextView>(R.id.kilometers).alpha
        }
        // levels 0, 100, 400 and 900 km are reached by 1000 km; 1600 km and above are not
        assertEquals(listOf(1f, 1f, 1f, 1f) + List(10) { 0.25f }, alphas)
    }
}
