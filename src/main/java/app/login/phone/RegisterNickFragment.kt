/*
 * Takes a nickname for registration, checks it locally with NickValidator and then on the server
 * through the activity-scoped LoginViewModel. Next and the keyboard's Done action both run
 * onNextClicked, which shows progress and calls checkNickAvailability. The result arrives on
 * referrerEvents as a NickStatus. OK opens RegisterPhoneFragment, and each rejection puts a
 * message on the nick field and sends an analytics event.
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
import app.addcar.AnalyticsEvent
import app.auth.nick.NickStatus
import app.login.viewmodel.LoginViewModel
import app.login.viewmodel.ToolbarFragment
import app.validation2.NickValidator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton

class RegisterNickFragment : ToolbarFragment() {
    override val toolbarConfig: Pair<Toolbar?, String>?
        get() = Pair(view?.findViewById<Toolbar>(R.id.toolbar), "")

    private val nickValidator = NickValidator()

    /**
     * Lazy, so the activity is looked up on first use in onViewCreated, after the fragment is
     * attached; requireActivity would throw if called before that.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register_nick, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The when has no else and is used as a statement, so any status not listed here only
        // hides progress.
        viewModel.referrerEvents.observe(viewLifecycleOwner) {
            controller.showProgress(false)
            when (it) {
                NickStatus.OK -> {
                    // The field error is cleared only here, because validateNick leaves an earlier
                    // error in place when the local check passes.
                    requireView().findViewById<TextInputLayout>(R.id.nickInputLayout).error = null
                    controller.navigate(RegisterPhoneFragment())
                }
                NickStatus.BUSY -> showNickBusyError()
                NickStatus.NICK_WRONG -> showIllegalCharactersError()
                NickStatus.NICK_DIRTY -> showProhibitedWordError()
                NickStatus.NETWORK_ERROR -> showNoInternetError()
            }
        }

        requireView().findViewById<AnalyticsButton>(R.id.nextButton).setOnClickListener(::onNextClicked)
        requireView().findViewById<TextInputEditText>(R.id.nickInput).setOnEditorActionListener { view, i, keyEvent -> onImeAction(view, i, keyEvent) }
    }

    private fun showNickBusyError() {
        requireView().findViewById<TextInputLayout>(R.id.nickInputLayout).error = getString(R.string.registration_fail_nick_busy)
        // All three rejection handlers send event 1152 and differ only in the msg_err value and
        // the message shown.
        AnalyticsEvent.newBuilder(1152)
            .addString("msg_err", "username_occupied")
            .send()
    }

    private fun showProhibitedWordError() {
        requireView().findViewById<TextInputLayout>(R.id.nickInputLayout).error = getString(R.string.invalid_nickname)
        AnalyticsEvent.newBuilder(1152)
            .addString("msg_err", "nickname_contains_prohibited_word")
            .send()
    }

    private fun showIllegalCharactersError() {
        requireView().findViewById<TextInputLayout>(R.id.nickInputLayout).error = getString(R.string.account_nick_error)
        AnalyticsEvent.newBuilder(1152)
            .addString("msg_err", "nickname_contains_illegal_characters")
            .send()
    }

    private fun onNextClicked(view: View) {
        if (validateNick()) {
            controller.showProgress(true)
            // The trimmed text is sent, while validateNick checked the untrimmed text. For
            // example, " bob " is validated with its spaces and submitted as "bob".
            viewModel.checkNickAvailability(
                    requireView().findViewById<TextInputEditText>(R.id.nickInput).text.toString().trim()
            )
        }

    }

    private fun onImeAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Done is routed through the Next button so it follows the same path as a tap. True is
            // returned for every action, so each one counts as handled.
            requireView().findViewById<AnalyticsButton>(R.id.nextButton).performClick()
        }
        return true
    }

    private fun validateNick(): Boolean {
        return if (nickValidator.isValid(requireView().findViewById<TextInputEditText>(R.id.nickInput).text.toString())) {
            true
        } else {
            // The message comes from the validator's own resource id, so each kind of local
            // failure can show its own text.
            requireView().findViewById<TextInputLayout>(R.id.nickInputLayout).error = getString(nickValidator.getErrorResId())
            false
        }
    }

}
