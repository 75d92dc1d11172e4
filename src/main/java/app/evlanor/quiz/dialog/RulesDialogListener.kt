/*
 * Callbacks the rules dialog calls on accept and cancel taps.
 */
package app.evlanor.quiz.dialog

interface RulesDialogListener {
    fun onAccept()
    fun cancel()
}
