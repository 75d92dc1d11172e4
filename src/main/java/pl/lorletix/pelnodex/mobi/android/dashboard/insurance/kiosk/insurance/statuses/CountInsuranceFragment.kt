/*
 * Shows the count-insurance screen of the kiosk flow. onCreateView inflates
 * fragment_count_insurance, and onViewCreated then wires the calculate button to send
 * CountInsuranceStateProvider to the viewModel inherited from BaseKioskFragment.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.FragmentCountInsuranceBinding
import insurance.kiosk.base.BaseKioskFragment

@Keep
class CountInsuranceFragment : BaseKioskFragment() {

    /**
     * Built from this fragment's view by CountInsuranceBindingFunction, so it is read only after
     * onCreateView has returned a view, as onViewCreated does.
     */
    val binding: FragmentCountInsuranceBinding by fragmentViewBinding(CountInsuranceBindingFunction)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_count_insurance, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.calculateButton.setOnClickListener {
            // Passes the provider object rather than its result; invoking it yields
            // InsuranceViewModel.UiEvent.RefreshEvent.
            viewModel.setEvent(CountInsuranceStateProvider)
        }
    }

    companion object {
        fun newInstance(): CountInsuranceFragment = CountInsuranceFragment().apply {
            // An empty bundle still makes arguments non-null, including after the fragment is
            // recreated.
            arguments = Bundle().apply { }
        }
    }

}
