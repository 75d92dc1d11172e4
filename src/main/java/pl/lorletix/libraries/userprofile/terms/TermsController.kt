/*
 * Implements the rule check for accepted terms statements and turns the result into event-bus
 * posts.
 */
package pl.lorletix.libraries.userprofile.terms

import android.content.Context
import androidx.annotation.Keep
import app.events2.DialogEvent
import app.events2.EventBus
import app.dashboard.profile.DashboardView
import app.dashboard.profile.Statement2
import app.rules.RuleChecker
import app.rules.StatementsToAccept
import app.rules.TermsStatementsHelper
import pl.lorletix.libraries.network.model.bigdata.StatementType

@Keep
class TermsController(private val context: Context) : RuleChecker {
    private fun handleIntent(statementsToAccept: List<StatementType>) {
        EventBus.postEvent(StatementsToAccept(statementsToAccept), true)
    }

    /**
     * Delegates to the list overload with the profile's statements.
     */
    override fun check(userProfile: DashboardView, updateRequired: Boolean): Boolean
            = check(userProfile.statements, updateRequired)

    /**
     * When the helper returns true, the unaccepted statements it selects are posted for
     * acceptance. The required-terms dialog event is posted afterwards in every case, whatever the
     * result.
     */
    override fun check(statementsAccepted: List<Statement2>, updateRequired: Boolean): Boolean {
        val result = TermsStatementsHelper.acceptStatements(statementsAccepted, context)
        if (result) {
            handleIntent(TermsStatementsHelper.getUnacceptedMinimal(statementsAccepted))
        }
        EventBus.postEvent(DialogEvent(DialogEvent.DialogType.REQUIRED_TERMS), true)
        return result
    }
}
