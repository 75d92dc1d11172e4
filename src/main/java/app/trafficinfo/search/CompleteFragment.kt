/*
 * Shows the closing screen of the flow, whose close button tells the activity-scoped view model to
 * move to the next step.
 */
package app.trafficinfo.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import app.trafficinfo.state.TrafficInfoViewModel2
import pl.lorletix.features.dashboard_trafficinfo.R

class CompleteFragment: BaseFragment() {

    /**
     * The provider is scoped to the activity, so this is the same instance the other screens use.
     * Because it is lazy, it is first fetched in the click handler, after the fragment is
     * attached.
     */
    private val viewModel: TrafficInfoViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(TrafficInfoViewModel2::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_complete, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button only advances the shared flow, and goNext decides which screen follows.
        val closeBtn = requireView().findViewById<Button>(R.id.closeBtn)
        closeBtn.setOnClickListener {
            viewModel.goNext()
        }
    }
}
