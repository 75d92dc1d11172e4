/*
 * Adapts a Downloader to the ReportSender contract: sendReport hands the request to a lazily built
 * Downloader whose listener is this object, and its outcomes map onto the ReportCallback. Custom
 * errors and network failures both end in onFailure, while a success response ends in onSuccess.
 */
package norlavan.presenter

import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.ack.ConfirmResponse
import app.network.ack.SendEmailRequest
import app.network.downloader.Downloader
import kotlinx.coroutines.Dispatchers

class ReportSenderPresenter(val callback: PoiReportContract.ReportSender.ReportCallback) : PoiReportContract.ReportSender, Downloader.Listener<SendEmailRequest, ConfirmResponse> {

    /**
     * Tagged with the simple class name and given Dispatchers.Main as its dispatcher.
     */
    private val sender: Downloader<SendEmailRequest, ConfirmResponse> by lazy {
        Downloader.Builder(this)
                .withTag(this::class.java.simpleName)
                .withDispatcher(Dispatchers.Main)
                .build()
    }

    override fun initialize() {
        // do nothing
    }

    override fun uninitialize() {
        sender.uninitialize()
    }

    override fun sendReport(request: ProtobufRequest) {
        sender.send(request)
    }

    /**
     * Custom error responses are handled exactly like network failures, and the response is
     * ignored.
     */
    override fun onCustomError(request: SendEmailRequest, response: ProtobufMessage?) {
        onNetworkFail(request)
    }

    override fun onNetworkFail(request: SendEmailRequest) {
        callback.onFailure()
    }

    override fun onSuccess(request: SendEmailRequest, response: ConfirmResponse) {
        callback.onSuccess()
    }
}
