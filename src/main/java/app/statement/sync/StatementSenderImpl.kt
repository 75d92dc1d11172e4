/*
 * Sends statement records to the server as ActionRequest messages through a Downloader, which
 * calls back into this class as its listener. Each send builds one request. Custom errors and
 * network failures map to onFailure; success maps to onSuccess, followed by a TermsAgreementState
 * event. Results go to the last callback set, and are dropped if none was set. unit uninitializes
 * the downloader.
 */
package app.statement.sync

import app.events2.EventBus
import app.message.DelayedMsgTypeMessage
import app.message.trip.ActionRequest
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.rules.TermsAgreementState
import app.telemetry.statement.StatementRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class StatementSenderImpl(dispatcher: CoroutineDispatcher = Dispatchers.Main) : StatementSender<ActionRequest>,
    Downloader.Listener<ActionRequest, DelayedMsgTypeMessage> {

    /**
     * Registers this instance as the listener and gives the downloader the dispatcher, which is
     * Main unless another is passed in.
     */
    private val requestManager = Downloader.Builder(this).withDispatcher(dispatcher).build()

    private var resultCallback: StatementSender.ResultCallback<ActionRequest>? = null

    override fun init() {}

    override fun unit() {
        requestManager.uninitialize()
    }

    override fun sendStatement(statementAction: StatementRecord) {
        sendStatements(listOf(statementAction))
    }

    override fun sendStatements(statementActions: List<StatementRecord>) {
        val request = ActionRequest()

        // A single record is also wrapped in a list, so every send produces exactly one
        // ActionRequest.
        request.addActions(statementActions)
        requestManager.send(request)
    }

    override fun setResultCallback(resultCallback: StatementSender.ResultCallback<ActionRequest>) {
        this.resultCallback = resultCallback
    }

    override fun onCustomError(request: ActionRequest, response: ProtobufMessage?) {
        resultCallback?.onFailure()
    }

    override fun onNetworkFail(request: ActionRequest) {
        resultCallback?.onFailure()
    }

    override fun onSuccess(request: ActionRequest, response: DelayedMsgTypeMessage) {
        // The callback runs before the event is posted.
        resultCallback?.onSuccess(request)
        EventBus.postEvent(TermsAgreementState(), false)
    }

    /**
     * Sends a request that was built elsewhere, bypassing the wrapping done in sendStatements.
     */
    fun sendRequest(statementsActionRequestMessage: ActionRequest) {
        requestManager.send(statementsActionRequestMessage)
    }
}
