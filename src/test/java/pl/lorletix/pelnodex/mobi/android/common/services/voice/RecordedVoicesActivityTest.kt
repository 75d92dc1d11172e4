package pl.lorletix.pelnodex.mobi.android.common.services.voice

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
import app.voice.playback.RecordedVoicesFragment
import app.voice.playback.VoiceRecordManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.core.R

/** Job 81: the recorded voices list shows each day's folder, opens it into its recordings, and back walks out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordedVoicesActivityTest {

    @Test
    fun aDayFolderOpensIntoItsRecordingsAndBackLeavesTheList() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        val day = File(VoiceRecordManager.recordsRoot, "15-12-2026").apply { mkdirs() }
        File(day, "10:00:00.aac").writeBytes(ByteArray(8))

        val activity = Robolectric.buildActivity(RecordedVoicesActivity::class.java).setup().get()
        fun shown(): List<String> {
            shadowOf(Looper.getMainLooper()).idle()
            val list = activity.supportFragmentManager.findFragmentById(R.id.container) as RecordedVoicesFragment
            return list.playFiles.map { it.file.name }
        }
        assertEquals(listOf("15-12-2026"), shown())

        val rows = activity.findViewById<RecyclerView>(R.id.filesRecycler)
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(listOf("10:00:00.aac"), shown())

        activity.onBackPressed()
        assertEquals(listOf("15-12-2026"), shown())
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
