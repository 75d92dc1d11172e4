package quiz.entry

import android.content.Context
import android.content.Intent
import app.action2.IntentFactory

object QuizNavigation {

    /**
     * Reads the static INSTANCE field, so the class must be a Kotlin object; a missing class
     * throws ClassNotFoundException.
     */
    @JvmStatic
    fun getQuizAnalytics() = Class
        .forName("pl.lorletix.features.orlenquiz.QuizAnalytics")
        .getDeclaredField("INSTANCE")[null] as QuizEntryCallbacks

    @JvmStatic
    fun createQuizIntent(context: Context): Intent = IntentFactory.actionIntent(context, "action.evlanor.quiz")

}
