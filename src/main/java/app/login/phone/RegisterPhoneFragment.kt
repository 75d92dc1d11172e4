/*
 * Collects a phone number during registration and hands it to the LoginViewModel shared across the
 * activity. Input is formatted as the user types, and each change is validated by the view model.
 * The view model's phoneError stream then sets the field's error and enables Next only when there
 * is no error. Next stores the number without spaces as customPhone and Later clears it. Both then
 * call startPhoneVerification, which opens the terms screen when the view model's statements list
 * is empty and asks for status events otherwise.
 */
package app.login.phone

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.feature.alwaysavailable.get
import app.feature.terms.TermsFeature
import app.action2.FeaturesProvider
import app.core.common.features.lookup.get
import app.rules.TermsStatementsHelper
import pl.lorletix.features.login.AccountStartActivity

class RegisterPhoneFragment : ToolbarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<AnalyticsButton>(R.id.laterButton).apply {
            setOnClickListener { onLaterClicked(it) }
        }
        view.findViewById<AnalyticsButton>(R.id.nextButton).apply {
            setOnClickListener { onNextClicked(it) }
        }
        // The watcher is attached before setText, so a prefilled number is also formatted and
        // validated; the cursor then goes to the end, or 0 when the text is null.
        view.findViewById<TextInputEditText>(R.id.phoneInput).apply {
            addTextChangedListener(phoneTextWatcher)
            val phoneNumber = getViewModel().getPhoneNumber(requireContext())
            setText(phoneNumber)
            setSelection(text?.length ?: 0)
            setOnEditorActionListener { view, actionId, event -> onPhoneEditorAction(view, actionId, event) }
        }
        getViewModel().phoneError.observeValue(viewLifecycleOwner) { error ->
            requireView().findViewById<TextInputLayout>(R.id.phoneInputLayout).error = error?.let { activity?.getString(it) }
            requireView().findViewById<AnalyticsButton>(R.id.nextButton).isEnabled = error == null
        }
    }

    private fun startPhoneVerification() {
        // Precondition: statements must already hold a value before either button is tapped,
        // otherwise the `!!` throws.
        val statements = getViewModel().statements.value!!
        if (statements.isEmpty()) {
            activity?.let { activity ->
                val intent = FeaturesProvider.get<TermsFeature>().createRegisterTermsIntent(activity)
                intent.putExtras(TermsStatementsHelper.createDefaultIntent())
                // The request is started from the activity, so its result arrives there under
                // REQUEST_CODE_SOCIAL_ACCOUNT, not in this fragment.
                activity.startActivityForResult(intent, AccountStartActivity.REQUEST_CODE_SOCIAL_ACCOUNT)
            }
        } else {
            getViewModel().statusEvents()
        }
    }

    /**
     * No toolbar and an empty title.
     */
    override val toolbarConfig: Pair<Toolbar?, String>? get() {
        return null to ""
    }

    /**
     * Always returns true, so every editor action is consumed. Done goes through the Next button,
     * which keeps its enabled check.
     */
    private fun onPhoneEditorAction(view: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val nextButton = requireView().findViewById<AnalyticsButton>(R.id.nextButton)
            if (nextButton.isEnabled) {
                nextButton.performClick()
            }
        }
        return true
    }

    private fun onLaterClicked(view: View) {
        getViewModel().customPhone = null
        startPhoneVerification()
    }

    private fun onNextClicked(view: View) {
        val viewModel = getViewModel()
        // Spaces left by the formatter are stripped, e.g. "600 123 456" becomes "600123456".
        viewModel.customPhone = requireView().findViewById<TextInputEditText>(R.id.phoneInput).text.toString().replace(" ", "")
        startPhoneVerification()
    }

    private fun getViewModel(): LoginViewModel {
        return viewModelLazy.value
    }

    /**
     * Scoped to the activity so other fragments share the same LoginViewModel; lazy because
     * requireActivity cannot be called while the fragment is being constructed.
     */
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(LoginViewModel::class.java) }
    private val phoneTextWatcher = object : PhoneNumberFormattingTextWatcher() {
        @Suppress("DEPRECATION")
        @Synchronized
        override fun afterTextChanged(s: Editable) {
            // The superclass formats the Editable first, so validation sees the formatted text,
            // spaces included.
            super.afterTextChanged(s)

            getViewModel().validatePhone(s.toString())
        }
    }
}
