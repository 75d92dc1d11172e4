/*
 * Marks the start of a quiz with an EmptyMessage, which carries no fields; each call builds a new
 * instance.
 */
package app.analytics.quiz

import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano
import x.c.e.t.v.message.ProtoMessage

class QuizStartEvent : ProtoMessage {
    override fun toProto(): MessageNano? {
        return Messages.EmptyMessage()
    }

}
