/*
 * Shows the score for an attempt that did not earn the certificate, reusing the welcome layout,
 * and restarts the quiz through the controller when the button is tapped. The percentage arrives
 * through the newInstance argument bundle.
 */
package quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.addcar.AnalyticsEvent

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class ResultFragment : BaseQuizFragment() {

    companion object {
        const val PERCENTAGE_KEY = "percentage"

        fun newInstance(percentage: Int) =
                ResultFragment().apply {
                    arguments = Bundle().apply {
                        putInt(PERCENTAGE_KEY, percentage)
                    }
                }
    }

    /**
     * Defaults to 100 when the arguments or the key are missing. For example, newInstance(67)
     * produces a title ending in 67%.
     */
    private val percentage by lazy { arguments?.getInt(PERCENTAGE_KEY, 100) ?: 100 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_alko_quiz_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged only on a fresh creation, not when the fragment is restored.
        if (savedInstanceState == null) {
            AnalyticsEvent.newBuilder(1).param("current_screen", 303).send()
        }
        requireView().findViewById<CardView>(R.id.beginButton).setOnClickListener(this::onBeginClicked)
        requireView().findViewById<TextView>(R.id.beginText).text = "Spróbuj jeszcze raz!"
        requireView().findViewById<TextView>(R.id.titleText).text = "Twój wynik to ${percentage}%"
        requireView().findViewById<TextView>(R.id.subtitleText).text = "Niestety to za mało, by uzyskać certyfikat odpowiedzialnego kierowcy."
    }

    private fun onBeginClicked(view: View) {
        // The click is logged before control passes to the controller, which may replace this
        // fragment.
        AnalyticsEvent.newBuilder(2).param("clicked_view", 1).param("current_screen", 303).send()
        controller.onBeginQuiz()
    }
}
