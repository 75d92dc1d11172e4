/*
 * Shows the details of the ticket in sharedViewModel.selectedTicket and lets the user return it,
 * download its receipt or buy another. onViewCreated fills the views and wires the buttons.
 * applyTicketStatus then styles the screen for each status; for a ticket awaiting payment it
 * starts a 3000 ms timer job that asks the view model to reload the ticket, and cancels it once
 * another status arrives or the fragment is destroyed. Returning goes through
 * ReturnDialogFragment: resetSection shows the confirmation, onReturnRequested calls returnTicket,
 * and the result arriving in ticketInfoLiveData opens a success or error dialog.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import app.talrafen.TicketScreen
import app.roadservice.model.ResponseStatus2
import app.roadservice.model.TicketStatus
import app.roadservice.model.VehicleType2
import app.device.DateFormats
import app.coroutine.lifecycle.timerJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.features.highwaytickets.R
import pl.lorletix.libraries.actions.utils.PDFDownloader
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible

class ReturnTicketFragment : BaseTicketFragment(), ReturnDialogFragment.ReturnDialogCallback {

    /**
     * Handle of the reload timer; a new one is created only when this one is not active, so at
     * most one runs at a time.
     */
    private var refreshJob: Job? = null
    /**
     * dialogText gets the return label only for a PAID_TICKET selection; any other or missing
     * ticket clears it.
     */
    private fun updateReturnMessage() {
        val ticket = sharedViewModel.selectedTicket
        if (ticket == null || ticket.status != TicketStatus.PAID_TICKET) {
            sharedViewModel.dialogText.value = ""
        } else {
            sharedViewModel.dialogText.value = getString(R.string.return_ticket)
        }
    }

    private fun bindBuyAgainButton() {
        binding.buyAgainButton.text = getString(R.string.buy_return_ticket)
        // Used for ACTIVE and PAID tickets: prepares the selected ticket as the next purchase with
        // the route reversed and opens the ticket form.
        binding.buyAgainButton.setOnClickListener {
            sharedViewModel.selectedTicket?.apply {
                sharedViewModel.pendingTicket = this
                sharedViewModel.pendingTicket?.ticketCode = null
                sharedViewModel.pendingTicket?.validFrom = null
                // The return ticket covers the same route with start and end swapped
                val startId = timestamp
                val startPoint = description
                sharedViewModel.pendingTicket?.timestamp = exitId
                sharedViewModel.pendingTicket?.description = ticketNumber
                sharedViewModel.pendingTicket?.exitId = startId
                sharedViewModel.pendingTicket?.ticketNumber = startPoint
                // The !! requires highwaysLiveData to contain a highway with the ticket's nameRes.
                sharedViewModel.highway =
                    sharedViewModel.highwaysLiveData.value?.firstOrNull { it.nameRes == highway.nameRes }!!
                sharedViewModel.isPaymentSent = false
                sharedViewModel.isLoading = false
                sharedViewModel.status.value = TicketScreen.TICKET_FORM
            }
        }
    }

    private fun bindTicketDetails() {
        val ticket = sharedViewModel.selectedTicket ?: return
        // Quantity is divided by 1000 for display, e.g. 12340 becomes "12,34"; a null quantity
        // shows "0,00".
        val length = (ticket.quantity ?: 0) / 1000.0f
        binding.routeLength.text = getString(
            R.string.route_length, String.format("%.2f", length).replace(".", ",")
        )
        binding.startGate.text = ticket.ticketNumber
        binding.endGate.text = ticket.description
        binding.validFrom.text = DateFormats.dateTimeFormat.format(ticket.validFrom)
        binding.validTo.text = DateFormats.dateTimeFormat.format(ticket.validUntil)
        // An UNKNOWN_HIGHWAY_VEHICLE category is shown under the CAR name.
        ticket.vehicle.takeIf { it != VehicleType2.UNKNOWN_HIGHWAY_VEHICLE }?.let {
            binding.category.text = getString(it.nameRes)
        } ?: run {
            binding.category.text = getString(VehicleType2.CAR.nameRes)
        }
        binding.country.text = ticket.reference
        binding.registrationNumber.text = ticket.comment
        // Price is divided by 100, and whole amounts lose their decimals: 1500 becomes "15" while
        // 1550 stays "15,50".
        var price = String.format("%.2f", (ticket.price ?: 0) / 100.0f).replace(".", ",")
        if (price.takeLast(2) == "00") price = price.dropLast(3)
        binding.price.text = getString(
            R.string.price,
            price,
        )
        binding.infoText.text = ticket.note
        applyTicketStatus(ticket.status)
        // The warning container is only made visible here, for a non-blank owner; this method
        // never hides it.
        ticket.owner?.let { owner ->
            if (owner.isNotBlank()) {
                binding.warningText.text = owner
                binding.warningContainer.setVisible(true)
            }
        }
    }

    private fun showReturnResult(status: ResponseStatus2) {
        // Called for each non-null ticketInfoLiveData value; it also subscribes to
        // paymentStatusLiveData so that later status updates restyle the screen.
        sharedViewModel.showAll = true
        sharedViewModel.ticketId = sharedViewModel.selectedTicket?.ticketId
        sharedViewModel.paymentStatusLiveData.observe(viewLifecycleOwner) {
            applyTicketStatus(it)
        }
        if (status == ResponseStatus2.OK) {
            ReturnDialogFragment(
                ReturnDialogFragment.ReturnDialogType.SUCCESS,
                this
            ).show(childFragmentManager, "SuccessReturn")
        } else {
            ReturnDialogFragment(
                ReturnDialogFragment.ReturnDialogType.ERROR,
                this
            ).show(childFragmentManager, "ErrorReturn")
        }
    }

    /**
     * Runs for every bound or observed status, so it must tolerate repeats: the timer starts only
     * when none is active, and any non-INACTIVE status stops a running timer and resets showAll.
     */
    private fun applyTicketStatus(status: TicketStatus?) {
        updateReturnMessage()
        if (status != TicketStatus.INACTIVE_TICKET) {
            if (refreshJob?.isActive.orFalse()) {
                refreshJob?.cancel()
                sharedViewModel.showAll = false
            }
        }
        when (status) {
            TicketStatus.ACTIVE_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_active)
                binding.status.text = getString(R.string.ticket_active)
                binding.buyAgainButton.setVisible(true)
                bindBuyAgainButton()
            }
            TicketStatus.PAID_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_inactive)
                // For a PAID ticket, the return date line shows validFrom.
                binding.returnDate.text =
                    getString(R.string.return_date, DateFormats.dateTimeFormat.format(sharedViewModel.selectedTicket?.validFrom))
                binding.status.text = getString(R.string.ticket_valid)
                binding.buyAgainButton.setVisible(true)
                bindBuyAgainButton()
            }
            TicketStatus.USED_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_used)
                binding.status.text = getString(R.string.ticket_used)
                binding.buyAgainButton.setVisible(true)
                binding.buyAgainButton.text = getString(R.string.buy_ticket_again)
                binding.buyAgainButton.setOnClickListener {
                    // Unlike the return path, the route is kept as it is; only ticketCode and
                    // validFrom are cleared for the new purchase.
                    sharedViewModel.pendingTicket = sharedViewModel.selectedTicket
                    sharedViewModel.pendingTicket?.ticketCode = null
                    sharedViewModel.pendingTicket?.validFrom = null
                    sharedViewModel.highway =
                        sharedViewModel.highwaysLiveData.value?.find { it.nameRes == sharedViewModel.selectedTicket?.highway?.nameRes }!!
                    sharedViewModel.isPaymentSent = false
                    sharedViewModel.isLoading = false
                    sharedViewModel.status.value = TicketScreen.TICKET_FORM
                }
            }
            TicketStatus.RETURNED_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_returned)
                binding.status.text =
                    getString(R.string.ticket_returned, DateFormats.dotDateFormat.format(sharedViewModel.selectedTicket?.fareId))
                binding.higherButton.setVisible(false)
                binding.buyAgainButton.setVisible(false)
            }
            TicketStatus.INACTIVE_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_payment)
                binding.status.text = getString(R.string.ticket_payment)
                binding.higherButton.setVisible(false)
                binding.buyAgainButton.setVisible(false)
                // showAll and ticketId are set in the view model before the timer starts, the same
                // values showReturnResult sets.
                if (refreshJob?.isActive.orFalse().not()) {
                    sharedViewModel.showAll = true
                    sharedViewModel.ticketId = sharedViewModel.selectedTicket?.ticketId
                    refreshJob = timerJob(3000L, Dispatchers.Main) {
                        sharedViewModel.loadTicket(false)
                    }
                }
            }
            TicketStatus.DELETED_TICKET -> {
                binding.statusIcon.backgroundTintList =
                    AppCompatResources.getColorStateList(requireContext(), R.color.highway_ticket_returned)
                binding.status.text = getString(R.string.ticket_deleted)
                binding.higherButton.setVisible(false)
                binding.buyAgainButton.setVisible(false)
            }
            else -> {}
        }
    }

    override fun onReturnFinished() {
        sharedViewModel.status.value = TicketScreen.TICKET_LIST
    }

    /**
     * Cancelling here keeps the reload timer from running past the fragment's life.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.showAll = false
        if (refreshJob?.isActive.orFalse()) refreshJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.termsCheckBoxContainer.setVisible(false)
        binding.returnDate.setVisible(true)
        // Resetting to null before observing keeps a result left from an earlier return from being
        // replayed to the new observer, since LiveData delivers its current value on subscription
        // and null is ignored.
        sharedViewModel.ticketInfoLiveData.value = null
        sharedViewModel.ticketInfoLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                showReturnResult(it)
            }
        }
        bindTicketDetails()
        val url = sharedViewModel.selectedTicket?.receiptCode
        // The download button gets a listener only when the ticket has a receiptCode.
        url?.let {
            val downloader = PDFDownloader(requireActivity())
            binding.higherButton.setOnClickListener {
                downloader.downloadFile(url)
            }
        }
        binding.lowerButton.setOnClickListener {
            sharedViewModel.status.value = TicketScreen.TICKET_LIST
        }
    }

    /**
     * Here, resetting the section asks for return confirmation instead of leaving the screen; the
     * dialog is given this fragment as its ReturnDialogCallback.
     */
    override fun resetSection() {
        ReturnDialogFragment(
            ReturnDialogFragment.ReturnDialogType.CONFIRMATION,
            this
        ).show(childFragmentManager, "ConfirmReturn")
    }

    override fun onReturnRequested() {
        // Nothing is sent when there is no selected ticket or it has no ticketId.
        sharedViewModel.selectedTicket?.ticketId?.let { sharedViewModel.returnTicket(it.toLong()) }
    }

    override fun provideAnalyticsId() = 602

    companion object {
        fun newInstance() = ReturnTicketFragment()
    }
}
