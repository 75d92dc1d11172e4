package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.thanks

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
import app.poi.analyzer.thanks.ThanksEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksRoomDatabase
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Thanks between drivers: the thanks list shows the stored thanks; opened from a travel summary it
 * keeps only those received within that trip, both bounds included.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThanksActivityTest {

    private fun listedAfterOpening(intent: Intent, rotated: Boolean = false): Int {
        val controller = Robolectric.buildActivity(ThanksActivity::class.java, intent).setup()
        if (rotated) controller.recreate()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.thanksRecycler)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.adapter != null) break
            Thread.sleep(20)
        }
        return list.adapter!!.itemCount
    }

    @Test
    fun tripSummaryListsOnlyTheTripsThanks() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        val dao = ThanksRoomDatabase.getDatabase(app).thanksDao
        Thread {
            dao.insert(arrayOf(
                ThanksEntity(null, "ania", 1_000L, 1L, null),
                ThanksEntity(null, "bartek", 2_000L, 1L, null),
                ThanksEntity(null, "celina", 5_000L, 1L, null)))
        }.apply { start(); join() }

        assertEquals(3, listedAfterOpening(Intent()))
        val trip = Intent().putExtra(ThanksActivity.START_EXTRA, 1_000L).putExtra(ThanksActivity.STOP_EXTRA, 2_000L)
        assertEquals(2, listedAfterOpening(trip))
        assertEquals(2, listedAfterOpening(trip, rotated = true))
    }
}
