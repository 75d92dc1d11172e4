/*
 * A welcome screen whose close button marks it accepted, navigates back and asks the view model
 * for all services. Once accepted is set, the next status emission clears the back stack, replaces
 * the content with the start screen and shows loading. The view model is scoped to the activity,
 * so other fragments of that activity share it.
 */
package solroren.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.solroren.BaseSolrorenFragment
import app.login.oauth.SolrorenViewModel
import app.torbevio.ServiceStatusResponse
import pl.lorletix.features.solroren.R

class WelcomeFragment : BaseSolrorenFragment() {

    /**
     * Lazy and activity-scoped, so it is created on first use, which must happen while the
     * fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java) }

    // Set once the user closes the welcome screen; the next status update then opens the start screen.
    private var accepted: Boolean = false
    private fun requestClose() {
        accepted = true
        controller.navigateBack()
        // accepted is already set when this request goes out, so the status update it produces
        // leads to the start screen.
        viewModel.requestAllServices()
    }

    private fun onStateChanged(status: ServiceStatusResponse) {
        // Emissions that arrive before the user closes the screen are ignored, including the value
        // LiveData replays when observation starts. The status content is not read.
        if (accepted) {
            controller.clearPopback()
            controller.replaceFragment(SolrorenStartFragment(), false)
            controller.showLoading()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        controller.showTitleRes(R.string.solroren_feature_name)

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        viewModel.solrorenLiveData.observe(viewLifecycleOwner) { status ->
            onStateChanged(status)
        }

        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            requestClose()
        }
    }
}
