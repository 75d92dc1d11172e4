package messages.zipper

import app.proto.messages2.ProtoMessages3

/**
 * These private factories share their class names; overload resolution picks them by the proto
 * parameter type.
 */
private fun AnswerOption(answer: ProtoMessages3.Flagged): AnswerOption = AnswerOption(answer.text, answer.isCorrect)

private fun EduInfo(eduInfo: ProtoMessages3.Identity): EduInfo = EduInfo(eduInfo.title, eduInfo.url, eduInfo.text)

private fun Question2(question: ProtoMessages3.Section): Question2 {
    // Answers keep the order the server sent.
    return Question2(question.questionId, question.questionContent, question.answers.map { AnswerOption(it) })
}

fun ProtoMessages3.Identity.toEduInfo() = EduInfo(this)
fun ProtoMessages3.Section.toQuestion() = Question2(this)
