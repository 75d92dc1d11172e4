/*
 * Relays AppVersionInfo events to an UpdateAppListener. initialize subscribes through an
 * EventReceiver on the Main dispatcher, and uninitialize drops every subscription it holds. The
 * receiver is created lazily on first use.
 */
package app.about.storage

import app.device.Initializable
import app.events2.EventReceiver
import x.c.e.i.appversion.AppVersionInfo
import app.log2.AppLogger
import kotlinx.coroutines.Dispatchers

class UpdateAppController(private val updateAppListener: UpdateAppListener) : Initializable {

    private val controller: EventReceiver by lazy { EventReceiver(this) }

    /**
     * The event's contents are never read; every AppVersionInfo received triggers the same
     * callback.
     */
    private fun notifyUpdate(event: AppVersionInfo) {
        updateAppListener.onUpdateRequired()
    }

    override fun initialize() {
        AppLogger.logDebug("UpdateAppController: initialize")
        controller
            .withDispatcher(Dispatchers.Main)
            .subscribeSuspendTo(AppVersionInfo::class.java, false) {
                notifyUpdate(it)
            }
    }

    override fun uninitialize() {
        AppLogger.logDebug("UpdateAppController: uninitialize")
        controller.unsubscribeAll()
    }
}
