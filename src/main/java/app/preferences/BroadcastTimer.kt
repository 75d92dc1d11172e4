/*
 * Schedules a one-shot wake-up alarm through AlarmManager that broadcasts an Intent with the given
 * action, and registers a receiver for that action at runtime while the alarm is pending. start
 * registers the receiver and sets the alarm; cancel removes the alarm and unregisters the
 * receiver; dispose completes the subject before cancelling. The scheduled flag pairs the two:
 * start does nothing while it is set and cancel does nothing while it is clear. start, cancel and
 * the property accessors all lock on the instance.
 */
package app.preferences

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import com.solnoria.bluetooth.utils.BroadcastReceiverTimerBase
import io.reactivex.disposables.Disposable
import java.util.Locale

/**
 * Uses AlarmManager and BroadcastReceiver(registered dynamically)
 */
class BroadcastTimer(
    private val context: Context,
    delayMillis: Long,
    private val requestCode: Int,
    private val intentString: String,
    exact: Boolean,
) :
    Disposable {
    /**
     * Built in init around this timer; the same instance is registered in start and unregistered
     * in cancel.
     */
    private val receiver: BroadcastReceiver
    val subject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create<Boolean>()

    /**
     * Read by start to compute the trigger time, so a change only takes effect on the next start
     * after a cancel.
     */
    @get:Synchronized
    @set:Synchronized
    var delayMillis: Long
    private var disposed = false

    @get:Synchronized
    @set:Synchronized
    var isExact: Boolean
    /**
     * True from start until cancel, so repeated start calls neither register the receiver again
     * nor set a second alarm.
     */
    private var scheduled = false

    init {
        receiver = BroadcastReceiverTimerBase(this)
        this.delayMillis = delayMillis
        isExact = exact
    }

    @Synchronized
    @JvmOverloads
    fun start(exact: Boolean = false) {
        if (!scheduled) {
            scheduled = true
            val scheduler = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            try {
                context.registerReceiver(receiver, IntentFilter(intentString))
                Log.d(TAG, String.format(
                    Locale.ENGLISH,
                    "Registered receiver with Intent: %s",
                    intentString
                ))
            } catch (e: Exception) {
                Log.d(TAG, Log.getStackTraceString(e))
            }
            val alarmIntent =
                PendingIntent.getBroadcast(
                    context, requestCode,
                    Intent(intentString),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            // With exact set, the alarm may fire even in idle mode; otherwise it is exact but may
            // be held back while the device is idle. The trigger time is wall-clock now plus
            // delayMillis: a delay of 60000 fires one minute later and wakes the device.
            if (exact) {
                androidx.core.app.AlarmManagerCompat.setExactAndAllowWhileIdle(
                    scheduler,
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delayMillis,
                    alarmIntent)
            } else {
                androidx.core.app.AlarmManagerCompat.setExact(
                    scheduler,
                    AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + delayMillis,
                    alarmIntent)
            }
        }
    }

    override fun dispose() {
        subject.onComplete()
        cancel()
        disposed = true
    }

    override fun isDisposed(): Boolean {
        return disposed
    }

    @Synchronized
    fun cancel() {
        if (scheduled) {
            scheduled = false
            val scheduler = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Rebuilt with the same request code and action as in start, so the system matches it
            // to the pending alarm and cancels that alarm.
            val alarmIntent =
                PendingIntent.getBroadcast(
                    context, requestCode,
                    Intent(intentString),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            scheduler.cancel(alarmIntent)
            try {
                context.unregisterReceiver(receiver)
                Log.d(TAG, String.format(
                    Locale.ENGLISH,
                    "Unregistered receiver with Intent: %s",
                    intentString
                ))
            } catch (e: Exception) {
                Log.d(TAG, Log.getStackTraceString(e))
            }
        }
    }

    enum class ReceiverId(val requestCode: Int) {
        POI_MARKER_RECEIVER(100),
        COMMUNICATION_SHUTDOWN_RECEIVER(101),
        RESTART_SCANNER_RECEIVER(102),
        LOGFILE_TRIM_RECEIVER(103);
    }

    companion object {
        private val TAG = "AlertApp" + BroadcastTimer::class.java.simpleName
    }
}
