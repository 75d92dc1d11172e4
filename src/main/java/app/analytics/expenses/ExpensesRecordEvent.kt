/*
 * Sends an expenses record action as a FlagRecord. The enum constant's name goes into name and the
 * confirmation boolean goes into flag.
 */
package app.analytics.expenses

import x.c.e.t.v.message.ProtoMessage
import app.analytics.expenses.type.ExpensesRecordAction
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class ExpensesRecordEvent(private val actionEnum: ExpensesRecordAction, private val conformationData: Boolean) : ProtoMessage {

    override fun toProto(): MessageNano = Messages.FlagRecord().apply {
        name = actionEnum.name
        flag = conformationData
    }
}
