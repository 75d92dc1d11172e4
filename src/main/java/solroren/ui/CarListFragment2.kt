/*
 * Shows the cars held by SolrorenViewModel in a single-choice list and either returns the tapped
 * car to the controller as Intent extras or opens CarScanFragment to add a new car. The list is
 * filled once from the LiveData's current value when the view is created. Because it is not
 * observed, later changes to that LiveData do not reach this screen until the view is recreated.
 * Save reads the selection from the adapter attached to the RecyclerView, and pressing it with no
 * row selected does nothing.
 */
package solroren.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import pl.lorletix.features.solroren.R

/**
 * Lists the cars from the activity-scoped SolrorenViewModel. Save returns the chosen car with the
 * same extra keys CarAddFragment uses.
 */
internal class CarListFragment2 : BaseSolrorenFragment() {
    private val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    private fun onSaveClicked(view: View) {
        // The cast holds because onViewCreated attaches a CarListAdapter to this RecyclerView
        // before it sets the button listener.
        val adapter =
            (requireView().findViewById<RecyclerView>(R.id.carlistRecyclerView).adapter as CarListAdapter)
        val selectedItem = adapter.getSelectedItem()

        if (selectedItem != null) {
            val intent = Intent().apply {
                putExtra("brand", selectedItem.car.carBrand)
                putExtra("model", selectedItem.car.carModel)
                putExtra("number", selectedItem.car.vehicleRegistration)

            }
            controller.startIntent(intent)
            // The analytics event fires only when a car was selected and its Intent was handed to
            // the controller.
            EventBus.postEvent(
                AnalyticsEvent(
                    EventParamsBuilder(AnalyticsAction.SOLROREN_CARLIST_SAVE.actionId),
                    AnalyticsAction.SOLROREN_ANALYTICS_SEND
                )
            )
        }
    }

    private fun onAddNewClicked(view: View) {
        // Replaces this screen with a fresh CarScanFragment.
        controller.replaceFragment(CarScanFragment())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_carlist, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_caradd)

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.carlistRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val adapter = CarListAdapter()
        // A null LiveData value or a null car list gives an empty list. Items are set before the
        // adapter is attached, so no change notification is needed.
        adapter.setItems(
            viewModel.solrorenLiveData.value?.cars?.map { CarListAdapter.InternalItem(it) }
                .orEmpty()
        )
        controller.showLoading()
        recyclerView.adapter = adapter

        requireView().findViewById<Button>(R.id.btnSave).setOnClickListener { onSaveClicked(it) }
        requireView().findViewById<Button>(R.id.btnAddNew).setOnClickListener { onAddNewClicked(it) }
        // Posts one analytics event every time onViewCreated runs.
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_CARLIST.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }
}
