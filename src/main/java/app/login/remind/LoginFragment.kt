/*
 * Runs a login screen that checks that the nick and password fields are not blank, sends them to
 * an activity-scoped LoginViewModel and shows progress while it waits. Results come back through
 * the view model's loginEvents. handleLoginResult maps each LoginError to a dialog, a field error,
 * a status report or a network message. The nick field is prefilled from the email passed to
 * newInstance, and only on first creation. RemindPasswordFragment gets the same view model
 * instance from the same activity.
 */
package app.login.remind

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.login.phone.RegisterEmailFragment
import app.addcar.AnalyticsEvent
import app.login4.LoginError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.fragment_login.*
import pl.lorletix.features.login.R

class LoginFragment : ToolbarFragment() {

    /**
     * Reads the argument once, on first use. Missing arguments or a missing key both give an empty
     * string.
     */
    private val emailLazy by lazy { arguments?.getString(EMAIL_EXTRA).orEmpty() }

    private fun getEmail(): String {
        return emailLazy
    }

    private fun showAccountNotExistDialog() {
        // context!! throws if the fragment is no longer attached. The analytics event is sent as
        // soon as the dialog is shown, not after the user picks a button.
        MaterialAlertDialogBuilder(context!!)
            .setTitle(R.string.account_does_not_exist)
            .setMessage(R.string.login_account_does_not_exist_text)
            .setPositiveButton(R.string.create) { di, i -> onCreateAccountClicked() }
            .setNegativeButton(R.string.cancel) { di, i -> onDialogDismissed(di, i) }
            .show()
        AnalyticsEvent
            .newBuilder(1147)
            .addString(
                "msg_err",
                "account_doesn't exist")
            .send()
    }

    private fun onDialogDismissed(di: DialogInterface, i: Int) {

    }

    private fun onCreateAccountClicked() {
        // Passes the text currently typed in the nick field, not the email argument, to the
        // registration screen.
        val nick = loginInputNick.text.toString()
        val fragment = RegisterEmailFragment.newInstance(nick)
        controller.navigate(fragment, true)
    }

    private fun showWrongPasswordError() {
        passwordInputLayout.error = getString(R.string.login_fail_password_wrong)
        AnalyticsEvent
            .newBuilder(1147)
            .addString(
                "msg_err",
                "incorrect_password"
            )
            .send()
    }

    private fun onLoginClicked(viewModel: LoginViewModel, view: View) {
        // The && short-circuits: if the nick is blank, validatePassword does not run, so only the
        // nick error appears even when both fields are empty.
        if (validateNick() && validatePassword()) {
            controller.showProgress(true)
            // The password is stored on the view model before logIn is called. The nick field's
            // text is what goes in as the email.
            viewModel.password.value = passwordInput.text.toString()
            val email = loginInputNick.text.toString()
            viewModel.logIn(
                email,
                passwordInput.text.toString()
            )
        }
    }

    private fun onPasswordEditorAction(actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE triggers login, through performClick, so it goes through the same
        // validation as a button tap.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            loginButton?.performClick()
        }
        // Returns true for every action, so the keyboard's default handling is consumed even for
        // actions other than DONE.
        return true
    }

    private fun onRemindPasswordClicked(view: View) {
        controller.navigate(RemindPasswordFragment())
    }

    private fun validateNick(): Boolean {
        val et = loginInputNick.text
        // isNullOrBlank treats whitespace-only input such as "   " as empty.
        if (et.isNullOrBlank()) {
            loginInputLayout.error = getString(R.string.empty_field)
            return false
        }
        return true
    }

    private fun validatePassword(): Boolean {
        val et = passwordInput.text
        if (et.isNullOrBlank()) {
            passwordInputLayout.error = getString(R.string.empty_field)
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to the activity, so fragments in the same activity share it.
        // activity!! throws if the fragment is detached.
        val viewModel = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and a
        // new one is added when the view is recreated.
        viewModel.loginEvents.observe(viewLifecycleOwner) { handleLoginResult(it) }
        loginButton.setOnClickListener { onLoginClicked(viewModel, it) }
        passwordInput.setOnEditorActionListener { v, actionId, event ->
            return@setOnEditorActionListener onPasswordEditorAction(actionId, event)
        }
        loginRemindPassword.setOnClickListener { onRemindPasswordClicked(it) }

        // On a restored state the field keeps what the user had typed instead of being reset to
        // the argument.
        if (savedInstanceState == null) {
            loginInputNick.setText(getEmail())
        }
    }

    private fun handleLoginResult(it: LoginError) {
        // Progress stays visible only for OK; every other result hides it. For example,
        // PASSWORD_WRONG calls showProgress(false) and then sets the password field error. OK and
        // any unlisted value do nothing more.
        controller.showProgress(it == LoginError.OK)
        when (it) {
            LoginError.LOGIN_WRONG -> showAccountNotExistDialog()
            LoginError.PASSWORD_WRONG -> showWrongPasswordError()
            LoginError.ACTIVATION_ID_WRONG -> reportStatus(it)
            LoginError.NETWORK_ERROR -> showNoInternetError()
            else -> {
            }
        }
    }

    override val toolbarConfig: Pair<Toolbar?, String?>? get() {
        // Pairs the layout's toolbar with an empty title string.
        return toolbar to ""
    }

    companion object {
        const val EMAIL_EXTRA = "email_extra"

        /**
         * Stores the email under EMAIL_EXTRA, where emailLazy reads it back.
         */
        fun newInstance(email: String): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putString(EMAIL_EXTRA, email)
            fragment.arguments = args
            return fragment
        }
    }
}
