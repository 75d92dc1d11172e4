/*
 * Holds the quiz feature's key and label and builds the quiz action intent, carrying the caller's
 * appView integer under QUIZ_APP_VIEW.
 */
package x.c.e.b.quiz

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class QuizFeature : BaseStringListHolder<AlwaysAvailable>() {
    companion object {
        const val FEATURE_NAME = "QuizFeature"
        const val APP_VIEW_EXTRA = "QUIZ_APP_VIEW"
    }

    override val key: String
        get() = featureName
    private val featureName = FEATURE_NAME
    private val description = "obsługa quizów"

    override val label: String get() {
        return description
    }

    fun createQuizIntent(context: Context, appView: Int): Intent {
        val result = IntentFactory.actionIntent(context, "action.quiz")
        // Always set; the Int is stored as an int extra, so receivers read it with an int getter.
        result.putExtra(APP_VIEW_EXTRA, appView)
        return result
    }
}
