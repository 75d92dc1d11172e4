/*
 * Shows the email address given to newInstance, and offers a button that opens LoginFragment with
 * that same address. The address travels through the arguments Bundle under EMAIL_KEY and is read
 * once by emailArgument. Both the label and the login button use it.
 */
package app.login.remind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.login.viewmodel.ToolbarFragment
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton

class RemindSuccessFragment : ToolbarFragment() {
    override val toolbarConfig: Pair<Toolbar?, String>?
        get() = Pair(view?.findViewById<Toolbar>(R.id.toolbar), "")

    /**
     * An empty string if the arguments or the key are missing. In that case the label is blank and
     * LoginFragment gets an empty email.
     */
    private val emailArgument: String by lazy {
        arguments?.getString(EMAIL_KEY).orEmpty()
    }

    companion object {
        private val EMAIL_KEY = "email_extra"

        fun newInstance(email: String): RemindSuccessFragment {
            return RemindSuccessFragment().apply {
                arguments = Bundle().apply {
                    putString(EMAIL_KEY, email)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_remind_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AnalyticsButton>(R.id.logInButton).setOnClickListener(::openLoginScreen)
        requireView().findViewById<TextView>(R.id.remind_info_email_address).text = emailArgument
    }

    private fun openLoginScreen(view: View) {
        // Uses emailArgument rather than any on-screen text, so the login screen receives the
        // address this screen displays, and passes clearBackStack = true.
        controller.navigate(LoginFragment.newInstance(emailArgument), clearBackStack = true)
    }
}
