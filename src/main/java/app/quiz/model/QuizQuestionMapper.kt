/*
 * Builds a QuizQuestion from a Batch, converting each of its timestamps with toQuizAnswer and
 * keeping their order.
 */
package app.quiz.model

import app.proto.messages2.ProtoMessages3

fun ProtoMessages3.Batch.toQuizQuestion(): QuizQuestion {
    return QuizQuestion(
        this.timestamp,  // id
        this.name,  // content
        this.timestamps.map { it.toQuizAnswer() }     // answers
    )
}
