/*
 * Shows the common error screen. onCreateView inflates fragment_insurance_common_error, and
 * onViewCreated wires three buttons to three providers sent to the inherited viewModel. Retry
 * sends a new VehicleSelectedEvent, contact sends DismissEvent, and the another-car button sends
 * RefreshEvent.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.InsuranceCommonErrorBinding as FragmentInsuranceCommonErrorBinding
import insurance.kiosk.base.BaseKioskFragment

@Keep
class InsuranceErrorFragment : BaseKioskFragment() {

    /**
     * Built from the fragment's view by InsuranceErrorBindingFunction, so it is read only once the
     * view exists.
     */
    val binding: FragmentInsuranceCommonErrorBinding by fragmentViewBinding(InsuranceErrorBindingFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_insurance_common_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // run makes the binding the receiver, so the three button fields are reached without a
        // binding prefix.
        binding.run {
            errorButton.setOnClickListener { viewModel.setEvent(InsuranceErrorRetryStateProvider) }
            contactButton.setOnClickListener { viewModel.setEvent(InsuranceErrorSupportStateProvider) }
            calculateOffersForAnotherCar.setOnClickListener { viewModel.setEvent(InsuranceErrorHomeStateProvider) }
        }
    }

    companion object {
        /**
         * An empty bundle keeps arguments non-null, as in the other status fragments.
         */
        fun newInstance(): InsuranceErrorFragment = InsuranceErrorFragment().apply {
            arguments = Bundle().apply { }
        }
    }

}
