/*
 * One selectable answer text with a flag marking whether it is correct.
 */
package messages.zipper

import java.io.Serializable

class AnswerOption(val text: String, val isCorrect: Boolean) : Serializable
