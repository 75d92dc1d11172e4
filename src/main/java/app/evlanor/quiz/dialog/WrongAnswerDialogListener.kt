/*
 * Callback the wrong-answer dialog calls when OK is tapped.
 */
package app.evlanor.quiz.dialog

interface WrongAnswerDialogListener {
    fun onOk()
}
