/*
 * Expenses-record module whose only behavior is building the Intent that opens the record screen.
 */
package app.features.expenses

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

/**
 * Moduł realizujący panel prezentujący ewidencję wydatków
 */
class ExpensesModule : BaseStringListHolder<AlwaysAvailable>() {

    override val key: String = NAME
    override val label: String = DEFAULT_TITLE

    /**
     * The count is stored under EXTRA_EXPENSES as an Int, so the receiver must read it as an Int.
     * The Intent is returned after the extra is added.
     */
    fun createRecordIntent(context: Context, expensesCount: Int): Intent = IntentFactory.actionIntent(context, ACTION_RECORD).also {
        it.putExtra(EXTRA_EXPENSES, expensesCount)
    }

    companion object {
        const val NAME = "ExpensesRecord"
        const val EXTRA_EXPENSES = "EXTRA_EXPENSES"

        private const val DEFAULT_TITLE = "Ewidencja wydatków"
        private const val ACTION_RECORD = "action.expense.record"
    }
}
