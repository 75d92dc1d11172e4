package app.debug.menu

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.device.awaitMain
import app.config6.SdCardConfig
import app.core.runtime.config.AppConfig
import app.core.runtime.config.StoragePaths
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.ServerEndpoint
import app.simulator.Simulator
import app.util4.FileStorage
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The debug menu's fake POI item downloads the simulator's POI file and loads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugMenuTest {

    private var storageConfig: StoragePaths? = null

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        pl.lorletix.pelnodex.mobi.android.common.App.context = app
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        // The storage paths the app's start sets.
        storageConfig = AppConfig.storageConfig
        AppConfig.storageConfig = SdCardConfig()
        Simulator.ready = false
        EventBus.clearAll()
    }

    @After
    fun tearDown() {
        AppConfig.storageConfig = storageConfig
        Simulator.ready = false
        EventBus.clearAll()
    }

    @Test
    fun fakePoiItemLoadsTheDownloadedFileWhenNoneWasThereBefore() {
        val app = RuntimeEnvironment.getApplication()
        FileStorage.getBaseDir().mkdirs()
        File(FileStorage.getBaseDir(), "pois.json").delete()
        val source = File(app.cacheDir, "server-pois.json").apply { writeText("[]") }
        AppPreferencesHolder.appPreferences.putStringPref(ServerEndpoint.SIMULATOR_POIS_URL, source.toURI().toString())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        DebugMenu(activity).showDebugMenu()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        awaitMain { Simulator.ready }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(File(FileStorage.getBaseDir(), "pois.json").isFile)
        assertTrue(Simulator.ready)
    }
}
