/*
 * Relays app version events to an UpdateListener. initialize subscribes to AppVersionInfo events
 * on the main dispatcher, and uninitialize drops every subscription, so calls must come in pairs.
 */
package app.faq

import app.device.Initializable
import app.events2.EventReceiver
import x.c.e.i.appversion.AppVersionInfo
import app.log2.AppLogger
import kotlinx.coroutines.Dispatchers

class UpdateCheckController(val faqUpdateListener: UpdateListener) : Initializable {

    /**
     * Built on first access, by whichever of initialize or uninitialize runs first.
     */
    private val updateCheckerLazy = lazy { EventReceiver(this) }
    private val updateChecker: EventReceiver
        get() = updateCheckerLazy.value

    /**
     * The event's contents are ignored, so any AppVersionInfo event triggers the listener.
     */
    private fun notifyUpdate(event: AppVersionInfo) {
        faqUpdateListener.onUpdateChanged()
    }


    override fun initialize() {
        AppLogger.logDebug("UpdateCheckController: initialize")
        updateChecker.withDispatcher(Dispatchers.Main).subscribeSuspendTo(AppVersionInfo::class.java, false) { event ->
            notifyUpdate(event)
        }
    }

    override fun uninitialize() {
        updateChecker.unsubscribeAll()
        AppLogger.logDebug("UpdateCheckontroller: uninitialize")
    }
}
