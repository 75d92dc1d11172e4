/*
 * Contract for sending statement records as requests of type T, with outcomes reported to one
 * callback and init and unit as lifecycle hooks.
 */
package app.statement.sync

import app.net.message.ProtobufRequest
import app.telemetry.statement.StatementRecord

interface StatementSender<T : ProtobufRequest> {
    fun sendStatement(statementAction: StatementRecord)
    fun sendStatements(statementActions: List<StatementRecord>)
    fun setResultCallback(resultCallback: ResultCallback<T>)

    fun unit()
    fun init()

    interface ResultCallback<T> {
        fun onSuccess(requestMessage: T)
        fun onFailure()
    }

}
