/*
 * Collects an email address for registration and asks the shared LoginViewModel whether it can be
 * used. A tap on Next, or the keyboard's Done action, first checks the text locally, then shows
 * progress and calls checkEmailAvailability. The answer comes back through emailCheckEvents, whose
 * observer hides progress and then either opens RegisterPasswordFragment or shows an error. An
 * email given to newInstance prefills the field, and an address that already has an account leads
 * to a dialog offering LoginFragment.
 */
package app.login.phone

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.auth.email.EmailStatus
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.login2.AuthType
import app.addcar.AnalyticsEvent
import app.validation2.EmailValidator2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton
import app.login.remind.LoginFragment

class RegisterEmailFragment : ToolbarFragment() {
    /**
     * The toolbar is looked up in the current view, so it is null until onCreateView has returned,
     * and the title is left empty.
     */
    override val toolbarConfig: Pair<Toolbar?, String>?
        get() = Pair(view?.findViewById<Toolbar>(R.id.toolbar), "")

    companion object {
        private val EMAIL_KEY = "email_extra"

        // Puts the email under EMAIL_KEY in the arguments Bundle, which is where emailArgument
        // reads it back.
        fun newInstance(email: String): RegisterEmailFragment {
            return RegisterEmailFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_KEY, email)
                }
            }
        }
    }

    /**
     * Read once, on first use. Missing arguments or a missing key give an empty string, so the
     * field starts blank.
     */
    private val emailArgument: String by lazy {
        arguments?.getString(EMAIL_KEY).orEmpty()
    }

    private val emailValidator = EmailValidator2()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_email, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment that fetches LoginViewModel from the same
        // activity gets this one instance and sees authType and other values set here.
        val viewModel = ViewModelProviders.of(activity!!)[LoginViewModel::class.java]
        viewModel.authType.value = AuthType.EMAIL
        // Tied to the view lifecycle, so results are not delivered while no view exists. Progress
        // is hidden for every status, including those the else branch ignores.
        viewModel.emailCheckEvents.observe(viewLifecycleOwner) {
            controller.showProgress(false)
            when (it) {
                EmailStatus.OK -> {
                    controller.navigate(RegisterPasswordFragment())
                }
                // Both kinds of existing account lead to the same dialog and the same analytics
                // value.
                EmailStatus.BUSY_NORMAL_USER -> showUserExistsError()
                EmailStatus.BUSY_SOCIAL_MEDIA_USER -> showUserExistsError()
                EmailStatus.EMAIL_WRONG -> showInvalidEmailError()
                EmailStatus.NETWORK_ERROR -> showNoInternetError()
                else -> {
                }
            }
        }

        requireView().findViewById<AnalyticsButton>(R.id.nextButton).setOnClickListener {
            onNextClicked(viewModel, it)
        }


        // Prefills only on first creation. After a restore, the field keeps what the user typed
        // instead of being reset to the argument.
        if (savedInstanceState == null) {
            requireView().findViewById<TextInputEditText>(R.id.emailInput).setText(emailArgument)
        }
        requireView().findViewById<TextInputEditText>(R.id.emailInput).setOnEditorActionListener { v, actionId, event ->
            onEmailImeAction(v, actionId, event)
        }
    }

    private fun showUserExistsError() {
        // Event 1150 is also sent by showInvalidEmailError; the msg_err value tells the two apart.
        AnalyticsEvent.newBuilder(1150)
            .addString("msg_err", "user_already_exist")
            .send()
        val context = this.context!!
        MaterialAlertDialogBuilder(context).setTitle(R.string.already_have_account)
            .setMessage(R.string.register_dialog_login_text)
            .setPositiveButton(R.string.log_in_text, ::onLogInClicked)
            .setNegativeButton(R.string.correct, ::onCorrectClicked)
            .show()
    }

    private fun onLogInClicked(dialog: DialogInterface, which: Int) {
        // Passes the text now in the field, not emailArgument, so edits made on this screen carry
        // over. It asks the controller to clear the back stack.
        controller.navigate(LoginFragment.newInstance(requireView().findViewById<TextInputEditText>(R.id.emailInput).text.toString()), clearBackStack = true)
    }

    /**
     * No action is taken: the dialog closes after a button press, and the user is left on the
     * email field to change it.
     */
    private fun onCorrectClicked(dialog: DialogInterface, which: Int) {
    }

    private fun onNextClicked(viewModel: LoginViewModel, view: View) {
        if (validateEmail()) {
            // Progress is shown only after local validation passes; the emailCheckEvents observer
            // hides it again.
            controller.showProgress(true)
            viewModel.checkEmailAvailability(requireView().findViewById<TextInputEditText>(R.id.emailInput).text.toString())
        }
    }

    private fun onEmailImeAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Done is routed through the Next button so both paths share one validation path. True is
        // returned for every action, so each editor action counts as handled.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.view?.findViewById<AnalyticsButton>(R.id.nextButton)?.performClick()
        }
        return true
    }

    private fun showInvalidEmailError() {
        // Handles an EMAIL_WRONG answer from the server, which can arrive even after the local
        // validator accepted the text.
        requireView().findViewById<TextInputLayout>(R.id.emailInputLayout).error = this.getString(R.string.invalid_email)
        AnalyticsEvent.newBuilder(1150)
            .addString("msg_err", "incorrect_email")
            .send()
    }

    private fun validateEmail(): Boolean {
        return if (emailValidator.isValid(requireView().findViewById<TextInputEditText>(R.id.emailInput).text.toString())) {
            // A success clears any error left from an earlier attempt or from
            // showInvalidEmailError.
            requireView().findViewById<TextInputLayout>(R.id.emailInputLayout).error = null
            true
        } else {
            requireView().findViewById<TextInputLayout>(R.id.emailInputLayout).error = getString(emailValidator.getErrorResId())
            false
        }
    }
}
