/*
 * Lists the user's tickets in a vertical RecyclerView. A tap stores the chosen ticket in the
 * shared view model and switches status to YOUR_TICKET. onViewCreated observes ticketList and then
 * calls loadReceipts, and every emitted list rebuilds the screen through bindTickets.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.gps.model.TicketInfo
import app.talrafen.TicketScreen
import app.tickets.adapter.TicketAdapter
import app.talrafen.databinding.TicketListBinding
import app.util2.fragmentViewBinding
import pl.lorletix.features.talrafen.R

class TicketListFragment : BaseSectionFragment(), TicketAdapter.TicketClickListener {
    override fun provideAnalyticsId(): Int = 601

    companion object {
        fun create(): TicketListFragment {
            return TicketListFragment()
        }
    }

    private val binding by fragmentViewBinding { TicketListBinding.bind(it) }

    private fun bindTickets(list: List<TicketInfo>) {
        // A new adapter and layout manager are set on every emission, so the list is replaced
        // rather than updated in place.
        val adapter = TicketAdapter(list, this, requireContext())
        binding.ticketRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.ticketRecycler.adapter = adapter
    }

    override fun onTicketClicked(ticket: TicketInfo) {
        // Set before status changes, because LiveData setValue notifies active observers at once,
        // and they must already see the chosen ticket.
        sharedViewModel.selectedTicket = ticket
        sharedViewModel.status.value = TicketScreen.YOUR_TICKET
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is attached before the request, so the list that loadReceipts produces
        // is delivered here.
        sharedViewModel.ticketList.observe(viewLifecycleOwner, { bindTickets(it) })
        sharedViewModel.loadReceipts()
    }

    override fun resetSection() {}
}
