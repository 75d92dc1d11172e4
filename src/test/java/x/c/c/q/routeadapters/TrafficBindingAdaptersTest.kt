package x.c.c.q.routeadapters

import android.app.Application
import android.view.View
import android.widget.TextView
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pl.lorletix.features.dashboard_trafficinfo.R

/**
 * Traffic events on the route: a planned event's start is named by the day range it falls in,
 * each range starting at its own midnight; an event starting today has no label.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrafficBindingAdaptersTest {

    @Test
    fun startIsNamedByItsDayRange() {
        val app = RuntimeEnvironment.getApplication()
        val label = TextView(app)
        val midnight = DateTime.now().withTimeAtStartOfDay()

        TrafficBindingAdapters.setDate(label, midnight.plusDays(8).millis)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals(app.getString(R.string.in_next_week), label.text.toString())

        TrafficBindingAdapters.setDate(label, midnight.plusDays(14).minusMinutes(1).millis)
        assertEquals(app.getString(R.string.in_next_week), label.text.toString())

        TrafficBindingAdapters.setDate(label, midnight.plusDays(14).millis)
        assertEquals(app.getString(R.string.in_2_weeks), label.text.toString())

        TrafficBindingAdapters.setDate(label, midnight.plusMinutes(1).millis)
        assertEquals(View.GONE, label.visibility)
    }
}
