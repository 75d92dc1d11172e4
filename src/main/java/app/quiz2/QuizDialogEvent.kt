/*
 * Describes dialog requests for the quiz UI: hide any dialog, run code on the Activity, show one
 * message, or ask for confirmation.
 */
package app.quiz2

import android.app.Activity
import androidx.annotation.StringRes

sealed class QuizDialogEvent {
    object Hidden : QuizDialogEvent()
    class ActionEvent(val action: Activity.() -> Unit) : QuizDialogEvent()

    class Message2(
        @StringRes val messageRes: Int
    ) : QuizDialogEvent()

    /**
     * titleRes and negativeRes may be null, but both callbacks are still required.
     */
    class Confirm(
        @StringRes val titleRes: Int? = null,
        @StringRes val messageRes: Int,
        @StringRes val positiveRes: Int,
        @StringRes val negativeRes: Int? = null,

        val positiveAction: () -> Unit,
        val negativeAction: () -> Unit
    ) : QuizDialogEvent()
}
