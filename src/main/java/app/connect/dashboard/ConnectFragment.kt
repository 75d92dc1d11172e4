/*
 * Shows the connect dashboard: it loads vehicle state through its view model and picks one of two
 * child fragments by whether the vehicle is owned. The device added and device removed callbacks
 * open the steps flow from the host activity. Each call passes the state and a target screen name.
 * The window shown and window hidden callbacks toggle the host's progress overlay, so the host
 * must be a BaseActivity. Network errors from the view model appear as a snackbar.
 */
package app.connect.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.action2.FeaturesProvider
import app.addcar.AnalyticsEvent
import app.callback.ConnectionListener
import app.callback.ScreenStateListener
import app.dashboard.profile.VehicleState
import app.messages.showSnackbar
import app.ui.widgets.BaseActivity
import androidx.lifecycle.ViewModelProviders
import pl.lorletix.features.connectui.R
import pl.lorletix.features.connectui.dashboard.connect.ConnectStartFragment
import pl.lorletix.features.connectui.dashboard.connected.ConnectStartedFragment
import x.c.e.b.connect.ConnectAction

class ConnectFragment : Fragment(), ConnectionListener, ScreenStateListener {

    /**
     * Lazy, so the provider is first queried in onCreate, once the fragment exists.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(ConnectViewModel::class.java) }

    /**
     * commitAllowingStateLoss avoids a crash when data arrives after the state was saved, but then
     * the swap is lost on restore.
     */
    private fun showStartedFragment(connectModel: VehicleState) {
        childFragmentManager.beginTransaction()
            .replace(R.id.connect_frame, ConnectStartedFragment.newInstance(connectModel), "PELNODEX CONNECT STARTED").commitAllowingStateLoss()
    }

    private fun showStartFragment(connectModel: VehicleState) {
        childFragmentManager.beginTransaction()
            .replace(R.id.connect_frame, ConnectStartFragment.newInstance(connectModel), "PELNODEX CONNECT START").commitAllowingStateLoss()
    }

    override fun onWindowHidden() {
        (requireActivity() as BaseActivity).showProgress(false)
    }

    /**
     * activity!! throws if the fragment is detached when this callback arrives; the same holds for
     * notifyDeviceRemoved.
     */
    override fun notifyDeviceAdded(connectModel: VehicleState) {
        val intent = FeaturesProvider.mapFeature.createStepsIntent(activity!!)
        intent.putExtra("GO_TO_FRAGMENT", "STEP_ONE_FRAGMENT")
        intent.putExtra("CONNECT_MODEL", connectModel)
        activity?.startActivityForResult(intent, ConnectAction.REQUEST_CODE_STEPS)
    }

    override fun notifyDeviceRemoved(connectModel: VehicleState) {
        val intent = FeaturesProvider.mapFeature.createStepsIntent(activity!!)
        intent.putExtra("GO_TO_FRAGMENT", "NoCar")
        intent.putExtra("CONNECT_MODEL", connectModel)
        activity?.startActivityForResult(intent, ConnectAction.REQUEST_CODE_STEPS)
    }

    /**
     * This cast throws if the host is not a BaseActivity.
     */
    override fun onWindowShown() {
        val uiComponents = activity as BaseActivity
        uiComponents.showProgress(true)
        uiComponents.setProgressText(getString(R.string.user_info_statistics_obd_text))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_connect, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsEvent.newBuilder(4301).send()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null value is the initial state before the request answers, so no child is shown until
        // data arrives. Each later value replaces the child again.
        viewModel.modelData.observeValue(this) { data ->
            data ?: return@observeValue
            if (data.isOwned) {
                showStartedFragment(data)
            } else {
                showStartFragment(data)
            }
        }
        viewModel.errorEvents.observe(this) {
            // Error events can arrive while the fragment is detached; then no snackbar is shown.
            val activity = activity ?: return@observe
            activity.showSnackbar(R.string.account_network_error)
        }
    }

    companion object {

        const val TAG = "ConnectFragment"

        fun newInstance(): ConnectFragment {
            val args = Bundle()
            val fragment = ConnectFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
