/*
 * Forwards analytics events from the app's event bus to the network. Once async creation runs,
 * each AnalyticsEvent is logged and passed to sendAnalytics, which wraps it in an
 * AnalyticsRequestMessage for the downloader. Async destruction drops the subscription. Responses
 * and network failures reach empty callbacks.
 */
package pl.lorletix.libraries.analyticsproto

import android.content.Context
import androidx.annotation.Keep
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventReceiver
import app.network.downloader.Downloader
import app.message.DelayedMsgTypeMessage
import app.network.messages.analytics.AnalyticsRequestMessage
import x.c.e.t.v.message.ProtoMessage
import app.service2.BaseService

@Keep
class AnalyticsManager(context: Context) : BaseService(context), Downloader.Listener<AnalyticsRequestMessage, DelayedMsgTypeMessage> {

    private val TAG: String = "ProtoAnalyticsManager"

    override fun provideUniqueServiceTag(): String = TAG

    override fun onSuccess(request: AnalyticsRequestMessage, response: DelayedMsgTypeMessage) {}

    override fun onNetworkFail(request: AnalyticsRequestMessage) {}

    /**
     * This manager is passed as the downloader's listener, so the two outcome callbacks above are
     * the ones it reports to.
     */
    private val downloader = Downloader.Builder(this)
            .withDelays(5, 10, 15)
            .build()

    private val eventReceiver = EventReceiver()

    override fun onCreateAsync() {
        super.onCreateAsync()
        // Events posted before onCreateAsync runs are not handled, since the subscription only
        // starts here.
        eventReceiver.subscribeSuspendTo(AnalyticsEvent::class.java, false) {
            logger.write("New analytics message- analyticsId: ${it.action.analyticsId}, actionId: ${it.action.actionId}")
            sendAnalytics(it.dataModel, it.action)
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        // Removing every subscription stops further sends after teardown.
        eventReceiver.unsubscribeAll()
    }

    private fun sendAnalytics(dataModel: ProtoMessage, analyticsAction: AnalyticsAction) {
        val analyticsRequest = AnalyticsRequestMessage().apply {
            this.version = analyticsAction.actionId
            this.kind = analyticsAction.analyticsId
            // Wall-clock milliseconds at send time, so two events in the same millisecond get
            // equal sequence values.
            this.sequence = System.currentTimeMillis()
            // The proto payload travels as raw bytes in the blob field.
            this.blob = dataModel.toByteArray()
        }

        downloader.send(analyticsRequest)
    }
}
