/*
 * Builds an ExpensePhoto from a protobuf label, reversing ExpensePhoto.toProto one field at a
 * time.
 */
package app.model.expense

import app.proto.messages2.Messages8

fun Messages8.Label4.toExpensePhoto(): ExpensePhoto {
    return ExpensePhoto(count, name)
}
