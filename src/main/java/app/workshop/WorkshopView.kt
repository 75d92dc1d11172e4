/*
 * Contract the host activity fulfils so appointment fragments can show messages, progress and
 * errors and swap fragments.
 */
package app.workshop

import androidx.fragment.app.Fragment

interface WorkshopView {
    fun showMessage(stringResId: Int)
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true)
    fun showProgress(show: Boolean)
    fun hideProgress()
    fun showError(msg: String, error: Throwable? = null)
}
