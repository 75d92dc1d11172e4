/*
 * Lets the user choose between a one-time payment and two half-year installments for the current
 * offer. Each offer emission fills in prices and dates and restores the stored choice. Taps on
 * either card only restyle the cards and remember the choice locally. Confirming writes the choice
 * into the offer through updateOffer and sets confirmedChange, so the next offer emission returns
 * the flow to the summary step. When the offer's price differs from the last price kept on the
 * view model, a price-change dialog is shown and the new price is stored.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.dashboard.binding.FooterBlock as FentadorPaymentMethodBinding
import app.device.DateFormats
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.util2.fragmentViewBinding
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class FentadorPaymentMethodFragment : BaseOfferFragment(R.layout.fragment_fentador_payment_method) {

    companion object {
        fun create() = FentadorPaymentMethodFragment()
    }

    enum class PaymentMethodType {
        ONE_TIME, INSTALLMENTS
    }

    private val binding by fragmentViewBinding(FentadorPaymentMethodBinding::bind)

    /**
     * Local selection, written into the offer only in onConfirmClick; it is overwritten from
     * offer.selectedHalfYearPayment on every offer emission that carries installment amounts.
     */
    private var paymentMethod = PaymentMethodType.ONE_TIME

    /**
     * Once true, every later offer emission sends the flow back to SUMMARY.
     */
    private var confirmedChange = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers the current offer as soon as the observer becomes active, so the
        // screen fills without waiting for a new update.
        viewModel.offer.observe(viewLifecycleOwner, Observer {
            onPaymentDataLoaded(it)
        })

        binding.oneTimeContainer.setOnClickListener(this::onOneTimeClick)
        binding.installmentsContainer.setOnClickListener(this::onInstallmentsClick)

        binding.next.setOnClickListener(this::onConfirmClick)
    }

    private fun onOneTimeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        selectPaymentMethod(PaymentMethodType.ONE_TIME)
    }

    private fun onInstallmentsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        selectPaymentMethod(PaymentMethodType.INSTALLMENTS)
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        confirmedChange = true
        // The offer object is changed in place and then passed to updateOffer; with no offer,
        // confirming only sets the flag.
        viewModel.offer.value?.let {
            it.selectedHalfYearPayment = paymentMethod == PaymentMethodType.INSTALLMENTS
            viewModel.updateOffer(it)
        }
    }

    /**
     * Only the selected card gets the banner background and the selected radio oval; the other
     * card gets the plain stroke drawables.
     */
    private fun selectPaymentMethod(method: PaymentMethodType) {
        paymentMethod = method
        when (method) {
            PaymentMethodType.INSTALLMENTS -> {
                binding.oneTimeSelectedDot.setVisible(false)
                binding.installmentSelectedDot.setVisible(true)

                binding.installmentsContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fentador_banner)
                binding.instalmentsRadioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_white_stroke_selected)

                binding.oneTimeContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_radius_8dp_stroke_mono)
                binding.oneTimeRadioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_white_stroke)
            }
            PaymentMethodType.ONE_TIME -> {
                binding.oneTimeSelectedDot.setVisible(true)
                binding.installmentSelectedDot.setVisible(false)

                binding.oneTimeContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_fentador_banner)
                binding.oneTimeRadioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_white_stroke_selected)

                binding.installmentsContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_radius_8dp_stroke_mono)
                binding.instalmentsRadioButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.oval_white_stroke)
            }
        }

    }

    private fun onPaymentDataLoaded(offer: Offer) {

        //Start check if price has changed after payment method change

        //1) After a confirmed method change go back to the summary
        if (confirmedChange) {
            // The view model's offer must be non-null here, or the !! throws; the method does not
            // return after this, so the fields below are still filled.
            viewModel.offer.value!!.recalculate = false
            viewModel.step.value = PurchaseStep.SUMMARY
        }

        //2) Check if price has changed and open price change info dialog
        if (offer.price.halfYearFrequency.isNotEmpty()) {
            binding.oneTimePrice.text = getString(R.string.pln_with_value, (offer.price.price / 100).toString())
            binding.oneTimeDate.text = DateFormats.dotDateFormat.format(offer.price.paymentDate)

            // Instalment amounts are in hundredths and keep their cents, e.g.
            // 12399 shows as 123.99.
            binding.instalmentsPrice.text = getString(R.string.pln_with_value, "%.2f".format(offer.price.halfYearFrequency[0] / 100.0))
            // At least two half-year payment dates are required, because indexes 0 and 1 are read
            // without a check.
            binding.instalmentsPaymentDate.text = DateFormats.dotDateFormat.format(offer.price.halfYearPaymentDates[0])
            binding.instalmentsPaymentSecondDate.text = DateFormats.dotDateFormat.format(offer.price.halfYearPaymentDates[1])

            binding.instalmentsTotalPrice.text = getString(R.string.pln_total, (offer.price.halfYearFrequency.sum() / 100).toString())

            // Restores the choice stored in the offer, replacing any tap that was not confirmed.
            paymentMethod = if (offer.selectedHalfYearPayment) PaymentMethodType.INSTALLMENTS else PaymentMethodType.ONE_TIME
            selectPaymentMethod(paymentMethod)

            // Storing the new price before the dialog opens keeps later emissions with the same
            // price from showing it again.
            if (viewModel.price != viewModel.offer.value?.price?.price) {
                viewModel.priceChangeInfoShown = true
                viewModel.dialogTitle = null
                viewModel.dialogMessage = R.string.data_changed_price_change
                viewModel.price = viewModel.offer.value?.price?.price
                PriceInfoDialog().show(childFragmentManager, "PriceCanChangeDialog")
            }
        }
    }

    override val screenId = 4600L
}
