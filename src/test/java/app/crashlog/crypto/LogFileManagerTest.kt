package app.crashlog.crypto

import android.app.Application
import app.crashlog.feature.ConsoleFileTagLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * Logs sent to support: a line logged to the report log is stored only encrypted, one
 * token a line, and the app's own cipher gives it back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogFileManagerTest {

    @Test
    fun loggedLineIsStoredEncrypted() {
        val app = RuntimeEnvironment.getApplication()
        LogFileManager.init(app)

        ConsoleFileTagLogger("Report", LogFileManager.REPORT_FILE).write("route 12 sent")

        val stored = File(app.filesDir, LogFileManager.REPORT_FILE).readText()
        assertFalse(stored.contains("route 12 sent"))
        val line = LogFileManager.encryption.decryptOrNull(stored.trim())!!
        assertEquals("Report - route 12 sent", line.substringAfter(" : "))
    }
}
