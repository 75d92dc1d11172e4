/*
 * Maps expense record categories to display data, pairing each constant with one record category,
 * an icon drawable, a label and a chart color. The companion's invoke lets callers write
 * ExpenseCategory(recordType) to get the matching constant.
 */
package app.expense.model

import androidx.compose.ui.graphics.Color
import app.expenses.chart.format.*
import app.model.expense.ExpenseCategory as ExpenseCategory2
import pl.lorletix.features.expenses.R
import java.io.Serializable

enum class ExpenseCategory(
        val expenseRecordType: ExpenseCategory2,
        val imageResource: Int,
        val displayName: String,
        val categoryColor: Color
) : Serializable {
    /**
     * Labels contain \n so they render on two lines.
     */
    REPAIR(ExpenseCategory2.REPAIRS, R.drawable.ic_category_repair, "Naprawa/\neksploatacja", surfaceColor),
    FUEL(ExpenseCategory2.FUEL, R.drawable.ic_category_fuel, "Paliwo\n i płyny", accentColor),
    INSURANCE(ExpenseCategory2.INSURANCE, R.drawable.ic_category_insurance, "Ubezpieczenie", borderColor),
    ACCESSORIES(ExpenseCategory2.ACCESSORIES, R.drawable.ic_category_accessories, "Akcesoria/\ntuning", secondaryTextColor),
    OTHER(ExpenseCategory2.OTHER, R.drawable.ic_category_other, "Inne", disabledColor);

    companion object {
        // Falls back to OTHER when no category matches the record type
        @JvmStatic
        operator fun invoke(x: ExpenseCategory2): ExpenseCategory {
            // Scans values() in declaration order, so if two constants shared a record type the
            // first one would win.
            return ExpenseCategory.values().firstOrNull { it.expenseRecordType == x } ?: OTHER
        }
    }
}
