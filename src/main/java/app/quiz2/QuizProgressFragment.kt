/*
 * Fragment that only inflates the quiz progress layout and has no logic of its own.
 */
package app.quiz2

import androidx.fragment.app.Fragment
import pl.lorletix.features.quiz.R

class QuizProgressFragment : Fragment(R.layout.fragment_quiz_progress)
