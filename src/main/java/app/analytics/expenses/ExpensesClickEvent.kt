/*
 * Wraps one expenses click action in a TextValue whose text is the enum constant's name, for
 * example "EXPENSES_SCAN_CLICK".
 */
package app.analytics.expenses

import x.c.e.t.v.message.ProtoMessage
import app.analytics.expenses.type.ExpensesClickAction
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class ExpensesClickEvent(private val actionEnum: ExpensesClickAction) : ProtoMessage {

    override fun toProto(): MessageNano = Messages.TextValue().apply {
        text = actionEnum.name
    }
}
