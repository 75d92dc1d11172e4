package me.ixnobex.sdk.data.repositories

import android.content.Context
import app.event.db.EventDao
import app.event.db.RuntimeEventDao
import app.event.db.SingleEventDao
import app.events.RuntimeEventModel
import app.events.SingleEvent
import java.util.Calendar

/**
 * The library's usage report: one runtime_events row per day (start counts and work time, under
 * the app's version) and single events such as Bluetooth on/off.
 */
class ReportRepository(
    private val context: Context,
    private val reportDao: EventDao,
    private val reportEntryDao: SingleEventDao,
    private val reportSummaryDao: RuntimeEventDao,
) {

    fun incrementAutoStartLibCount() = reportSummaryDao.incrementAutoStartLibCount(today())

    fun incrementAppLibStartCount() = reportSummaryDao.incrementAppLibStartCount(today())

    fun incrementBluetoothStartLibCount() = reportSummaryDao.incrementBluetoothStartLibCount(today())

    fun incrementWorkTime(workTime: Long) = reportSummaryDao.addWorkTime(today(), workTime)

    fun insertSingleEvent(singleEvent: SingleEvent) = reportEntryDao.insert(singleEvent)

    /**
     * Midnight of the current day; the day's row is inserted first, since the counters only update
     * an existing row.
     */
    private fun today(): Long {
        val day = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        reportSummaryDao.insert(RuntimeEventModel(libraryVersion(), day))
        return day
    }

    private fun libraryVersion(): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
}
