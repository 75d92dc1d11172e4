/*
 * Shows a notify button that cycles between a notify label and a user count taken from
 * PoiStatisticsHolder events. initialize subscribes to those events and starts refreshTask after
 * two seconds, and refreshTask then reschedules itself on the handler. Each event is posted to the
 * handler, so count is written and read on the same thread. uninitialize unsubscribes and removes
 * every pending post, which stops the cycle.
 */
package app.map.controllers

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import app.device.Initializable
import app.events2.EventReceiver
import pl.lorletix.pelnodex.mobi.android.core.R
import poi.statistics.PoiStatisticsHolder

class NotifyButtonController(
    private val notifyImage: ImageView,
    val notifyText: TextView
) : Initializable {


    private var count: Int = 0
    private val delayLong = 10000L
    private val delayShort = 4000L

    val icon: ImageView
        get() = notifyImage

    private val controller
                by lazy { EventReceiver(this) }

    /**
     * Handler() binds to the looper of the thread that constructs this controller.
     */
    private val handler = Handler()


    override fun initialize() {
        controller.subscribeSuspendTo(clazz = PoiStatisticsHolder::class.java, skipRetained = false) { postEvent(it) }
        handler.postDelayed(refreshTask, 2000)
    }


    override fun uninitialize() {
        controller.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }


    private fun postEvent(event: PoiStatisticsHolder) {
        handler.post {
            event.statistics?.let {
                count = it.usersQuantity
            }
        }
    }


    // Alternates the button between the notify label and the user count in thousands.
    private val refreshTask = object : Runnable {
        override fun run() {
            // Any text other than the notify string, including the initial text, switches back to
            // the notify label and holds it for ten seconds.
            if (notifyText.text != notifyText.context.getText(R.string.notify)) {
                notifyImage.setImageResource(R.drawable.ic_notify)
                notifyText.setText(R.string.notify)
                handler.postDelayed(this, delayLong)
            } else if (count > 0) {
                // Integer division drops the remainder, so a count of 12345 shows "12k".
                notifyText.text = "${count/1000}k"
                notifyImage.setImageResource(R.drawable.ic_people)
                handler.postDelayed(this, delayShort)
            } else {
                // With no count yet, the notify label stays and is checked again after four
                // seconds.
                handler.postDelayed(this, delayShort)
            }
        }
    }
}
