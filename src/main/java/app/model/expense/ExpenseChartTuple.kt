/*
 * Holds one chart point: a Long date and its Money value.
 */
package app.model.expense

import app.money.Money

data class ExpenseChartTuple(
    val date: Long,
    val value: Money
) {
    override fun toString(): String {
        return "ExpenseRecordsChartTuple(date=$date, value=$value)"
    }
}
