/*
 * Runs an autopay flow inside one screen. A fresh create starts the view model's flow. Observers
 * on four response streams (pending session, lead status, SMS code, token) then turn each status
 * into one of three outcomes: opening a fullscreen web view and finishing, swapping a fragment
 * into the container, or showing a snackbar. Fragments share one container and one back stack, and
 * back presses go through the fragment on top before the stack is popped. Progress and generic
 * error messages come from two more view-model streams.
 */
package pl.lorletix.features.autopayhighways

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import app.config.build.UserAccountStore as UserAccount
import app.core.common.actions.ActionsExternal
import app.core.common.actions.WebViewIntents
import app.stats.EventLogger
import app.core.common.network.api.autopay.model.LeadError
import app.autopay.model.ResponseStatus
import app.core.common.preferences.AppPreferences
import app.prefs.PreferenceKey2 as PreferenceKey
import app.core.common.reporting.ErrorReporter
import app.core.features.autopay.fragments.BackHandlingFragment
import app.core.features.autopay.fragments.LeadSentFragment
import app.core.features.autopay.fragments.SessionFailedFragment
import app.core.features.autopay.fragments.SessionInvalidFragment
import app.core.features.autopay.fragments.SkipStepFragment
import app.core.features.autopay.view.BaseAutopayActivity

import kotlinx.android.synthetic.main.activity_autopay_highway.*

import pl.lorletix.libraries.utils.kotlin.resolveColor
import pl.lorletix.libraries.utils.kotlin.setVisible

class AutopayHighwaysActivity : BaseAutopayActivity() {
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // portrait only, following the device sensor
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        setContentView(R.layout.activity_autopay_highway)

        backNaviButton.setOnClickListener { onBackClicked() }

        // Starting the flow only when there is no saved state keeps a recreated activity from
        // starting the flow again; the observers below are attached on every create.
        if (savedInstanceState == null) {
            viewModel.initFlow()
        }

        viewModel.run {
            pendingSessionLiveData.observe(this@AutopayHighwaysActivity) { pendingSession ->
                when (pendingSession?.status) {
                    ResponseStatus.SUCCESS -> {
                        // With SUCCESS but null data nothing happens. Otherwise the token is
                        // stored in preferences before the web view opens, and this activity
                        // finishes so back does not return to the flow.
                        pendingSession.data?.let { data ->
                            AppPreferences.putStringPref(PreferenceKey.AUTOPAY_USER_TOKEN, data.token)
                            navigateToWebView(data.iframeUrl)
                            finish()
                        }
                    }
                    ResponseStatus.FAILURE -> { openFragment(SessionFailedFragment()) }
                    ResponseStatus.INVALID -> { openFragment(SessionInvalidFragment()) }
                    else -> {}
                }
            }

            pendingLeadStatusLiveData.observe(this@AutopayHighwaysActivity) { leadStatus ->
                when (leadStatus?.status) {
                    ResponseStatus.SUCCESS -> {
                        // An AMBIGUOUS lead error takes the same snackbar path whether the status
                        // is SUCCESS or FAILURE. Only a SUCCESS without that error opens
                        // LeadSentFragment.
                        if (leadStatus.error !== LeadError.AMBIGUOUS) {
                            openFragment(LeadSentFragment())
                        } else {
                            showErrorSnackbar()
                        }
                    }
                    ResponseStatus.FAILURE -> {
                        if (leadStatus.error !== LeadError.AMBIGUOUS) {
                            showErrorDialog(getString(R.string.error_message))
                        } else {
                            showErrorSnackbar()
                        }
                    }
                    ResponseStatus.INVALID -> { showErrorDialog(getString(R.string.error_message)) }
                    else -> {}
                }
            }

            pendingSmsCodeLiveData.observe(this@AutopayHighwaysActivity) { smsCode ->
                when (smsCode?.status) {
                    ResponseStatus.SUCCESS -> {
                        smsCode.data?.let {
                            navigateToWebView(it.iframeUrl)
                            finish()
                        }
                    }
                    ResponseStatus.FAILURE -> { showErrorDialog(smsCode.message) }
                    // INVALID shows the server message like FAILURE does, and also logs an
                    // analytics event.
                    ResponseStatus.INVALID -> {
                        showErrorDialog(smsCode.message)
                        EventLogger.logEventOnce(this@AutopayHighwaysActivity, "Autopay_invalid_smscode")
                    }
                    else -> {}
                }
            }

            pendingTokenLiveData.observe(this@AutopayHighwaysActivity) { token ->
                when (token?.status) {
                    ResponseStatus.SUCCESS -> {
                        token.data?.let {
                            navigateToWebView(it.iframeUrl)
                            finish()
                        }
                    }
                    ResponseStatus.FAILURE -> { showErrorDialog(token.message) }
                    ResponseStatus.INVALID -> { showErrorDialog(token.message) }
                    else -> {}
                }
            }

            showProgressLiveData.observeNonNull(this@AutopayHighwaysActivity) { show ->
                showProgress(show)
            }

            // The event's content is ignored; every message event shows the same generic error
            // text.
            showMessageLiveData.observeEvent(this@AutopayHighwaysActivity) { showMessage ->
                showErrorDialog(getString(R.string.error_message))
            }
        }
    }

    /**
     * Logs an event, then shows a long snackbar whose action composes an email to the support
     * address. The email text is filled with the account nick and the profile's email and phone
     * number.
     */
    private fun showErrorSnackbar() {
        EventLogger.logEventOnce(this@AutopayHighwaysActivity, "Autopay_err_bok")
        val snackbar = Snackbar
            .make(container, getString(R.string.autopay_bok_text), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.bok_action_text)) {
                ActionsExternal.sendEmail(
                    this@AutopayHighwaysActivity,
                    getString(R.string.bok_email),
                    getString(R.string.autopay_email_title, UserAccount.nick),
                    getString(
                        R.string.autopay_email_text,
                        UserAccount.nick,
                        viewModel.autopayProfile.email,
                        viewModel.autopayProfile.getPhoneNumberString()
                    ),
                    getString(R.string.send_mail))
            }
        // Action text and background colours are resolved from the current theme on each call.
        snackbar.setActionTextColor(resolveColor(R.color.lipstick, this))
        val snackView = snackbar.view
        snackView.setBackgroundColor(resolveColor(R.color.colorOnSurface, this))
        snackbar.show()
    }

    private fun onBackClicked() {
        this.onBackPressed()
    }

    private fun onSkipClicked() {
        openFragment(SkipStepFragment())
    }

    /**
     * Nothing happens when addToBackStack is false or the container already shows
     * LeadSentFragment. Once that screen is up, this method never replaces it.
     */
    override fun openFragment(fragment: Fragment, addToBackStack: Boolean) {
        val currentOpenedFragment = supportFragmentManager.findFragmentById(R.id.container)
        if (addToBackStack && currentOpenedFragment !is LeadSentFragment) {
            // fragments opened without slide animations
            val fragmentBackStack = arrayListOf(SessionFailedFragment::class.java)
            supportFragmentManager.beginTransaction().apply {
                if (fragment::class.java !in fragmentBackStack) {
                    //enter, exit, popEnter, popExit
                    setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                }
                replace(R.id.container, fragment)
                // Each replacement is pushed with a null name, so onBackPressed can pop entries
                // one at a time.
                addToBackStack(null)
                commit()
            }
        }
    }

    override fun setTitle(stringResId: Int?) {
        // The title is cleared first so that a null id leaves an empty title instead of the
        // previous one.
        titleTextView.text = ""
        stringResId?.let { id ->
            titleTextView.text = getString(id)
        }
    }

    override fun showProgress(show: Boolean) {
        progress.setVisible(show)
    }

    override fun showSkipButton(show: Boolean) {
        skipButton.setVisible(show)
        // The listener is set again on each call whether the button is shown or hidden. A click
        // opens SkipStepFragment through openFragment.
        skipButton.setOnClickListener { onSkipClicked() }
    }

    /**
     * Checks run in a fixed order. A BackHandlingFragment on top decides for itself. Otherwise,
     * with one entry or none, the activity finishes instead of popping to an empty container. For
     * example, a count of 1 finishes, while a count of 3 hides progress and pops to the second
     * entry.
     */
    override fun onBackPressed() {
        val currentOpenedFragment = supportFragmentManager.findFragmentById(R.id.container)
        when {
            currentOpenedFragment != null && currentOpenedFragment is BackHandlingFragment -> {
                currentOpenedFragment.onSafeBackPressed()
            }
            supportFragmentManager.backStackEntryCount <= 1 -> finish()
            else -> {
                showProgress(false)
                supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Logs a web-view event, then opens the URL full screen with the web view title and mobile
     * dark mode enabled. Callers that should leave the flow call finish afterwards.
     */
    override fun navigateToWebView(iframeUrl: String) {
        EventLogger.logEventOnce(this@AutopayHighwaysActivity, "Autopay_webview")

        startActivity(WebViewIntents.getFullscreenWebView(
            this,
            iframeUrl,
            title = getString(R.string.autopay_title_webview),
            isMobileDarkModeEnabled = true))
    }


    /**
     * A non-null throwable is sent to the error reporter. The message itself only appears as a
     * plain long snackbar in the container, not as a dialog.
     */
    override fun showErrorDialog(msg: String, error: Throwable?) {
        error?.let { ErrorReporter.reportError(it) }
        val snackbar = Snackbar.make(container, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    /**
     * Despite the name, the given URL is handed to ActionsExternal.openUrl rather than composing
     * an email.
     */
    override fun sendMail(iframeUrl: String) {
        ActionsExternal.openUrl(this@AutopayHighwaysActivity, iframeUrl)
    }

}
