/*
 * Entry screen of the quiz. On a fresh creation it logs the screen view and shows the
 * acknowledgement dialog in its child fragment manager. Its begin button asks the host controller
 * to start the quiz.
 */
package quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import app.addcar.AnalyticsEvent

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class WelcomeFragment : BaseQuizFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_alko_quiz_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1).param("current_screen", 301).send()
            // Kept inside the null check so the dialog is not added a second time on recreation,
            // because the fragment manager restores an already shown dialog on its own.
            UnderstandDialogFragment().show(childFragmentManager, "dialog")
        }
        requireView().findViewById<CardView>(R.id.beginButton).setOnClickListener(this::onBeginClicked)
    }

    private fun onBeginClicked(view: View) {
        controller.onBeginQuiz()
    }

}
