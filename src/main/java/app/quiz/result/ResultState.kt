/*
 * Result screen state: a loading flag and the response, null unless loaded.
 */
package app.quiz.result

import messages.zipper.QuizResponse

internal class ResultState(
  val isProgress: Boolean,
  val response: QuizResponse?
)
