/*
 * Base for offer screens that inflates the given layout and exposes the activity's shared
 * FentadorViewModel. Once the view exists, it posts an InsuranceEventBuilder to EventBus with the
 * subclass's screenId and the vehicle's id and registration number.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.VehicleIdentity
import app.events2.EventBus
import app.insurance.fentador.viewmodel.FentadorViewModel

abstract class BaseOfferFragment(@LayoutRes layout: Int) : Fragment(layout) {
    /**
     * Scoped to the activity, so every offer fragment and the calendar dialog share one
     * FentadorViewModel.
     */
    protected val viewModel by createViewModelLazy(FentadorViewModel::class, { requireActivity().viewModelStore }, factoryProducer = { requireActivity().defaultViewModelProviderFactory })

    /**
     * A subclass returns -1 to skip the analytics event in onViewCreated.
     */
    abstract val screenId: Long

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no offer has loaded yet, the registration number is null, but the event is still
        // posted.
        if (screenId != -1L) {
            EventBus.postEvent(
                InsuranceEventBuilder(
                    viewId = screenId,
                    vehicle = VehicleIdentity(
                        offerViewModel.vehicleId,
                        offerViewModel.offer.value?.vehicle?.registrationNumber
                    )
                )
            )
        }
    }

    val offerViewModel: FentadorViewModel get() = viewModel
}
