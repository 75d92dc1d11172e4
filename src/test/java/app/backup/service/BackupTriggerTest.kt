package app.backup.service

import android.app.Application
import app.backup.model.BackupOperationType
import app.backup.model.BackupServiceCommunication
import app.device.AppEnvironment
import app.events2.EventBus
import app.prefs.AppPreferencesHolder
import app.prefs.AppPreferencesImpl
import app.prefs.PreferenceKey2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Settings backup: a changed setting asks for an upload only while sync is on; "back up now" reaches the service as a manual SEND. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTriggerTest {

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        with(AppEnvironment) { app.setContextGetter { app } }
        AppPreferencesHolder.appPreferences = AppPreferencesImpl.getInstance(app)
        EventBus.clearAll()
    }

    @Test
    fun uploadIsRequestedOnlyWhileSyncIsOn() {
        val prefs = AppPreferencesHolder.appPreferences
        prefs.putBooleanPref(PreferenceKey2.BACKUP_SYNC_ENABLED, false)
        prefs.putBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST, false)
        BackupTrigger.requestSendIfSyncEnabled()
        assertFalse(prefs.getBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST))

        prefs.putBooleanPref(PreferenceKey2.BACKUP_SYNC_ENABLED, true)
        BackupTrigger.requestSendIfSyncEnabled()
        assertTrue(prefs.getBooleanPref(PreferenceKey2.BACKUP_SEND_REQUEST))

        BackupTrigger.enqueueOperation(BackupOperationType.SEND, manual = true)
        val order = EventBus.getRetainedOfType(BackupServiceCommunication::class.java)!!
        assertEquals(BackupOperationType.SEND, order.operationType)
        assertTrue(order.isManualStart)
    }
}
