/*
 * Holds one given answer: the question id, the chosen answer id and the time spent.
 */
package messages.zipper

class Answer2(val questionId: Int, val answerId: Int, val timeSpent: Long)
