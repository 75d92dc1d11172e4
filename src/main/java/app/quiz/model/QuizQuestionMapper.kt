package app.quiz.model

import app.proto.messages2.ProtoMessages3

/**
 * Answers keep their source order; an empty source list yields no answers.
 */
fun ProtoMessages3.Batch.toQuizQuestion(): QuizQuestion {
    return QuizQuestion(
        this.questionId,  // id
        this.questionContent,  // content
        this.answers.map { it.toQuizAnswer() }     // answers
    )
}
