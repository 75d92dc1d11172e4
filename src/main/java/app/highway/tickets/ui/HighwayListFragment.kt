/*
 * Shows the list of highways available for ticket purchase and a label counting the user's
 * tickets, both driven by the shared view model. When the view is created, the ticket list
 * observer refreshes the label. If the remote flag allows it, the highways observer rebuilds the
 * adapter and loadInfo starts the fetch. Tapping a highway looks the chosen item up again by its
 * displayed name, stores it in the view model and switches the screen status to the ticket form.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.talrafen.TicketScreen
import app.tickets.adapter.HighwayAdapter
import x.c.c.a0.model.Highway as HighwayItem
import app.action.model.FeatureConfig
import app.action.model.RemoteConfigRegistry
import app.roadservice.model.Highway
import app.roadservice.model.TicketStatus
import app.gps.model.TicketInfo
import app.util2.fragmentViewBinding
import pl.lorletix.features.highwaytickets.R
import pl.lorletix.features.highwaytickets.databinding.FragmentHighwayListBinding
import pl.lorletix.libraries.utils.kotlin.setVisible

class HighwayListFragment : BaseSectionFragment(), HighwayAdapter.HighwaySelectListener {

    private val binding by fragmentViewBinding(FragmentHighwayListBinding::bind)

    /**
     * dialogText is cleared for a null resource or an empty list, gets the bare label when no
     * ticket is ACTIVE, and otherwise gets the label with the count of ACTIVE plus PAID tickets;
     * e.g. two ACTIVE, one PAID and one USED give " (3)", while only PAID tickets give no count.
     */
    private fun updateTicketCountLabel(@StringRes stringRes: Int?, tickets: List<TicketInfo>?) {
        if (stringRes == null) {
            sharedViewModel.dialogText.value = ""
        } else {
            if (tickets.isNullOrEmpty()) {
                sharedViewModel.dialogText.value = ""
            } else {
                if (tickets.any { it.status == TicketStatus.ACTIVE_TICKET }.not()) {
                    sharedViewModel.dialogText.value = getString(stringRes, "")
                } else {
                    sharedViewModel.dialogText.value = getString(
                        stringRes,
                        " (${tickets.filter { it.status == TicketStatus.ACTIVE_TICKET || it.status == TicketStatus.PAID_TICKET }.size})"
                    )
                }
            }
        }
    }

    private fun showHighwayList(highwayList: List<Highway>) {
        // Entries whose nameRes is -1 are dropped; the second argument is true when no vehicle in
        // the view model is on that highway.
        val list =
            highwayList.filter { it.nameRes != -1 }
                .map { h ->
                    HighwayItem(
                        getString(h.nameRes),
                        !sharedViewModel.vehicles.any { it.highway == h })
                }
        val adapter = HighwayAdapter(list, this)
        binding.highwayRecycler.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.highwayRecycler.adapter = adapter
    }

    override fun onHighwaySelected(highway: HighwayItem) {
        // The item is matched back by its localized name string, so the first highway with that
        // name wins; the !! requires highwaysLiveData to already hold a match.
        if (!highway.autopayOnly) {
            sharedViewModel.highway =
                sharedViewModel.highwaysLiveData.value?.find { getString(it.nameRes) == highway.name }!!
            sharedViewModel.status.value = TicketScreen.TICKET_FORM
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_highway_list, container, false)
    }

    override fun provideAnalyticsId(): Int {
        return 600
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.ticketList.observe(viewLifecycleOwner) {
            updateTicketCountLabel(R.string.your_tickets, it)
        }
        // When the flag is off, the highway section is hidden and no highway data is loaded.
        if (RemoteConfigRegistry.getSelectedPrefs().getBoolean(FeatureConfig.SHOW_ETOLL_HIGHWAYS)) {
            sharedViewModel.highwaysLiveData.observe(viewLifecycleOwner) {
                sharedViewModel.loadReceipts()
                showHighwayList(it)
            }
            sharedViewModel.loadInfo()
        } else {
            binding.etollLayout.setVisible(false)
            sharedViewModel.message.value = getString(R.string.drawer_menu_tickets)
        }
        // Clears purchase state so a form opened from this list starts without a leftover ticket
        // or payment flags.
        sharedViewModel.pendingTicket = null
        sharedViewModel.isPaymentSent = false
        sharedViewModel.isLoading = false
    }

    override fun resetSection() {
        sharedViewModel.status.value = TicketScreen.TICKET_LIST
    }

    companion object {
        fun newInstance() = HighwayListFragment()
    }
}
