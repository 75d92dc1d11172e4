/*
 * Converts protobuf quiz messages into the local model. Private factory functions named like the
 * model classes map the fields, and two public extension functions expose them to callers.
 */
package messages.zipper

import app.proto.messages2.ProtoMessages3

private fun AnswerOption(answer: ProtoMessages3.Flagged): AnswerOption = AnswerOption(answer.name, answer.enabled)

private fun EduInfo(eduInfo: ProtoMessages3.Identity): EduInfo = EduInfo(eduInfo.name, eduInfo.namespace, eduInfo.id)

private fun Question2(question: ProtoMessages3.Section): Question2 {
    // Answer options keep the order of the message's flags list.
    return Question2(question.id, question.title, question.flags.map { AnswerOption(it) })
}

fun ProtoMessages3.Identity.toEduInfo() = EduInfo(this)
fun ProtoMessages3.Section.toQuestion() = Question2(this)
