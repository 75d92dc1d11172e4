/*
 * Converts a Label3 message into a summary row by decoding its mode code and timestamp.
 */
package app.model.expense

import app.money.Money
import app.proto.messages2.Messages8.Label3

fun Label3.toSummary(): ExpenseRecordsTypesSummary =
    ExpenseRecordsTypesSummary(
        type  = ExpenseCategory.invoke(mode),
        money = Money(timestamp)
    )
