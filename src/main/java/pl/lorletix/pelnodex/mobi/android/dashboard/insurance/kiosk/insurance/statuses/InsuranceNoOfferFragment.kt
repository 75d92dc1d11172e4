/*
 * Shows the no-offer screen. onCreateView inflates fragment_insurance_no_offer, and onViewCreated
 * wires the calculate button to send InsuranceNoOfferStateProvider to the viewModel inherited from
 * BaseKioskFragment. It mirrors CountInsuranceFragment, and its button yields the same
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
import app.dashboard.binding.InsuranceNoOfferBinding as FragmentInsuranceNoOfferBinding
import insurance.kiosk.base.BaseKioskFragment

@Keep
class InsuranceNoOfferFragment : BaseKioskFragment() {

    /**
     * Built from the fragment's view by InsuranceNoOfferBindingFunction, so it is read only in
     * onViewCreated, after the view exists.
     */
    val binding: FragmentInsuranceNoOfferBinding by fragmentViewBinding(InsuranceNoOfferBindingFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_insurance_no_offer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.calculateButton.setOnClickListener {
            viewModel.setEvent(InsuranceNoOfferStateProvider)
        }
    }

    companion object {
        /**
         * An empty arguments bundle keeps arguments non-null across recreation.
         */
        fun newInstance(): InsuranceNoOfferFragment = InsuranceNoOfferFragment().apply {
            arguments = Bundle().apply { }
        }
    }

}
