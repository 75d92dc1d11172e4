/*
 * Start screen of the login flow: it inflates its layout, wires the language, register and login
 * buttons, and lists the social login options in a vertical RecyclerView. Navigation and progress
 * go through the controller inherited from ToolbarFragment, which is the host activity cast to
 * LoginController. The social adapter is created lazily from the controller's options and this
 * fragment's view, so it must first be touched after the view exists. Choosing an option shows
 * progress and asks that option for a token.
 */
package app.login.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.language.LanguageDialog
import app.login.phone.RegisterEmailFragment
import app.login.remind.LoginFragment
import app.action2.AppIntents
import app.login2.SocialLoginOption
import pl.lorletix.features.login.R
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton
import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsLinearLayout

class AccountStartFragment : ToolbarFragment(), SocialOptionsAdapter.OptionListener {

  /**
   * Lazy, so requireView() and getSocialOptions() run on first access in onViewCreated, once the
   * view exists.
   */
  private val socialAdapterProvider by lazy {
    SocialOptionsAdapter(
        items = controller.getSocialOptions(),
        recycler = requireView().findViewById(R.id.socialOptionsRecycler),
        listener = this
    )
  }
  private val socialAdapter get() = socialAdapterProvider

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_account_start, container, false)

  private fun onChangeLanguageClick(view: View) {
    showLanguageDialog()
  }

  private fun onRegisterClick(view: View) {
    controller.navigate(RegisterEmailFragment())
  }

  private fun onLoginClick(view: View) {
    controller.navigate(LoginFragment())
  }

  private fun showLanguageDialog() {
    // Checking the tag first keeps a second dialog from opening when the button is tapped while
    // one is already showing.
    val FRAGMENT_TAG = "LanguageDialog.TAG"
    if (childFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
      LanguageDialog.newInstance().show(childFragmentManager, FRAGMENT_TAG)
    }
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    requireView().findViewById<AnalyticsLinearLayout>(R.id.changeLanguageButton)
        .setOnClickListener { v: View -> onChangeLanguageClick(v) }
    requireView().findViewById<AnalyticsButton>(R.id.registerButton)
        .setOnClickListener { v: View -> onRegisterClick(v) }
    requireView().findViewById<AnalyticsButton>(R.id.loginButton)
        .setOnClickListener { v: View -> onLoginClick(v) }
    requireView().findViewById<RecyclerView>(R.id.socialOptionsRecycler)
        .layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    // Reading socialAdapter here builds the adapter, which looks up the same RecyclerView for its
    // click handling.
    requireView().findViewById<RecyclerView>(R.id.socialOptionsRecycler)
        .adapter = socialAdapter
    socialAdapter.notifyDataSetChanged()
  }

  fun openTermsOfService() {
    // The !! throws if the fragment is not attached to an activity when this is called.
    AppIntents.openExternalUrl("https://app.example/regulamin/aplikacja/", activity!!)
  }

  override fun onOptionSelected(option: SocialLoginOption) {
    // Progress is switched on here, and this fragment does not switch it off again.
    controller.showProgress(show = true)
    option.requestToken()
  }
}
