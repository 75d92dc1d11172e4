/*
 * Turns a protobuf frame into a chart point, taking start as the date and wrapping end as Money.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8

fun Messages8.Frame.toExpenseChartTuple(): ExpenseChartTuple {
    return ExpenseChartTuple(start, Money(end))
}
