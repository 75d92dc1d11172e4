/*
 * Connects event-bus and network callbacks to one Listener for the dashboard channels screen.
 * initialize subscribes on the main dispatcher to location, coupon, statement and policy-count
 * events, then posts a HideCukEvent built from listener.shouldShowChannels(). uninitialize drops
 * those subscriptions and any pending Handler callbacks. Coupon and policy-count events reach the
 * listener through a Handler post, so they arrive on a later message-loop pass, while location and
 * statement events call the listener at once.
 */
package app.dashboard.channels

import android.os.Handler
import app.cuk.events.HideCukEvent
import app.dashboard.coupon.CouponHolder
import app.dashboard.ocac.PolicyCount
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.LocationEvent2
import app.log2.AppLogger
import app.log2.CrashReporter
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.network.dashboard.VehicleInfoMessage
import app.dashboard.profile.DashboardData
import app.rules.StatementsToAccept
import kotlinx.coroutines.Dispatchers
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.network.model.bigdata.StatementType

class DashboardChannelsWrapper(val listener: Listener) : Initializable, Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    /**
     * Bound to the looper of the thread that builds this wrapper; uninitialize empties its queue
     * so no posted event reaches the listener afterwards.
     */
    private val handler = Handler()

    /**
     * Lazy, so initialize and uninitialize share one receiver and unsubscribeAll reaches the
     * subscriptions made earlier.
     */
    private val dispatcher by lazy {
        EventReceiver(this)
    }

    private var initialized = false

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        // Only VehicleInfoMessage responses reach the listener, passed to showModel as
        // DashboardData; any other response type is ignored.
        when (response) {
            is VehicleInfoMessage -> listener.showModel(response)
        }
    }

    private fun postDashboardEvent(event: CouponHolder) {
        handler.post {
            listener.onDashboardEvent(event)
        }
    }

    private fun postRenewalsEvent(renewalsDotEvent: PolicyCount) {
        handler.post {
            listener.onRenewalsDotEvent(renewalsDotEvent)
        }
    }

    private fun pushStatements(event: StatementsToAccept) {
        // Copies the statements into a new ArrayList because setStatements takes that exact type.
        listener.setStatements(ArrayList(event.statements))
        // Clears the bus entry for StatementsToAccept once the listener holds the list.
        EventBus.clearObservable(StatementsToAccept::class.java)
    }

    override fun initialize() {
        if (!initialized) {
            initialized = true
        }

        dispatcher
                .withDispatcher(Dispatchers.Main)
                .subscribeSuspendTo(LocationEvent2::class.java, false) {
                    listener.onNewLocation(it.location)
                }
                .subscribeSuspendTo(CouponHolder::class.java, false) {
                    postDashboardEvent(it)
                }
                .subscribeSuspendTo(StatementsToAccept::class.java, false) {
                    pushStatements(it)
                }.subscribeSuspendTo(PolicyCount::class.java, false) {
                    postRenewalsEvent(it)
                }
        EventBus.postEvent(HideCukEvent(listener.shouldShowChannels()), true)
    }

    override fun onCustomError(request: ProtobufRequest, response: ProtobufMessage?) {
        AppLogger.logDebug("customError")
    }

    override fun onNetworkFail(request: ProtobufRequest) {
        AppLogger.logDebug("networkError")
    }

    override fun uninitialize() {
        if (initialized) {
            initialized = false
        } else {
            // The mismatch is reported, but unsubscribing and clearing the handler below still
            // run.
            CrashReporter.logException(IllegalStateException("Dashboard uninitialize called without initialize"))
        }

        dispatcher.unsubscribeAll()
        handler.removeCallbacksAndMessages(null)
    }

    interface Listener {

        fun onDashboardEvent(event: CouponHolder)

        fun onRenewalsDotEvent(renewalsDotEvent: PolicyCount)

        fun onNewLocation(location: ILocation?)

        fun shouldShowChannels(): Boolean

        fun setStatements(statements: ArrayList<StatementType>)

        fun showModel(model: DashboardData)
    }
}
