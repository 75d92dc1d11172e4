package pl.lorletix.features.settings.dvr

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.awaitMain
import app.device.openAppContext
import app.dvr.adapter.DvrFileAdapter
import dvr.recorder.RecordStorageManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Dashcam: the recordings screen lists the record folders, and in the temporary folder the track the recorder wrote. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DvrFilesActivityTest {

    @Test
    fun aRecordedTrackIsListedInTheTemporaryFolder() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        // The recorder's part: a new track file in the temporary folder, as Dvr2Service prepares and fills it.
        val storage = RecordStorageManager(app)
        storage.prepareNewRecordFile()
        val track = File(storage.recordFilePath).apply { writeBytes(ByteArray(2048)) }

        val screen = Robolectric.buildActivity(DvrFilesActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(pl.lorletix.features.settings.R.id.view_list_files)
        fun names() = (list.adapter as DvrFileAdapter).fileList.map { it.file.name }
        awaitMain { RecordStorageManager.TEMPORARY_FOLDER in names() }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val folder = names().indexOf(RecordStorageManager.TEMPORARY_FOLDER)
        list.findViewHolderForAdapterPosition(folder)!!.itemView.findViewById<View>(pl.lorletix.features.settings.R.id.dvr_file_item_layout).performClick()
        awaitMain { names() == listOf(track.name) }

        assertEquals(listOf(track.name), names())
    }
}
