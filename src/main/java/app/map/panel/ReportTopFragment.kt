/*
 * Hosts a child fragment in R.id.container for ObdMainPresenter, which uses this fragment as its
 * view. The presenter is initialized in onStart and uninitialized in onStop. In between, it can
 * swap the child, read it and ask it to refresh.
 */
package app.map.panel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.obd.presenter4.ObdContracts
import app.obd.presenter4.ObdMainPresenter
import app.obd.presenter4.ObdRefreshable
import pl.lorletix.pelnodex.mobi.android.core.R

class ReportTopFragment : Fragment(), ObdContracts.ObdView {

    private val reportPresenter = ObdMainPresenter(this)
    private val mainHandler = Handler(Looper.getMainLooper())


    override fun showFragment(fragment: Fragment) {
        // The transaction is posted to the main looper, so it runs on the UI thread after the
        // current message, whichever thread calls it.
        mainHandler.post {
            childFragmentManager
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .setCustomAnimations(R.anim.fade_in_delayed, R.anim.fade_out)
                    .commit()
        }
    }

    override fun getFragment(): Fragment =
            childFragmentManager.findFragmentById(R.id.container)!!

    override fun refresh() {
        (getFragment() as? ObdRefreshable)?.refresh()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report_top, container, false)
    }

    override fun onStart() {
        super.onStart()
        reportPresenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        reportPresenter.uninitialize()
    }

    companion object {

        fun newInstance(): ReportTopFragment {
            // The arguments bundle is attached but left empty.
            val bundle = Bundle()
            val fragment = ReportTopFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
