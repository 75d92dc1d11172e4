/*
 * Builds a QuizAnswer from a ProtoMessages3.Timestamp, taking seconds, label and valid field by
 * field.
 */
package app.quiz.model

import app.proto.messages2.ProtoMessages3

fun ProtoMessages3.Timestamp.toQuizAnswer(): QuizAnswer {
    return QuizAnswer(
        this.seconds,  // id
        this.label,  // content
        this.valid   // isCorrect
    )
}
