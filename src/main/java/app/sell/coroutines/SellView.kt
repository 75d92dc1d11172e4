/*
 * Contract a host activity implements so sell fragments can read offer ids and drive its screen
 * and navigation.
 */
package app.sell.coroutines

import androidx.fragment.app.Fragment

interface SellView {

    fun getOfferIds(): LongArray
    fun showError(msg: String, error: Throwable? = null)
    fun showProgress(show: Boolean)
    fun hideKeyboard()

    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true
    )

    fun setTitle(title: String)
}
