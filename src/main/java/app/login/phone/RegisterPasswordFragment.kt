/*
 * Takes a password during registration with no server check. Next or the keyboard's Done action
 * checks the text with PasswordValidator. If it passes, the password is stored in the
 * activity-scoped LoginViewModel and RegisterPhoneFragment is opened; otherwise the validator's
 * message is shown under the field.
 */
package app.login.phone

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.validation2.PasswordValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton

class RegisterPasswordFragment : ToolbarFragment() {
    override val toolbarConfig: Pair<Toolbar?, String>?
        get() = Pair(view?.findViewById<Toolbar>(R.id.toolbar), "")

    private val passwordValidator = PasswordValidator()

    /**
     * Lazy, so requireActivity runs only on first use, after the fragment is attached.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AnalyticsButton>(R.id.nextButton).setOnClickListener(::onNextClicked)
        requireView().findViewById<TextInputEditText>(R.id.passwordInput).setOnEditorActionListener { view, i, keyEvent -> onImeAction(view, i, keyEvent) }
    }

    private fun onNextClicked(view: View) {
        if (validatePassword()) {
            // Stored in the shared view model rather than in arguments, so any later screen that
            // fetches LoginViewModel from the same activity can read it.
            viewModel.password.value = requireView().findViewById<TextInputEditText>(R.id.passwordInput).text.toString()
            controller.navigate(RegisterPhoneFragment())
        }
    }

    private fun onImeAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // The view is read as nullable here, so a Done action that arrives without a view does
            // nothing instead of throwing.
            this.view?.findViewById<AnalyticsButton>(R.id.nextButton)?.performClick()
        }
        return true
    }

    private fun validatePassword(): Boolean {
        // On success, an earlier error is not cleared from the layout; onNextClicked navigates
        // away right after.
        return if (passwordValidator.isValid(requireView().findViewById<TextInputEditText>(R.id.passwordInput).text.toString())) {
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.passwordInputLayout).error = getString(passwordValidator.getErrorResId())
            false
        }
    }

}
