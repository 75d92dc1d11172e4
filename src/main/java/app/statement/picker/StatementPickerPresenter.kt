/*
 * Turns the chosen statement types into records and sends them through a StatementSender. The
 * callback registered at construction handles the result. On failure it hides progress and shows a
 * short connection error. On success it stores the returned actions in the user profile, hides
 * progress, reports acceptance and closes the view. init and reset call the base class first and
 * then the sender.
 */
package app.statement.picker

import app.terms.AbstractTermsPresenter
import app.terms.TermsContract
import app.config.build.UserProfileUpdater
import app.statement.sync.StatementSender
import app.message.trip.ActionRequest
import app.telemetry.statement.StatementRecord
import app.messages.MessageDisplay
import pl.lorletix.features.terms.R
import pl.lorletix.libraries.network.model.bigdata.StatementType

class StatementPickerPresenter(view: TermsContract.TermsView, private val interactor: StatementSender<ActionRequest>) : AbstractTermsPresenter(view) {

    init {
        // Registered in the constructor so a result arriving at any later point reaches this view.
        interactor.setResultCallback(StatementLoadCallback(view))
    }

    class StatementLoadCallback(private val view: TermsContract.TermsView) : StatementSender.ResultCallback<ActionRequest> {

        override fun onFailure() {
            view.showProgress(false)
            view.showMessage(R.string.connection_error, MessageDisplay.MessageType.ERROR, MessageDisplay.MessageLength.SHORT)
        }

        override fun onSuccess(requestMessage: ActionRequest) {
            val statements = requestMessage.actions
            UserProfileUpdater.updateStatements(statements)
            view.showProgress(false)
            view.onTermsAccepted()
            view.close()
        }
    }

    override fun reset() {
        super.reset()
        interactor.unit()
    }

    override fun onDecline() {
        view.close()
    }

    override fun submitTerms(statementTypes: List<StatementType>) {
        val statements = ArrayList<StatementRecord>(statementTypes.size)

        statementTypes.forEach {
            statements.add(StatementRecord(it))
        }

        // Progress is shown here and hidden only in the callback, on either outcome.
        view.showProgress(true)
        interactor.sendStatements(statements)
    }

    override fun init() {
        super.init()
        interactor.init()
    }

}
