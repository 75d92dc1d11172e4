package pl.lorletix.pelnodex.mobi.android.common.services.map.changes.clean

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.device.awaitMain
import app.device.openAppContext
import app.prefs.PreferenceKey2
import app.prefs.PreferenceStore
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.utils.StorageUtils
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences
import java.io.File

/**
 * Clearing the stored map files (map settings' delete button): the service counts the files under the app's
 * storage, tells the screen how many, deletes them all and tells it the clean is finished.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CleanServiceTest {

    private lateinit var controller: ServiceController<CleanService>
    private val heard = mutableListOf<String>()
    private var counted = -1
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            heard.add(intent.action!!)
            if (intent.action == CleanServiceActions.ACTION_FILES_COUNTED) counted = intent.getIntExtra("extra-clean-files-count", -1)
        }
    }

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        app.openAppContext()
        App.context = app
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, IntentFilter().apply {
            addAction(CleanServiceActions.ACTION_FILES_COUNTED)
            addAction(CleanServiceActions.ACTION_CLEAN_FINISHED)
            addAction(CleanServiceActions.ACTION_CLEAN_CANCELLED)
        })
        controller = Robolectric.buildService(CleanService::class.java)
    }

    @After
    fun tearDown() {
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver)
        controller.destroy()
    }

    @Test
    fun countsThenDeletesTheStoredFiles() {
        val root = File(StorageUtils.getStoragePath() + "pl")
        val tiles = File(root, "tiles/12").apply { mkdirs() }
        File(tiles, "a.bin").writeText("a")
        File(tiles, "b.bin").writeText("b")
        File(root, "poi.db").writeText("c")

        controller.create().startCommand(0, 1)
        awaitMain { CleanServiceActions.ACTION_CLEAN_FINISHED in heard }

        assertEquals(listOf(CleanServiceActions.ACTION_FILES_COUNTED, CleanServiceActions.ACTION_CLEAN_FINISHED), heard)
        assertEquals(3, counted)
        assertEquals(0, root.listFiles()!!.size)
        assertFalse(tiles.exists())
    }

    @Test
    fun aCleanStoppedMidwayResumesInItsFolderOnce() {
        val root = File(StorageUtils.getStoragePath() + "pl")
        val kept = File(root, "kept.bin").apply { parentFile!!.mkdirs(); writeText("k") }
        val left = File(root, "tiles/13").apply { mkdirs() }
        File(left, "c.bin").writeText("c")
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication()).defaultPrefs.edit()
            .putString("preference-clean-resume-filename", left.path).commit()
        AppPreferences.setBoolean(PreferenceKey2.MAP_DELETE_DATA_FILES_RESUME, true)

        controller.create().startCommand(0, 1)
        awaitMain { CleanServiceActions.ACTION_CLEAN_FINISHED in heard }

        assertEquals(1, counted)
        assertEquals(0, left.listFiles()!!.size)
        assertTrue(kept.exists())
        assertFalse(AppPreferences.getBoolean(PreferenceKey2.MAP_DELETE_DATA_FILES_RESUME))
    }
}
