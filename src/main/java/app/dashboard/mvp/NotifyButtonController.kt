/*
 * Rotates a dashboard button between its notify label and a count of people taken from
 * PoiStatisticsHolder events. initialize subscribes to those events and starts updateTask after 2
 * seconds. Each event is applied through the handler by updating peopleCount. uninitialize
 * unsubscribes and removes every pending callback, which stops the rotation.
 */
package app.dashboard.mvp

import android.os.Handler
import android.widget.ImageView
import android.widget.TextView
import app.device.Initializable
import app.events2.EventReceiver
import pl.lorletix.pelnodex.mobi.android.core.R
import poi.statistics.PoiStatisticsHolder

class NotifyButtonController(val notifyImage: ImageView, val notifyText: TextView) : Initializable {

    private var peopleCount = 0
    private val SHORT_INTERVAL = 4000.toLong()
    private val LONG_INTERVAL = 10000.toLong()
    private val eventBus by lazy {
        EventReceiver(this)
    }
    private val handler = Handler()

    // Alternates the button between the "notify" label and the people count (in thousands).
    private val updateTask = object : Runnable {
        override fun run() {
            // Any label other than the notify text is reset to it with the long interval; from the
            // notify label the count is shown only when positive.
            if (notifyText.text != notifyText.context.getText(R.string.notify)) {
                notifyImage.setImageResource(R.drawable.dashboardpack_ic_reportbutton)
                notifyText.setText(R.string.notify)
                handler.postDelayed(this, LONG_INTERVAL)
            } else if(peopleCount > 0) {
                // Integer division: 2500 people shows "2 tys.".
                notifyText.setText((peopleCount / 1000).toString() + " tys.")
                notifyImage.setImageResource(R.drawable.ic_people)
                handler.postDelayed(this, SHORT_INTERVAL)
            } else {
                handler.postDelayed(this, SHORT_INTERVAL)
            }
        }
    }

    private fun postEvent(event: PoiStatisticsHolder) {
        // Posted through the handler so peopleCount is written on the same thread that updateTask
        // reads it from.
        handler.post {
            event.statistics?.let {
                peopleCount = it.usersQuantity
            }
        }
    }

    override fun initialize() {
        eventBus.subscribeSuspendTo(PoiStatisticsHolder::class.java, false, this::postEvent)

        handler.postDelayed(updateTask, 2000)
    }

    override fun uninitialize() {
        eventBus.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }
}
