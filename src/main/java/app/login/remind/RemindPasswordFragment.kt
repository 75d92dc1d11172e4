/*
 * Runs a password reminder screen: it checks that the input is not blank, then asks the
 * activity-shared LoginViewModel to checkEmail. It observes signupStatus and turns each
 * PasswordRemindStatus into navigation to the success screen or an error, sending analytics events
 * that carry a msg_err string.
 */
package app.login.remind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.addcar.AnalyticsEvent
import app.auth.login.PasswordRemindStatus
import kotlinx.android.synthetic.main.fragment_login_remind.*
import pl.lorletix.features.login.R

class RemindPasswordFragment : ToolbarFragment() {

    private fun showNickNotFound() {
        AnalyticsEvent
            .newBuilder(1148)
            .addString("msg_err", "account_does_not_exist")
            .send()

        // The error is set on the input field itself rather than on an enclosing layout.
        nickRemindInput.error = getString(R.string.invalid_email)
    }

    private fun showSocialUserHint() {
        controller.showMessage(R.string.remember_password_user_id_fb)
        AnalyticsEvent
            .newBuilder(1148)
            .addString("msg_err", "facebook_user")
            .send()
    }

    private fun onRemindClicked(viewModel: LoginViewModel, view: View) {
        if (validateEmail()) {
            // Progress is shown before the request, and handleRemindResult hides it for every
            // status.
            controller.showProgress(true)
            viewModel.checkEmail(nickRemindInput.text.toString())
        }
    }

    private fun validateEmail(): Boolean {
        val et = nickRemindInput.text
        if (et.isNullOrBlank()) {
            nickRemindInput.error =
                getString(R.string.account_login_required_field)
            // Moves focus to the empty field. An analytics event is sent on each failed attempt.
            nickRemindInput.requestFocus()
            AnalyticsEvent
                .newBuilder(1148)
                .addString("msg_err", "email_empty")
                .send()
            return false
        }
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login_remind, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProviders.of(activity!!).get(LoginViewModel::class.java)
        // Observed with the view lifecycle, so results only reach a fragment whose view exists.
        viewModel.signupStatus.observe(viewLifecycleOwner) { handleRemindResult(it) }
        remindButton.setOnClickListener { onRemindClicked(viewModel, it) }
    }

    private fun handleRemindResult(it: PasswordRemindStatus) {
        // Progress is hidden first, whatever the status.
        controller.showProgress(false)
        when (it) {
            PasswordRemindStatus.OK -> {
                // Hands the text currently in the input to the success screen.
                val nick = nickRemindInput.text.toString()
                controller.navigate(
                    RemindSuccessFragment.newInstance(nick),
                    false
                )
            }
            PasswordRemindStatus.LOGIN_WRONG -> showNickNotFound()
            PasswordRemindStatus.USER_IS_SOCIAL -> showSocialUserHint()
            PasswordRemindStatus.NETWORK_ERROR -> showNoInternetError()
        }
    }

    override val toolbarConfig: Pair<Toolbar?, String?>? get() {
        return toolbar to ""
    }
}
