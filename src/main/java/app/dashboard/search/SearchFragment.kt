/*
 * Runs the geocode search screen inside the dashboard host. On attach the host is cast to
 * NotificationNavigator, which is required, and it is also kept as PanelCallbacks if it implements
 * that. Several lifecycle steps then drive the host: onActivityCreated calls replaceFragment,
 * onStart sets loading in portrait only and calls showDetailsView, onViewCreated hides and
 * collapses the panel, and onDestroy calls showFragment. The DashboardStateListener touch and
 * panel callbacks do nothing here.
 */
package app.dashboard.search

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import app.dashboard.channels.DashboardStateListener
import app.dashboard.mvp.NotificationNavigator as DashboardDrawerController
import app.dashboard.view.panel.PanelCallbacks
import app.dashboard.view.panel.PanelState
import geocode.search.ui2.GeocodeSearchFragment

class SearchFragment : GeocodeSearchFragment(), DashboardStateListener {

    private lateinit var dashboardFragmentController: DashboardDrawerController
    private var listener: PanelCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PanelCallbacks) listener = context

        // This is an unchecked cast, so a host that does not implement NotificationNavigator
        // throws here on attach.
        dashboardFragmentController = context as DashboardDrawerController
    }

    override fun onStart() {
        super.onStart()
        // Loading is turned on only in portrait. Landscape skips it and goes straight to
        // showDetailsView.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) dashboardFragmentController.setLoading(true)
        dashboardFragmentController.showDetailsView(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dashboardFragmentController.replaceFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener?.setPanelVisible(false)
        listener?.setExpanded(false)
    }

    override fun onDetach() {
        super.onDetach()
        // Only the panel listener is cleared. The controller stays set because onDestroy, which
        // runs before onDetach, still uses it.
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        dashboardFragmentController.showFragment(this)
    }

    override fun onTouch(ev: MotionEvent) {
    }

    override fun onPanelStateChanged(expandState: PanelState) {
    }

    /**
     * Returns false on every call.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    companion object FACTORY {

        private const val VOICE_FLAG_KEY = "voice_flag"
        const val SEARCH_FRAGMENT_TAG = "SEARCH_FRAGMENT"

        fun newInstance(startVoiceRecognition: Boolean): SearchFragment {
            val fragment = SearchFragment()
            val args = Bundle()
            // The voice-recognition choice is stored only as an argument under VOICE_FLAG_KEY.
            args.putBoolean(VOICE_FLAG_KEY, startVoiceRecognition)
            fragment.arguments = args
            return fragment
        }
    }
}
