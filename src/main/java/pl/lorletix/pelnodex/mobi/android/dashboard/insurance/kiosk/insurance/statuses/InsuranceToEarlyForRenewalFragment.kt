/*
 * Shows the kiosk screen for a policy that cannot be renewed yet, whose calculate button sends a
 * RefreshEvent to the view model inherited from BaseKioskFragment. onCreateView inflates the
 * layout, and the binding wraps that view afterwards.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.InsuranceEarlyRenewalBinding as FragmentInsuranceToEarlyForRenewalBinding
import app.insurance.kiosk.viewmodel.InsuranceViewModel
import insurance.kiosk.base.BaseKioskFragment

@Keep
class InsuranceToEarlyForRenewalFragment : BaseKioskFragment() {

    /**
     * Binds an already inflated view, so it relies on onCreateView inflating the matching layout
     * and is usable only from onViewCreated onward.
     */
    val binding by fragmentViewBinding(FragmentInsuranceToEarlyForRenewalBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_insurance_to_early_for_renewal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.calculateButton.setOnClickListener {
            viewModel.setEvent { InsuranceViewModel.UiEvent.RefreshEvent }
        }
    }

    companion object {
        fun createInstance(): InsuranceToEarlyForRenewalFragment {
            val fragment = InsuranceToEarlyForRenewalFragment()
            // Attaches an empty argument bundle, so arguments is never null for instances built
            // here.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
