/*
 * A screen where the user enters a phone number or skips the step. It shares PhoneNumberViewModel
 * at activity scope, so the other fragments of the same activity see the same instance. Each text
 * change is formatted by PhoneNumberFormattingTextWatcher and then validated. The error observer
 * shows the message and enables the next button only when the number is valid. The next button
 * submits the text, and the ViewModel's events then either show a snackbar or advance the flow.
 * Later advances without sending anything.
 */
package x.c.c.b0.j.request

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import app.fenriza.BaseLoggedInFragment
import app.ui.widgets.BaseActivity
import app.messages.showSnackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.fenriza.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton

class SecureAccessFragment : BaseLoggedInFragment() {

    override fun getScreenName(): String = "LoggedInSecureAccessFragment"

    private val viewModel: PhoneNumberViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logged_in_secure_access, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AnalyticsButton>(R.id.laterButton).setOnClickListener {
            onLaterClicked(it)
        }

        requireView().findViewById<AnalyticsButton>(R.id.nextButton).setOnClickListener {
            onNextClicked(it)
        }

        requireView().findViewById<TextInputEditText>(R.id.phoneInput).addTextChangedListener(phoneWatcher)

        // Moves the cursor to the end of any prefilled text; the length is 0 when the text is
        // null.
        requireView().findViewById<EditText>(R.id.phoneInput).setSelection(requireView().findViewById<TextInputEditText>(R.id.phoneInput).text?.length ?: 0)

        requireView().findViewById<TextInputEditText>(R.id.phoneInput).setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }

        // The cast throws if the host activity is not a BaseActivity.
        viewModel.getLoading().observeValue(viewLifecycleOwner) { loading ->
            (activity as BaseActivity).showProgress(loading)
        }

        // A null value means the number is valid: the error is cleared and next is enabled.
        // Otherwise the resource id is resolved to text, which becomes null if the fragment has no
        // activity.
        viewModel.getErrorMessage().observeValue(viewLifecycleOwner) { errorMessage ->
            requireView().findViewById<TextInputLayout>(R.id.phoneInputLayout).error = errorMessage?.let {
                activity?.getString(it)
            }
            requireView().findViewById<AnalyticsButton>(R.id.nextButton).isEnabled = errorMessage == null
        }

        viewModel.sendFailedEvent.observe(viewLifecycleOwner) {
            // The typed number stays in the field, so the user can retry.
            activity?.showSnackbar(R.string.logged_in_info_send_failed)
        }

        viewModel.navigateNextEvent.observe(viewLifecycleOwner) {
            // Fires both after a successful save and after a blank submit.
            activityView.stepForward()
        }

    }

    /**
     * Done clicks next only when it is enabled, so it respects the last validation. Every action
     * returns true, so the IME action is always consumed.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (requireView().findViewById<AnalyticsButton>(R.id.nextButton).isEnabled) {
                requireView().findViewById<AnalyticsButton>(R.id.nextButton).performClick()
            }
            return true
        }

        return true
    }

    private fun onLaterClicked(view: View) {
        // Skips the step without validating or saving anything.
        activityView.stepForward()
    }

    private fun onNextClicked(view: View) {
        val phoneNumber = requireView().findViewById<TextInputEditText>(R.id.phoneInput).text.toString()
        viewModel.submitNumber(phoneNumber)
    }

    override fun onDataReady() {
    }

    private val phoneWatcher = object : PhoneNumberFormattingTextWatcher() {
        @Synchronized
        override fun afterTextChanged(s: Editable) {
            // The super call formats the text first and may edit s, so validation sees the
            // formatted text, whose spaces validateNumber strips.
            super.afterTextChanged(s)

            viewModel.validateNumber(s.toString())
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(canBack: Boolean): SecureAccessFragment {
            return SecureAccessFragment().apply {
                arguments = Bundle().apply {
                    // The CAN_BACK flag is stored in the arguments bundle, so it survives fragment
                    // re-creation.
                    putBoolean("CAN_BACK", canBack)
                }
            }
        }

    }
}
