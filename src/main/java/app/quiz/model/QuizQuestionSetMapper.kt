/*
 * Builds a QuizQuestionSet from a Bundle2: its id becomes appView and its batches become
 * questions.
 */
package app.quiz.model

import app.proto.messages2.ProtoMessages3

fun ProtoMessages3.Bundle2.toQuizQuestionSet(): QuizQuestionSet {
    // An unrecognised mode becomes UNKNOWN_QUIZ_TYPE rather than failing.
    return QuizQuestionSet(
        this.id,  // appView
        this.batches.map { it.toQuizQuestion() },  // questions
        QuizType.fromValue(this.mode)  // type
    )
}
