/*
 * Lets the user pick an entrance and an exit knot for a highway ticket on an embedded map, then
 * hands them to the ticket form. Map POI clicks and cloud events arrive through eventBus, which is
 * subscribed only between onStart and onStop, and go to onKnotSelected. There currentMode decides
 * which field the knot fills, and switchMode moves focus and highlighting. The first ready map
 * loads the highway's knots and routes and restores a pending ticket's knots. submitTicketForm
 * writes the choice into the shared view model, and resetSection returns the form to its empty
 * state.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.action2.AppIntents
import app.device.AppEnvironment
import app.events2.EventReceiver
import app.gps.model.HighwayNode
import app.talrafen.TicketScreen
import app.mobile.features.talrafen.map.CompassMapListener
import app.talrafen.databinding.HighwaySectionBinding
import x.c.c.a0.model.Knot
import app.talrafen.viewmodel.TalraFenViewModel
import app.map.controller.MapFacadeImpl
import app.map.events.CloudEvent
import app.map.events.PoiClickEvent
import app.map.listener.MapEventDispatcher
import app.map.model.MapMode
import app.map.view.BaseMapFragment
import app.core.common.util.factory.ObjectFactory
import app.util2.fragmentViewBinding
import pl.lorletix.features.talrafen.R

class HighwaySectionFragment : BaseSectionFragment() {
    /**
     * Chosen entrance knot; both fields stay null until a pick, and resetSection clears only the
     * id.
     */
    private var entranceName: String? = null
    private var entranceId: Long? = null

    private var exitName: String? = null
    private var exitId: Long? = null

    /**
     * Guards the one-time knot and route loading in onMapReady; once true it stays true for this
     * instance, so later ready callbacks only restyle the map and reload the pending ticket.
     */
    private var routesLoaded = false

    private lateinit var mapFragment: BaseMapFragment
    private lateinit var compassViewImpl: CompassMapListener
    private val binding by fragmentViewBinding(HighwaySectionBinding::bind)
    val viewModel: TalraFenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TalraFenViewModel::class.java)
    }
    /**
     * Field that the next knot selection fills; it starts at ENTRANCE and changes only through
     * switchMode.
     */
    private var currentMode = KnotType.ENTRANCE
    private val eventBus: EventReceiver by lazy { EventReceiver() }

    /**
     * A null id is ignored; otherwise first() throws NoSuchElementException when no loaded knot
     * has the id, so the knots must already be loaded.
     */
    private fun selectKnotById(id: Long?) {
        if (id != null) {
            val knot = viewModel.knots.first { it.id == id }
            onKnotSelected(knot)
        }
    }

    private fun onKnotSelected(knot: Knot) {
        when (currentMode) {
            KnotType.ENTRANCE -> {
                // Entrance and exit must be different knots
                if (exitId == null || knot.id != exitId) {
                    // For example, with exitId 7, picking knot 7 here is ignored, while picking
                    // knot 3 makes it the entrance.
                    entranceName = knot.name
                    entranceId = knot.id

                    binding.entranceInputText.setText(knot.name)
                    binding.entranceIcon.setImageResource(R.drawable.ic_edit_location)

                    // The exit field loses its secondary placeholder color and becomes tappable
                    // only once an entrance exists; resetSection undoes both.
                    binding.exitInputText.setTextColor(resources.getColor(R.color.textColorPrimary, null))

                    viewModel.selectKnot(knot.id, KnotType.ENTRANCE)

                    // Moves focus to the exit field, so the next pick fills the exit.
                    switchMode(KnotType.EXIT)

                    binding.exitInputLayout.setOnClickListener { switchMode(KnotType.EXIT) }
                }
            }
            KnotType.EXIT -> {
                if (entranceId == null || knot.id != entranceId) {
                    exitName = knot.name
                    exitId = knot.id

                    binding.exitInputText.setText(knot.name)
                    binding.exitIcon.setImageResource(R.drawable.ic_edit_location)

                    // EXIT mode is reached only after an entrance pick, so enabling Next here
                    // normally means both knots are set.
                    binding.nextButton.isEnabled = true

                    viewModel.selectKnot(knot.id, KnotType.EXIT)

                    // resetSection clears this text back to an empty string.
                    sharedViewModel.dialogText.value = getString(R.string.reset)
                }
            }
            KnotType.ALL -> {}
        }
    }

    /**
     * Stores the knots in this pairing: entrance name and id in ticketNumber and exitId, exit name
     * and id in description and timestamp. onMapReady reads them back in the same pairing. With a
     * null pendingTicket nothing is stored, but the screen still switches.
     */
    private fun submitTicketForm() {
        sharedViewModel.pendingTicket?.ticketNumber = entranceName
        sharedViewModel.pendingTicket?.exitId = entranceId
        sharedViewModel.pendingTicket?.description = exitName
        sharedViewModel.pendingTicket?.timestamp = exitId

        sharedViewModel.status.value = TicketScreen.TICKET_FORM
    }

    private fun switchMode(value: KnotType) {
        updateNodeBackgrounds(value)
        currentMode = value
    }

    /**
     * Highlights the field that gets the next pick; ALL leaves both backgrounds unchanged.
     */
    private fun updateNodeBackgrounds(knotType: KnotType) {
        when (knotType) {
            KnotType.ENTRANCE -> {
                binding.entranceInputLayout.setBackgroundResource(R.drawable.bg_highway_node_focused)
                binding.exitInputLayout.setBackgroundResource(R.drawable.bg_highway_node)
            }
            KnotType.EXIT -> {
                binding.entranceInputLayout.setBackgroundResource(R.drawable.bg_highway_node)
                binding.exitInputLayout.setBackgroundResource(R.drawable.bg_highway_node_focused)
            }
            KnotType.ALL -> {}
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_highway_section, container, false)

    override fun onDestroy() {
        super.onDestroy()
        viewModel.postInitialEvents()
    }

    override fun onStart() {
        super.onStart()

        // The POI is cast to Knot, so any other POI type throws ClassCastException.
        eventBus.subscribeSuspendTo(PoiClickEvent::class.java, skipRetained = true) { event ->
            onKnotSelected(event.poi as Knot)
        }

        eventBus.subscribeSuspendTo(CloudEvent::class.java, skipRetained = true) { event ->
            selectKnotById(event.cloud.id)
        }

        // compassViewImpl is assigned in onViewCreated only when mapCallbacks is non-null;
        // otherwise this lateinit access throws.
        compassViewImpl.initialize()

        viewModel.mapCallbacks?.addMapReadyListener(object : MapEventDispatcher.MapReadyListener {
            override fun onMapReady(ready: Boolean) {
                if (ready) {
                    // Routes and the pending ticket's knots are loaded only on the first ready map
                    if (!routesLoaded) {
                        routesLoaded = true

                        // Keeps only vehicles on the shared highway; the cast assumes every entry
                        // is a HighwayNode.
                        viewModel.updateKnots(sharedViewModel.vehicles.filter { (it as HighwayNode).highway == sharedViewModel.highway })
                        // Routes come from the bundled highway_routes.csv asset, keyed by the
                        // highway's display name string.
                        viewModel.loadHighwayCsv(AppEnvironment.context.getString(sharedViewModel.highway.nameRes), AppEnvironment.context.assets.open("highway_routes.csv").reader().buffered())

                        // Restores a saved entrance; the !! requires exitId to be set whenever
                        // ticketNumber is.
                        sharedViewModel.pendingTicket?.ticketNumber?.let { name ->
                            val knot = Knot(name)
                            knot.setId(sharedViewModel.pendingTicket!!.exitId!!)
                            onKnotSelected(knot)
                        }

                        // When an entrance was restored just above, currentMode is now EXIT, so
                        // this knot fills the exit field.
                        sharedViewModel.pendingTicket?.description?.let { name ->
                            val knot = Knot(name)
                            knot.setId(sharedViewModel.pendingTicket!!.timestamp!!)
                            onKnotSelected(knot)
                        }

                        // Focus returns to the entrance field after restoring.
                        switchMode(KnotType.ENTRANCE)
                    }

                    // This and the pending ticket reload run on every ready callback, not only the
                    // first.
                    viewModel.mapCallbacks?.mapActions?.setMapStyle(MapMode.UNKNOWN, false, true)

                    sharedViewModel.loadPendingTicket()
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // Drops the subscriptions made in onStart, so knot events are ignored while stopped.
        eventBus.unsubscribeAll()

        compassViewImpl.uninitialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Applies the highlight for currentMode, which is a fragment field and outlives view
        // recreation.
        updateNodeBackgrounds(currentMode)

        binding.nextButton.setOnClickListener { submitTicketForm() }

        // The map fragment class comes from AppIntents.pushHandlerClass and is built by
        // ObjectFactory, then told under EXTRA_TYPE_KEY which map mode to show.
        mapFragment = ObjectFactory.create<BaseMapFragment>(AppIntents.pushHandlerClass())
        mapFragment.arguments = Bundle().apply {
            putSerializable(EXTRA_TYPE_KEY, MapFacadeImpl.MapMode.RESTARUTANTS)
        }

        // replace swaps out any map fragment already in mapContainer, so rerunning onViewCreated
        // does not stack maps.
        childFragmentManager
                .beginTransaction()
                .replace(R.id.mapContainer, mapFragment)
                .commit()

        // The entrance field is always tappable; the exit field gets its listener only after an
        // entrance is picked.
        binding.entranceInputLayout.setOnClickListener { switchMode(KnotType.ENTRANCE) }

        viewModel.mapCallbacks?.let {
            compassViewImpl = CompassMapListener(binding.compassIcon, it)
        }

        // Tapping the compass clears map overlays.
        binding.compassIcon.setOnClickListener { viewModel.mapCallbacks?.mapActions?.clearOverlays() }
    }

    /**
     * Returns the form to its empty state: entrance focused, Next disabled, placeholder texts and
     * icons, exit field inert.
     */
    override fun resetSection() {
        switchMode(KnotType.ENTRANCE)

        binding.nextButton.isEnabled = false

        binding.entranceInputText.setText(getString(R.string.entry_node))
        binding.exitInputText.setText(getString(R.string.exit_node))

        binding.entranceIcon.setImageResource(R.drawable.ic_add_location)
        binding.exitIcon.setImageResource(R.drawable.ic_add_location)

        binding.exitInputText.setTextColor(resources.getColor(R.color.textColorSecondary, null))
        // Replaces the switch-to-exit listener with one that does nothing.
        binding.exitInputLayout.setOnClickListener {  }

        entranceId = null
        exitId = null

        // Passes -1 with ALL to clear the selection in the view model.
        viewModel.selectKnot(-1, KnotType.ALL)

        sharedViewModel.dialogText.value = ""
    }

    override fun provideAnalyticsId() = 604

    companion object {
        /**
         * Key under which the map mode is passed to the child map fragment.
         */
        const val EXTRA_TYPE_KEY = "EXTRA_TYPE"

        fun newInstance() = HighwaySectionFragment()
    }

    /**
     * ALL is passed only by resetSection; the mode-based branches ignore it.
     */
    enum class KnotType {
        ENTRANCE,
        EXIT,
        ALL
    }
}
