/*
 * Shows a ticket purchase summary for a drive and gates the purchase behind a terms checkbox. When
 * the view is created it clears and then observes the shared view model's purchases list and calls
 * processTicket; each non-null list is bound into the summary fields. Navigation happens only by
 * writing a TicketScreen value to the shared status, whether from the buttons, the prepayment
 * dialog callback or resetSection. A zero price turns the buy button into a close button that
 * leads to the highway list.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.CompoundButton
import app.device.DateFormats
import app.gps.model.HighwayDriveDetails
import app.roadservice.model.HighwayOperator
import app.roadservice.model.PrePaymentStatus
import app.talrafen.TicketScreen
import pl.lorletix.libraries.utils.kotlin.setVisible

public class CydaDexPaymentFragment : BaseTicketFragment(), PrepaymentStatusDialog.PrepaymentStatusListener {
    // Ticket validity period: 48 hours
    private val validityWindowMillis = 48 * 60 * 60 * 1000L

    /**
     * A prepayment state other than PRE_PAYMENT_OK opens the status dialog, but binding still goes
     * on. Nothing is bound unless some interval has the ETOLL operator, and the first such
     * interval supplies the gates and warning text.
     */
    private fun bindDriveIntervals(driveIntervals: List<HighwayDriveDetails>) {
        if (sharedViewModel.prePaymentState != PrePaymentStatus.PRE_PAYMENT_OK) {
            PrepaymentStatusDialog(sharedViewModel.prePaymentState, this).show(childFragmentManager, "PrePaymentStatusDialog")
        }
        val tollInterval = driveIntervals.firstOrNull { it.operator == HighwayOperator.ETOLL }
        if (tollInterval != null) {
            // Sums duration over every interval, not only the ETOLL one, with null counted as 0;
            // for example, 1500 gives "1,50".
            val distanceMeters = driveIntervals.sumOf { it.duration ?: 0 }
            val distanceKm = String.format("%.2f", distanceMeters / 1000f).replace(".", ",")
            // A total that rounds to zero shows the plain route label without a length.
            if (distanceKm == "0,00") {
                binding.routeLength.text = getString(pl.lorletix.features.talrafen.R.string.route)
            } else {
                binding.routeLength.text = getString(pl.lorletix.features.talrafen.R.string.route_length, distanceKm)
            }
            // first throws if no vehicle's nodeId matches, so the vehicles list must already hold
            // both ids.
            binding.startGate.text = sharedViewModel.vehicles.first { it.nodeId == tollInterval.startTime }.nodeName
            binding.endGate.text = sharedViewModel.vehicles.first { it.nodeId == tollInterval.endTime }.nodeName
            sharedViewModel.selectedTicket?.ticketCode?.let { ticketCode ->
                binding.validFrom.text = ticketCode
                // The end of validity is the ticketCode parsed with dateTimeFormat plus the
                // window, formatted back with the same format.
                binding.validTo.text = DateFormats.dateTimeFormat.format(DateFormats.dateTimeFormat.parse(ticketCode)?.let { it.time + validityWindowMillis })
            }
            binding.category.text = sharedViewModel.selectedTicket?.vin
            binding.country.text = sharedViewModel.selectedTicket?.reference
            binding.registrationNumber.text = sharedViewModel.selectedTicket?.comment
            val priceValue = driveIntervals.sumOf { it.vehicleClass ?: 0 }
            // Cents to a comma-decimal string: 1250 gives "12,50", while 1200 gives "12,00" and is
            // trimmed to "12" below.
            var price = String.format("%.2f", priceValue / 100f).replace(".", ",")
            // Whole amounts are shown without the ",00" fraction
            if (price.takeLast(2) == "00") {
                price = price.dropLast(3)
            }
            binding.price.text = getString(pl.lorletix.features.talrafen.R.string.price, price)
            // A free route hides the terms and replaces the pay listener, so the enabled button
            // leads to the highway list instead.
            if (price == "0") {
                binding.termsCheckBoxContainer.setVisible(false)
                binding.lowerButton.text = getString(pl.lorletix.features.talrafen.R.string.close_text)
                binding.lowerButton.setOnClickListener { onHighwayListClicked(it) }
                binding.lowerButton.isEnabled = true
                sharedViewModel.message.value = getString(pl.lorletix.features.talrafen.R.string.free_section_title)
            }
            // The warning is only ever shown here and never hidden, so a blank name leaves the
            // container as it was.
            if (!tollInterval.highwayName.isNullOrBlank()) {
                binding.warningText.text = tollInterval.highwayName
                binding.warningContainer.setVisible(true)
            }
        }
    }

    private fun onHighwayListClicked(view: View) {
        sharedViewModel.status.value = TicketScreen.HIGHWAY_LIST
    }

    /**
     * Null updates are skipped, including the null that onViewCreated sets before observing.
     */
    private fun onIntervalsChanged(driveIntervals: List<HighwayDriveDetails>?) {
        driveIntervals?.let { bindDriveIntervals(it) }
    }

    private fun onPayClicked(view: View) {
        sharedViewModel.status.value = TicketScreen.TICKET_PAYMENT
    }

    /**
     * The buy button is enabled only while the terms box is checked.
     */
    private fun onTermsCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.lowerButton.isEnabled = isChecked
    }

    /**
     * Confirming the prepayment dialog sends the flow back to the ticket form.
     */
    public override fun onConfirmed() {
        sharedViewModel.status.value = TicketScreen.TICKET_FORM
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.higherButton.setVisible(false)
        binding.lowerButton.text = getString(pl.lorletix.features.talrafen.R.string.buy_e_ticket)
        binding.ticketNumber.setVisible(false)
        binding.statusContainer.setVisible(false)
        binding.termsCheckBoxContainer.setVisible(true)
        // Purchases are cleared before observing so that an earlier list is not bound;
        // processTicket runs after the observer is attached so its result arrives here.
        sharedViewModel.purchases.value = null
        sharedViewModel.purchases.observe(viewLifecycleOwner) { onIntervalsChanged(it) }
        sharedViewModel.processTicket()
        binding.lowerButton.isEnabled = false
        binding.lowerButton.setOnClickListener { onPayClicked(it) }
        // FROM_HTML_MODE_LEGACY needs API 24; older devices use the one-argument overload.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            binding.termsText.text = Html.fromHtml(getString(pl.lorletix.features.talrafen.R.string.talrafen_accept_terms), Html.FROM_HTML_MODE_LEGACY)
        } else {
            binding.termsText.text = Html.fromHtml(getString(pl.lorletix.features.talrafen.R.string.talrafen_accept_terms))
        }
        // Lets links in the terms text respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        binding.termsCheckBox.setOnCheckedChangeListener { buttonView, isChecked -> onTermsCheckedChanged(buttonView, isChecked) }
        binding.buyAgainButton.setVisible(false)
    }

    public override fun resetSection() {
        sharedViewModel.status.value = TicketScreen.TICKET_FORM
    }

    public override fun provideAnalyticsId(): Int = 605

    public companion object {
        public fun newInstance(): CydaDexPaymentFragment = CydaDexPaymentFragment()
    }
}
