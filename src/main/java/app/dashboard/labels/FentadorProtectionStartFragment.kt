/*
 * Lets the user pick the date protection starts, kept in viewModel.expiryDate. On the first visit,
 * or when there is no offer, that date is set to now plus 24 hours. Otherwise the offer's start
 * date is used, raised to at least now plus 24 hours. Confirming writes the date into the offer
 * and calls updateOffer. A date more than 30 days ahead goes to TOO_EARLY; otherwise dateValid is
 * set, and the next offer emission moves on to SUMMARY or OWNER.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.dashboard.binding.FentadorProtectionStartBinding
import app.device.DateFormats
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import java.util.Date
import java.util.GregorianCalendar

class FentadorProtectionStartFragment : BaseOfferFragment(R.layout.fragment_fentador_protection_start) {

    companion object {
        fun create() = FentadorProtectionStartFragment()
    }

    private val binding by fragmentViewBinding(FentadorProtectionStartBinding::bind)

    /**
     * Copied from offer.recalculate when the view is created; it decides whether navigateNext goes
     * to SUMMARY or OWNER.
     */
    private var isOwner = false
    private var dateValid = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isOwner = viewModel.offer.value?.recalculate ?: false

        setupClickListeners()

        // Registered before the date is set below, so the initial date is shown straight away.
        viewModel.expiryDate.observe(viewLifecycleOwner, Observer { it ->
            showExpiryDate(it)
        })

        // Now plus 86 400 000 ms, i.e. exactly 24 hours from this moment, not the next midnight.
        val dateTomorrow = Date().time + 24 * 60 * 60 * 1000L

        if (viewModel.isFirstVisit) {
            viewModel.expiryDate.value = dateTomorrow
            viewModel.isFirstVisit = false
        } else {
            val offer = viewModel.offer.value
            if (offer == null) {
                viewModel.expiryDate.value = dateTomorrow
            } else {
                val startDate = offer.startProtectionDate
                // A saved start date in the past, or less than 24 hours ahead, is replaced by now
                // plus 24 hours.
                if (startDate < dateTomorrow) viewModel.expiryDate.value = dateTomorrow else viewModel.expiryDate.value = startDate
            }
        }

        // dateValid is false at view creation, so the first delivery of the current offer does not
        // navigate.
        viewModel.offer.observe(viewLifecycleOwner, Observer {
            onPolicyUpdated(it)
        })
    }

    private fun showExpiryDate(date: Long?) {
        binding.dateText.text = DateFormats.dotDateFormat.format(date)
    }

    private fun setupClickListeners() {
        binding.datePickerEditText.setOnClickListener(this::onCalendarClick)
        binding.calendarIcon.setOnClickListener(this::onCalendarHintClick)
        binding.next.setOnClickListener(this::onConfirmDateClick)
    }

    private fun onCalendarClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = CalendarDialogFragment()
        dialog.show(childFragmentManager, "CalendarDialog")
    }

    /**
     *  Shows the calendar dialog from the calendar icon
     */
    private fun onCalendarHintClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val dialog = CalendarDialogFragment()
        dialog.show(childFragmentManager, "Calendar Dialog")
    }

    private fun onConfirmDateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        viewModel.offer.value?.let {
            // The date is stored in the offer before the 30-day check, so a too-early date is
            // saved as well; a missing date becomes 0L.
            it.startProtectionDate = viewModel.expiryDate.value ?: 0L
            viewModel.updateOffer(it)
        }

        // 30 × 24 × 3 600 000 = 2 592 000 000 ms. The !! relies on expiryDate having been set,
        // which onViewCreated does on every path.
        if (GregorianCalendar().timeInMillis + 30L * 24L * 3600000L < viewModel.expiryDate.value!!) {
            viewModel.step.value = PurchaseStep.TOO_EARLY
        } else {
            // Navigation waits for the offer emission handled in onPolicyUpdated instead of
            // happening here.
            dateValid = true
        }
    }

    private fun navigateNext() {
        if (isOwner) {
            viewModel.step.value = PurchaseStep.SUMMARY
            viewModel.offer.value?.let {
                // Cleared after the step is set, on the same offer instance that was read.
                it.recalculate = false
            }
        } else {
            viewModel.step.value = PurchaseStep.OWNER
        }
    }

    // Moves on once the offer is updated after a confirmed date
    private fun onPolicyUpdated(@Suppress("UNUSED_PARAMETER") offer: Offer) {
        if (dateValid) {
            navigateNext()
        }
    }

    override val screenId = 4300L
}
