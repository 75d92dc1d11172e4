/*
 * Wraps one expense item and derives the fields a list row needs: the purchase timestamp, a
 * whole-unit amount label, a title chosen by record subtype, and the week it falls in via
 * Week.forDate. Each property is recomputed from the wrapped record on every read.
 */
package app.expense.model

import app.model.expense.ExpenseItem
import app.model.expense.ExpenseRecord
import app.model.expense.FuelExpenseRecord
import app.model.expense.InsuranceExpenseLabel
import app.model.expense.InsuranceExpenseRecord
import app.model.expense.OtherExpenseRecord
import app.model.expense.RepairExpenseRecord
import app.model.expense.RepairLabel

data class ExpenseDetail(val record: ExpenseItem) {


    val timestamp: Long
        get() = record.purchaseDate

    val amountLabel: String
        get() = "${record.money.wholeUnits()} zł"

    val displayTitle: String
        get() {
            // This when is used as a value with no else branch, so it must cover every subtype of
            // ExpenseItem; a new subtype will not compile until it gets a branch here.
            val expenseDescription = when (record) {
                is RepairExpenseRecord -> record.repairExpenseRecordsLabels.joinToString(transform = RecordNameMapper)
                is ExpenseRecord -> record.description
                is FuelExpenseRecord -> record.fuelType.displayName
                is InsuranceExpenseRecord -> record.insuranceExpenseRecordsLabels.joinToString(transform = LineItemNameMapper)
                is OtherExpenseRecord -> record.description
            }

            // An empty or whitespace-only result, such as a repair with no labels, falls back to
            // the placeholder title.
            return expenseDescription.takeUnless { it.isBlank() } ?: "Bez nazwy"
        }

    fun getWeek(): Week = Week.forDate(timestamp)

    private object RecordNameMapper : Function1<RepairLabel, CharSequence> {
        override fun invoke(lineItem: RepairLabel): CharSequence {
            return lineItem.displayName
        }
    }

    private object LineItemNameMapper : Function1<InsuranceExpenseLabel, CharSequence> {
        override fun invoke(lineItem: InsuranceExpenseLabel): CharSequence {
            return lineItem.displayName
        }
    }
}
