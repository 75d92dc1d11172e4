/*
 * Shows how long a code stays valid, with the source name styled inside the description, and sends
 * the user's choice to the YkeyViewModel shared with the host activity. newInstance stores the
 * source and the whole validity time in the arguments, which the lazyArgument delegates read back
 * under the same keys. The secondsLeft LiveData drives the circle animation and switches between
 * the valid and expired layouts. The buttons call submitValidation, generateCode or trackScreen on
 * the view model.
 */
package app.ykey.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ykey.YkeyViewModel
import pl.lorletix.features.ykey.R
import pl.lorletix.libraries.uicomponents.views.CircleProgressView
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.libraries.utils.kotlin.setColorSpan
import pl.lorletix.libraries.utils.kotlin.setTypefaceSpan
import pl.lorletix.libraries.utils.kotlin.setVisible

/**
 * Both keys are written in newInstance and read by the delegates below, so they must stay in step.
 */
private const val SOURCE_KEY = "source"
private const val VALID_TIME_KEY = "valid_time"

class ValidityFragment : Fragment() {

    private val sourceArg by lazyArgument<String>(SOURCE_KEY)
    private val validTimeArg by lazyArgument<Int>(VALID_TIME_KEY)

    private val viewModel by activityViewModels<YkeyViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_ykey_validity, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The source name is formatted into the sentence, and both spans are given that same name
        // as the text to style.
        view.findViewById<TextView>(R.id.descText).text = SpannableString(getString(R.string.ykey_verify_login_on, sourceArg)).apply {
            setColorSpan(sourceArg, R.color.colorOnSurface)
            setTypefaceSpan(sourceArg, Typeface.DEFAULT_BOLD)
        }
        // Set before the observer is registered, so the whole time is already in place when the
        // first animateTo runs.
        view.findViewById<CircleProgressView>(R.id.circleProgressView).setWholeTime(validTimeArg)
        // The observer is bound to the view lifecycle, so it always looks up the current view
        viewModel.secondsLeft.observe(viewLifecycleOwner) { secondsLeft ->
            requireView().findViewById<CircleProgressView>(R.id.circleProgressView).animateTo(secondsLeft)
            // Zero and negative counts both mean expired: 0 shows invalidTimeLayout with the
            // expired text, while 1 still shows the valid layout.
            if (secondsLeft <= 0) {
                requireView().findViewById<View>(R.id.validTimeLayout).setVisible(false)
                requireView().findViewById<View>(R.id.invalidTimeLayout).setVisible(true)
                requireView().findViewById<TextView>(R.id.progressDescText).setText(R.string.ykey_code_expired)
            } else {
                // Both visibilities are set here too, so a later positive value after expiry
                // brings the valid layout back.
                requireView().findViewById<View>(R.id.validTimeLayout).setVisible(true)
                requireView().findViewById<View>(R.id.invalidTimeLayout).setVisible(false)
                requireView().findViewById<TextView>(R.id.progressDescText).setText(R.string.ykey_time_validity)
            }
        }

        // Confirm and cancel go through the same call, differing only in the flag: true for
        // confirm, false for cancel.
        view.findViewById<Button>(R.id.confirmBtn).setOnClickListener { viewModel.submitValidation(true) }
        view.findViewById<Button>(R.id.cancelBtn).setOnClickListener { viewModel.submitValidation(false) }
        view.findViewById<Button>(R.id.generateNewBtn).setOnClickListener { viewModel.generateCode() }
        view.findViewById<Button>(R.id.closeAppBtn).setOnClickListener { viewModel.trackScreen() }
    }

    companion object {

        /**
         * validTime comes first and source second; both go into the arguments Bundle under the
         * keys the delegates read.
         */
        fun newInstance(validTime: Int, source: String) = ValidityFragment().apply {
            arguments = Bundle().apply {
                putString(SOURCE_KEY, source)
                putInt(VALID_TIME_KEY, validTime)
            }
        }
    }
}
