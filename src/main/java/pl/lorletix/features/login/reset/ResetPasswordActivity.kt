/*
 * Lets a user set a new password with a reset token taken from the launching intent. onCreate
 * checks the token, wires up the buttons, subscribes to the view model's loading, completion and
 * result streams, and then asks the view model to check the token. Save validates both password
 * fields locally before passing the token and the new password to the view model. Every outcome
 * dialog finishes the activity when it is dismissed.
 */
package pl.lorletix.features.login.reset

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProviders
import app.log2.CrashReporter
import app.ui.widgets.BaseActivity
import app.accessibility.SimpleDialogFragment
import app.messages.showSnackbar
import app.util2.KeyboardUtil
import app.login.reset.ResetPasswordViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.login.R
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra

class ResetPasswordActivity : BaseActivity() {

    /**
     * Created on first access, so a blank token returns from onCreate before the view model is
     * ever fetched.
     */
    private val viewModel: ResetPasswordViewModel by lazy {
        ViewModelProviders.of(this).get(ResetPasswordViewModel::class.java)
    }

    private val resetToken: String by lazyIntentExtra("EXTRA_RESET_TOKEN")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reset_password)

        // A blank token cannot be used for the reset, so report it and show the error dialog
        if (resetToken.isBlank()) {
            CrashReporter.logException(
                IllegalArgumentException("Cannot get token from url: ${intent?.dataString}")
            )
            notifyResetError()
            return
        }

        findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackClicked(it) }
        findViewById<Button>(R.id.saveButton).setOnClickListener { onSaveClicked(it) }

        viewModel.loading.observe(this) { showProgress(it) }
        viewModel.completedEvent.observe(this) { showSnackbar(R.string.error_try_again) }
        // A false result reuses the same error dialog as a blank token.
        viewModel.resetSuccess.observe(this) { if (it) notifyResetSuccess() else notifyResetError() }

        // The token is sent as soon as the screen opens, before the user types anything, and
        // changePassword sends the same token again later.
        viewModel.requestReset(resetToken)
    }

    /**
     * Finishes directly, and the on-screen back button is routed here too.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onSaveClicked(view: View) {
        val passwd = findViewById<TextInputEditText>(R.id.passwdEditText).text.toString()
        val passwd2 = findViewById<TextInputEditText>(R.id.passwd2EditText).text.toString()

        // Both errors are cleared first, so only the first failing check is shown: for "abc" with
        // a different repeat, only the length error appears.
        findViewById<TextInputLayout>(R.id.passwdEditLayout).error = null
        findViewById<TextInputLayout>(R.id.passwd2EditLayout).error = null

        // The new password needs at least 6 characters
        if (passwd.length < 6) {
            findViewById<TextInputLayout>(R.id.passwdEditLayout).error =
                    getString(R.string.passwd_requirement)
            return
        }
        if (passwd != passwd2) {
            findViewById<TextInputLayout>(R.id.passwd2EditLayout).error =
                    getString(R.string.passwds_not_match)
            return
        }

        // Runs only after both checks pass, so the keyboard stays open while an error is shown.
        KeyboardUtil.hideKeyboard(this)

        viewModel.changePassword(resetToken, passwd)
    }

    private fun notifyResetError() {
        showDialog(R.string.reset_passwd_error_title, R.string.reset_passwd_error_desc)
    }

    private fun notifyResetSuccess() {
        showDialog(R.string.reset_passwd_success_title, R.string.reset_passwd_success_desc)
    }

    /**
     * Any dismissal, whether from OK or otherwise, runs the dismiss action and closes the
     * activity.
     */
    private fun showDialog(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        SimpleDialogFragment.build(this) {
            setTitle(titleRes)
            setMessage(messageRes)
            setPositiveButton(R.string.ok_text) { it.dismiss() }
            setDismissAction { finish() }
        }.showIn(supportFragmentManager)
    }

    override fun provideAnalyticsId(): Int {
        return -1
    }
}
