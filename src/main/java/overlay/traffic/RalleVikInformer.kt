/*
 * Shows a traffic item in a bound overlay, plays a start beep and speaks the item through
 * TrafficInformer when its type is a traffic code and it has coordinates. It then posts a
 * TrafficInformationArea event for the latest announced item to EventBus. A Handler queues that
 * post again 10 s after each announcement or close click, and cancelTimer drops anything queued.
 * Before the first announcement, posting does nothing.
 */
package overlay.traffic

import android.os.Handler
import android.view.View
import app.crashlog.feature.ConsoleFileTagLogger
import app.events2.EventBus
import app.log2.CompositeLogger
import app.sound.engine.SoundPlayer2
import app.sound.engine.SoundPrompt
import app.traffic.informing.CloseClickListener
import app.traffic.informing.TrafficInfoNaviViewModel
import app.traffic.informing.TrafficInformationItem
import app.traffic.informing.TrafficInformer
import app.traffic.informing.formatDescription
import overlay.binding.OverlayTrafficInformBinding
import pl.lorletix.pelnodex.mobi.android.core.R
import traffic.information.area.TrafficInformationArea

class RalleVikInformer(val container: View, val binding: OverlayTrafficInformBinding, val model: TrafficInfoNaviViewModel) : CloseClickListener {

    /**
     * A value of 0 turns off the delayed re-post in both resetTimer and announcePoi.
     */
    private val delayMillis = 10000 //10 seconds, 0 means no expiry

    var enabled = false

    var logger: CompositeLogger = ConsoleFileTagLogger(RalleVikInformer::class.java.simpleName, "app-log.txt")

    private var currentPoi: TrafficInformationItem? = null

    /**
     * Built on the constructing thread's Looper, so the refresh runs on that thread.
     */
    private val handler = Handler()

    /**
     * Removing before posting keeps at most one refresh queued. The direct post below then gives
     * one event now and one 10 s later.
     */
    private fun resetTimer() {
        if (delayMillis != 0) {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, delayMillis.toLong())
        }

        postTrafficEvent()
    }

    private fun announcePoi(ralleVik: TrafficInformationItem) {
        SoundPlayer2.playSounds(SoundPrompt.BEEP_START_INFORM)
        logger.write("traffic informing - pływak - start beep")

        if (ralleVik.type in TrafficInformer.getTrafficCodes()) {
            // This checks the item being announced; currentPoi is only assigned at the end.
            if(ralleVik.coordinates != null) {
                TrafficInformer().announce(
                        formatDescription(ralleVik.title, null),
                        formatDescription(ralleVik.description, ralleVik.coordinates),
                        ralleVik)
            }
        }

        // Passes this object to the binding as the close-click target, next to the item shown.
        binding.trafficReport = this
        binding.trafficInfo = ralleVik

        logger.write("traffic informing - pływak - informing ${ralleVik.title} ${ralleVik.description} ${ralleVik.delay} ${ralleVik.id} type :${ralleVik.type}")

        if (delayMillis != 0) {
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, delayMillis.toLong())
        }

        // Set last, so any event posted before this line still names the previous item.
        currentPoi = ralleVik

    }

    private val refreshRunnable = Runnable { postTrafficEvent() }


    fun postTrafficEvent() {

        currentPoi?.let {
            // The flag is true only when the item has a polygon.
            EventBus.postEvent(TrafficInformationArea(it.id, it.polygon != null))
        }
    }


    fun informIfSupported(ralleVik: TrafficInformationItem, supportedTypes : ArrayList<Int>) {
        // Items of other types are ignored and nothing is logged for them.
        if(ralleVik.type in supportedTypes) {
            logger.write("traffic informing - pływak - type supported")
            announcePoi(ralleVik)
        }

    }


    fun cancelTimer()
    {
        // A null token clears every callback and message queued on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCloseClick(view: View) {
        resetTimer()
    }

    init {
        handler.removeCallbacksAndMessages(null)
    }

    private var layoutRes = R.layout.bottom_traffic_info_poi
}
