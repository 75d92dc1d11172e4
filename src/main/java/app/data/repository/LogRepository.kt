/*
 * Reads log entries from LogDao on the IO dispatcher and formats each as one text line. It writes
 * them to a type-named file under external storage and returns the Uri from SdUtil.
 */
package app.data.repository

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.checksum.DateUtils
import app.checksum.SdUtil
import app.log.store.dao.log.LogDao
import app.storage.log.LogModel
import app.storage.log.LogType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogRepository(
    private val context: Context,
    private val logDao: LogDao
) {

    // The launched job does no work; log entries are not stored.
    fun insertLog(log: String, logType: LogType? = LogType.OTHER) =
        GlobalScope.launch(Dispatchers.IO) {}

    suspend fun getDecodedReport(logType: List<LogType>): Uri = withContext(Dispatchers.IO) {
        // An empty list calls getLogs() with null, so every log is read rather than none.
        val report = if (logType.isNotEmpty()) getLogs(logType) else getLogs()

        val mainInternalFileName = Environment.getExternalStorageDirectory().toString() +
                "/ExampleApp/cache/" +
                logType.joinToString("_") { it.name } +
                ".txt"

        var logs = ""
        report.forEach {
            // Each entry becomes "date- TYPE message"; a null timestamp throws here.
            logs += DateUtils.getDateString(it.timestamp!!) + "- " + it.logType + " " + it.log + "\n"
        }

        SdUtil.saveFileToSdWithCompletePath(context, mainInternalFileName, logs)
    }

    suspend fun getLogs(logType: List<LogType>? = null): List<LogModel> =
        withContext(Dispatchers.IO) {
            // Only a null list reads all logs; a non-null list, even empty, goes to the type
            // query.
            logType?.let { logDao.getMultipleTypeLogs(it.toList()) }
                ?: logDao.getAllLogs()
        }

}
