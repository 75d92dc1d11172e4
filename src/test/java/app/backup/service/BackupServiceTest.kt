package app.backup.service

import android.app.Application
import android.os.Looper
import app.backup.model.BackupOperationType
import app.backup.model.NamedItem
import app.backup.network.NetworkBackup
import app.callback.BackupCallback
import app.data.TextHolder
import app.device.installAppEnvironment
import app.device.openAppStorage
import app.device.serveEndpoint
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.prefs.ServerEndpoint
import app.state.store.AppStateManager
import app.state2.AppStates
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pl.lorletix.pelnodex.mobi.android.common.App
import standin.StandInServer
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlin.concurrent.thread

/**
 * Settings backup: "back up now" sends the settings to the server stand-in; a setting changed later comes back
 * as it was backed up when the backup is restored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupServiceTest {

    private lateinit var server: StandInServer
    private lateinit var service: BackupService
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = AppPreferencesHolder.appPreferences
    private val results = ArrayBlockingQueue<String>(2)
    private val listener = object : BackupCallback {
        override fun onBackupDone(operationType: BackupOperationType, backupData: NamedItem?) { results.add("$operationType done") }
        override fun onBackupFail(operationType: BackupOperationType) { results.add("$operationType failed") }
    }

    @Before
    fun setUp() {
        app.installAppEnvironment(loggedIn = true, nick = "ola", deviceId = 7L, userId = 0L, uptime = 1L)
        App.context = app
        app.openAppStorage()
        AppStates.setAppState(AppStateManager.getInstance())
        AppStates.setAppStateGetter(AppStateManager.getInstance())
        EventBus.clearAll()
        server = StandInServer.start(true)
        server.serveEndpoint(ServerEndpoint.MAIN_SERVER_ADDRESS, ServerEndpoint.MAIN_SERVER_PORT, ServerEndpoint.MAIN_SERVER_SSL)
        prefs.putBooleanPref(PreferenceKey2.BACKUP_GET_REQUEST, false)
        prefs.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST, false)
        service = BackupService(app)
        service.onCreate(0L)
        // onCreateAsync runs on the service's own thread: it subscribes, then sends a backup whose pending flag is
        // set. A send posted before it is done sets that flag too and is then sent twice, so the test waits for it.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        EventBus.clearAll()
    }

    @Test
    fun aBackedUpSettingIsRestored() {
        prefs.putBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT, true)
        prefs.putIntPref(PreferenceKey2.SOUND_VOLUME_MODIFICATOR, 65)
        BackupTrigger.enqueueOperation(BackupOperationType.SEND, manual = true, onBackupListener = listener)
        assertEquals("SEND done", results.poll(20, TimeUnit.SECONDS))
        assertTrue(prefs.getLongPref(PreferenceKey2.BACKUP_LAST_MANUAL_SEND_TIMESTAMP) > 0)

        prefs.putBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT, false)
        prefs.putIntPref(PreferenceKey2.SOUND_VOLUME_MODIFICATOR, 100)
        BackupTrigger.enqueueOperation(BackupOperationType.GET, onBackupListener = listener)
        assertEquals("GET done", results.poll(20, TimeUnit.SECONDS))
        assertTrue(prefs.getBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT))
        // A number setting comes back as the Int it was, not as a Double the int preference can't take.
        assertEquals(65, prefs.getIntPref(PreferenceKey2.SOUND_VOLUME_MODIFICATOR))
    }

    @Test
    fun aSettingKeptUnderAnotherCategoryLeavesTheRestRestored() {
        // A backup of an older version keeps the sound volume among the application settings.
        val old = """{"Settings":{"ApplicationSettings":{"SoundVolumeModificator":65,"QuickExitEnabled":true}}}"""
        thread { results.add("stored ${runBlocking { NetworkBackup().sendBackupData(TextHolder(old)) }}") }
        assertEquals("stored true", results.poll(20, TimeUnit.SECONDS))
        prefs.putBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT, false)
        BackupTrigger.enqueueOperation(BackupOperationType.GET, onBackupListener = listener)
        assertEquals("GET done", results.poll(20, TimeUnit.SECONDS))
        assertTrue(prefs.getBooleanPref(PreferenceKey2.APP_CLOSE_WITHOUT))
    }
}
