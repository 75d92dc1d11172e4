/*
 * Runs the expense onboarding step by registering a result callback on a statement sender and
 * calling its init() at construction. addExpense finishes at once when the expense statement is
 * already accepted; otherwise it sends an expense statement and waits. Success passes the returned
 * actions to UserProfileUpdater and posts true to completed, while failure posts false, and both
 * clear loading. unit() is called on the sender in onCleared.
 */
package app.expenses.onboarding

import androidx.lifecycle.ViewModel
import app.config.build.UserProfileUpdater
import app.message.trip.ActionRequest
import app.rules.TermsStatementsHelper
import app.statement.sync.StatementSender
import app.statement.sync.StatementSenderImpl
import app.telemetry.statement.StatementRecord
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.postValue
import pl.lorletix.libraries.network.model.bigdata.StatementType

class OnboardingViewModel : ViewModel() {

    private val repository : StatementSender<ActionRequest> = StatementSenderImpl()

    val loading = StateLiveData(false)
    val completed = SingleEvent<Boolean>()

    init {
        repository.setResultCallback(object : StatementSender.ResultCallback<ActionRequest> {
            override fun onSuccess(requestMessage: ActionRequest) {
                loading.value = false
                UserProfileUpdater.updateStatements(requestMessage.actions)
                completed.post(true)
            }

            override fun onFailure() {
                loading.value = false
                completed.post(false)
            }

        })
        repository.init()
    }

    fun addExpense(){
        // An accepted statement skips the request entirely, so loading never turns on and no
        // callback runs.
        if(isExpenseAllowed()) {
            completed.post(true)
            return
        }
        loading.value = true;
        repository.sendStatement(StatementRecord(StatementType.EXPENSE_RECORD))
    }

    override fun onCleared() {
        super.onCleared()
        repository.unit()
    }

    fun isExpenseAllowed() =
        TermsStatementsHelper.isAccepted(StatementType.EXPENSE_RECORD)

}
