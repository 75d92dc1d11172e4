/*
 * One quiz answer: its text, whether it is correct, and its selection.
 */
package app.quiz.answer

internal class AnswerItem(
  val answerText: String,
  val isCorrect: Boolean,
  var isSelected: Boolean
)
