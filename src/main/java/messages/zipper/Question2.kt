/*
 * A quiz question: its id, text and ordered list of answer options.
 */
package messages.zipper

import java.io.Serializable

class Question2(val questionId: Int, val content: String, val answers: List<AnswerOption>) : Serializable
