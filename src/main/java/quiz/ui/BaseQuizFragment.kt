package quiz.ui

import androidx.fragment.app.Fragment

abstract class BaseQuizFragment : Fragment() {

    // The hosting activity drives the quiz flow and must implement QuizController.
    val controller: QuizController by lazy {
        // Throws on first access if the activity is null or does not implement QuizController; the
        // cast result is then cached.
        activity as QuizController
    }

}
