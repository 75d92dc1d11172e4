/*
 * Dialog with a single acknowledgement button that closes it. WelcomeFragment shows it when the
 * quiz first opens.
 */
package quiz.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class UnderstandDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.dialog_alko_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button is looked up as a TextView, so the layout's understandButton must be a
        // TextView or a subclass of it.
        requireView().findViewById<TextView>(R.id.understandButton).setOnClickListener(this::dismissOnClick)
    }

    private fun dismissOnClick(view: View) = dismiss()

}
