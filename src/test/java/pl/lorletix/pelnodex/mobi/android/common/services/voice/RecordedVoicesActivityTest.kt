package pl.lorletix.pelnodex.mobi.android.common.services.voice

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.device.openAppContext
import app.util4.FileStorage
import app.voice.playback.RecordedVoicesFragment
import app.voice.playback.VoiceFilesAdapter
import app.voice.playback.VoiceRecordManager
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The recorded voices list shows each day's folder, opens it into its recordings, and back walks out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecordedVoicesActivityTest {

    @Before
    fun setUp() {
        val app: Application = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
    }

    @After
    fun tearDown() {
        File(VoiceRecordManager.recordsRoot).deleteRecursively()
    }

    @Test
    fun aDayFolderOpensIntoItsRecordingsAndBackLeavesTheList() {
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

    @Test
    fun aDeleteConfirmedAfterTurningThePhoneRemovesTheRecording() {
        val day = File(VoiceRecordManager.recordsRoot, "16-12-2026").apply { mkdirs() }
        val recording = File(day, "10:00:00.aac").apply { writeBytes(ByteArray(8)) }

        val screen = Robolectric.buildActivity(RecordedVoicesActivity::class.java).setup()
        fun firstRow(): View {
            shadowOf(Looper.getMainLooper()).idle()
            val rows = screen.get().findViewById<RecyclerView>(R.id.filesRecycler)
            rows.measure(0, 0); rows.layout(0, 0, 480, 800)
            return rows.findViewHolderForAdapterPosition(0)!!.itemView
        }
        firstRow().performClick()
        firstRow().findViewById<View>(R.id.trashButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.get().supportFragmentManager.findFragmentById(R.id.container) as RecordedVoicesFragment
        val ask = list.childFragmentManager.findFragmentByTag("delete_dialog") as DialogFragment
        (ask.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(recording.exists())
        assertEquals(emptyList<String>(), list.playFiles.map { it.file.name })
    }

    @Test
    fun everyRecordingScrolledIntoViewHasItsPlayButton() {
        val day = File(VoiceRecordManager.recordsRoot, "17-12-2026").apply { mkdirs() }
        for (hour in 10..19) {
            File(day, "$hour:00:00.aac").writeBytes(ByteArray(8))
            File(day, "trip$hour").mkdirs()
        }

        val activity = Robolectric.buildActivity(RecordedVoicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        var rows = activity.findViewById<RecyclerView>(R.id.filesRecycler)
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        rows = activity.findViewById(R.id.filesRecycler)
        val exactly = View.MeasureSpec.EXACTLY
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(300, exactly))
        rows.layout(0, 0, 480, 300)

        val withoutPlay = mutableSetOf<String>()
        fun look() = (0 until rows.childCount).forEach {
            val row = rows.getChildViewHolder(rows.getChildAt(it)) as VoiceFilesAdapter.VoiceFileViewHolder
            if (row.fileName.text.endsWith(".aac") && row.playButton.visibility != View.VISIBLE) withoutPlay += row.fileName.text.toString()
        }
        repeat(40) { rows.scrollBy(0, 60); look() }
        repeat(40) { rows.scrollBy(0, -60); look() }
        assertEquals(emptySet<String>(), withoutPlay)
    }

    @Test
    fun aSharedDayFolderLeavesTheAppZippedAsAContentUri() {
        File(VoiceRecordManager.recordsRoot, "18-12-2026").apply { mkdirs() }.let { File(it, "10:00:00.aac").writeBytes(ByteArray(8)) }
        FileStorage.getBaseDir().mkdirs()
        val activity = Robolectric.buildActivity(RecordedVoicesActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.findViewById<RecyclerView>(R.id.filesRecycler)
        rows.measure(0, 0); rows.layout(0, 0, 480, 800)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.shareButton).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val zip = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.single()
        assertEquals("18-12-2026.zip", zip.lastPathSegment)
        assertEquals("content", zip.scheme)
    }
}
