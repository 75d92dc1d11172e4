/*
 * Wraps one expenses screen action in a NoteValue whose note is the enum constant's name, for
 * example "EXPENSES_SCANNER".
 */
package app.analytics.expenses

import x.c.e.t.v.message.ProtoMessage
import app.analytics.expenses.type.ExpensesScreenAction
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class ExpensesScreenEvent(private val actionEnum: ExpensesScreenAction) : ProtoMessage {

    override fun toProto(): MessageNano = Messages.NoteValue().apply {
        note = actionEnum.name
    }
}
