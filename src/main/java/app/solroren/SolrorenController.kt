package app.solroren

import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Host activity contract. Implementers must provide navigateBack, showMessage and finishActivity
 * (setVisible comes from Activity); every other member defaults to doing nothing.
 */
interface SolrorenController {
    fun navigateBack()
    fun showMessage(message: String)
    fun showError(message: String) {}
    fun startIntent(intent: Intent) {}
    fun finishActivity()
    fun showLoading() {}
    fun showProgress() {}
    fun showTitleRes(stringResId: Int) {}
    fun showTitle(title: String) {}
    fun setVisible(visible: Boolean)
    fun clearPopback(name: String? = null) {}
    fun hideProgress() {}
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean = true) {}
    fun refreshCarStatus() {}
}
