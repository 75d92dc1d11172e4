/*
 * Hosts one child fragment in R.id.container and acts as the OBD view, replacing or refreshing
 * that child. Each onStart creates a new payment-feature fragment and commits it via the
 * main-looper handler, so the commit runs asynchronously.
 */
package app.report.top

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.action2.FeaturesProvider
import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread
import app.obd.presenter4.ObdContracts
import app.obd.presenter4.ObdRefreshable
import pl.lorletix.pelnodex.mobi.android.core.R

class ReportTopFragment : Fragment(), ObdContracts.ObdView {

    private val mainHandler = Handler(Looper.getMainLooper())

    private fun commitChildFragment(fragment: Fragment) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    override fun showFragment(fragment: Fragment) {
        // Passes the commit to UiThread.post with the main-looper handler instead of committing in
        // place.
        UiThread.post(mainHandler) { commitChildFragment(fragment) }
    }

    override fun getFragment(): Fragment {
        // The !! throws if no child has been committed yet, such as a refresh before the first
        // posted commit runs.
        return childFragmentManager.findFragmentById(R.id.container)!!
    }

    override fun refresh() {
        val currentFragment = getFragment()
        // Child fragments that are not ObdRefreshable are ignored.
        if (currentFragment is ObdRefreshable) {
            currentFragment.refresh()
        }
    }

    companion object Factory {
        fun newInstance(): ReportTopFragment {
            return ReportTopFragment().apply {
                // Starts with an empty arguments Bundle.
                arguments = Bundle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_report_top, container, false)
    }

    override fun onStart() {
        super.onStart()
        showFragment(FeaturesProvider.paymentFeature.createFragment())
    }

    override fun onStop() {
        super.onStop()
    }
}
