/*
 * Ends the purchase flow and lets the user retry payment, check its status, or close the activity.
 * The buttons call into the shared offer view model. The screen returns to the payment step
 * whenever paymentUrl receives a non-null value.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import app.dashboard.binding.FentadorCongratsBinding
import app.insurance.purchase.PurchaseStep
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorCongratsFragment : BaseOfferFragment(R.layout.fragment_fentador_congrats) {

    private val binding by fragmentViewBinding(FentadorCongratsBinding::bind)

    companion object CongratsFactory {
        fun create(): FentadorCongratsFragment {
            return FentadorCongratsFragment()
        }
    }

    override val screenId: Long = 4800

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared before observing because LiveData delivers its current value on observe; a URL
        // left from an earlier payment would otherwise send the user straight back to the payment
        // step.
        offerViewModel.paymentUrl.value = null
        offerViewModel.paymentUrl.observe(viewLifecycleOwner, ::onPaymentStatusChanged)

        binding.repeatPayment.setOnClickListener(::onContinueClicked)
        binding.checkStatus.setOnClickListener(::onPrimaryActionClicked)
        binding.returnMainScreen.setOnClickListener(::onCloseClicked)
    }

    private fun onContinueClicked(_view: View) {
        offerViewModel.requestPayment()
    }

    // Any new payment status sends the user back to the payment step.
    private fun onPaymentStatusChanged(status: String?) {
        if (status != null) {
            offerViewModel.step.value = PurchaseStep.PAYMENT
        }
    }

    private fun onCloseClicked(_view: View) {
        requireActivity().finish()
    }

    private fun onPrimaryActionClicked(_view: View) {
        offerViewModel.checkPayment()
    }
}
