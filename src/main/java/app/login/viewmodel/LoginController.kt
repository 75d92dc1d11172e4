/*
 * Contract the host activity implements; ToolbarFragment casts its activity to this for
 * navigation, progress, messages and social options.
 */
package app.login.viewmodel

import androidx.fragment.app.Fragment
import app.login2.SocialLoginOption

interface LoginController {
  fun navigate(
    fragment: Fragment,
    clearBackStack: Boolean = false,
    commitNow: Boolean = false
  )
  fun showProgress(show: Boolean)
  fun showMessage(resId: Int)
  fun getSocialOptions(): List<SocialLoginOption>
}
