/*
 * Gives expense entries a common shape; because it is sealed, implementations must share this
 * module and package.
 */
package app.model.expense

import app.money.Money
import java.io.Serializable

sealed interface ExpenseItem : Serializable {
    val id: Long?
    val expensePhoto: ExpensePhoto?
    val money: Money
    val vehicleId: Long
    val purchaseDate: Long
}
