/*
 * Shows the number of active users next to an icon and refreshes the text every four seconds from
 * the latest statistics event. Event updates and the refresh loop both run through one Handler on
 * the looper of the thread that built the controller, so userCount is written and read on that
 * thread. initialize starts the subscription and the first refresh after one second, and
 * uninitialize stops both.
 */
package app.dashboard.hud

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import app.device.Initializable
import app.events2.EventReceiver
import pl.lorletix.pelnodex.mobi.android.core.R
import poi.statistics.PoiStatisticsHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class UserQuantityController(val userQuantityImageView: ImageView, val userQuantityUnit: TextView) : Initializable {

    private var userCount: Int = 0
    private val delayMillis: Long = 4000
    private val eventBus by lazy { EventReceiver(this) }
    private val handler = Handler()

    /**
     * Reposts itself in both branches, so the loop keeps running until uninitialize removes it;
     * while the count is 0 or below the text is left unchanged.
     */
    private val updateRunnable: Runnable = object : Runnable {
        override fun run() {

            val decimalFormatSymbols = DecimalFormatSymbols()
            decimalFormatSymbols.groupingSeparator = ' '
            // With a space as grouping separator, 1234567 is shown as 1 234 567.
            val decimalFormat = DecimalFormat("###,###,##0", decimalFormatSymbols)
            decimalFormat.groupingSize = 3
            if (userCount > 0) {
                userQuantityUnit.text = decimalFormat.format(Math.abs(userCount)).toString()
                userQuantityImageView.setImageResource(R.drawable.ic_active_users)
                handler.postDelayed(this, delayMillis)
            } else {
                handler.postDelayed(this, delayMillis)
            }
        }
    }

    override fun initialize() {
        eventBus.subscribeSuspendTo(PoiStatisticsHolder::class.java, skipRetained = true) { postEvent(it) }
        handler.postDelayed(updateRunnable, 1000)
    }

    private fun postEvent(event: PoiStatisticsHolder) {
        // Posting moves the write onto the handler's thread, where the runnable reads it; null
        // statistics keep the previous count.
        handler.post {
            event.getStatistics()?.let { it ->
                userCount = it.usersQuantity
            }
        }
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        // Passing null removes every pending callback and message, including the self-reposting
        // refresh and queued count updates.
        handler.removeCallbacksAndMessages(null)
    }
}
