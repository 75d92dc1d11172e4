package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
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
import pl.lorletix.pelnodex.mobi.android.base.R

/**
 * VAT-invoice data entries: what the add screen saves is listed, and a tapped row opens its details; editing an entry replaces it
 * rather than adding a copy; a form left empty saves nothing and stays open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FVInfoActivityTest {

    @Before
    fun setUp() {
        RuntimeEnvironment.getApplication().openAppContext()
    }

    private fun submit(intent: Intent, name: String): FVInfoNewActivity {
        val screen = Robolectric.buildActivity(FVInfoNewActivity::class.java, intent).setup().get()
        screen.findViewById<EditText>(R.id.fvinfo_input_name).setText(name)
        screen.findViewById<View>(R.id.fvinfo_button_new).performClick()
        return screen
    }

    @Test
    fun savedEntryIsListedAndAnEditReplacesIt() {
        assertTrue(submit(Intent(), "Firma").isFinishing)
        val list = Robolectric.buildActivity(FVInfoActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.fvinfo_list)
        assertEquals(1, rows.adapter!!.itemCount)

        val uuid = FVInfo.getAll()[0].uuid
        // A row laid out on screen opens its entry's details when tapped.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 480, 800)
        rows.getChildAt(0).performClick()
        val details = shadowOf(list).nextStartedActivity
        assertEquals(FVInfoDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(uuid, details.getStringExtra("uuid"))
        submit(Intent().putExtra("edit_mode", true).putExtra("uuid", uuid), "Firma 2")

        assertEquals(listOf("Firma 2" to uuid), FVInfo.getAll().map { it.name to it.uuid })
    }

    @Test
    fun emptyFormSavesNothing() {
        assertFalse(submit(Intent(), "").isFinishing)
        assertTrue(FVInfo.getAll().isEmpty())
    }
}
