/*
 * Drives an insurance offers tab. It listens for InsuranceState events on the EventBus, turns each
 * status into a ViewState and LiveData values, reports outcomes through KioskEventReporter, and
 * turns UiEvents into UiEffects. A VehicleSelectedEvent sets requested and posts an
 * InsuranceRequest. The next non-Empty InsuranceState is then reported as well as shown, and the
 * flag is cleared. hasActivePolicy is shared between the init block, vehicle selection and
 * handleEvent, and can suppress one report.
 */
package app.insurance.kiosk.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.analytics.model.ClickEvent
import app.analytics.model.track
import app.dashboard.controllers.InsuranceController.InsuranceRequest
import app.dashboard.controllers.InsuranceController.InsuranceState
import app.dashboard.controllers.InsuranceController.InsuranceStatus
import app.dashboard.controllers.PolicyController.PolicyState
import app.dashboard.controllers.PolicyController.PolicyStatus
import app.dashboard.insurance.ocac.TabStateContract
import app.dashboard.insurance.ocac.InsuranceViewModel as TabStateViewModel
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.events2.EventBus
import app.events2.EventReceiver
import app.insurance.query.request.InsuranceOffersRequest
import app.insurance.query.request.InsuranceOffersResponse
import app.insurance.query.request.NoOpResponse
import app.insurance.query.request.SendContactNumberRequest
import app.insurance.query.request.StatusResponse
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.ErrorCode
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.OfferKind
import app.kiosk.mapper.OfferStatus
import app.net.message.ProtobufMessage
import app.network.KotlinNetwork
import app.rules.TermsStatementsHelper
import app.util2.StateLiveData
import insurance.events.KioskEventReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class InsuranceViewModel : TabStateViewModel() {

    /**
     * Holds the EventBus subscriptions made in init; onCleared releases them all.
     */
    private val eventReceiver = EventReceiver()
    private val offersStore = KioskEventReporter
    /**
     * True from requestVehicle until the next non-Empty InsuranceState arrives; while true, each
     * received state is also passed to the reporter.
     */
    var requested = false
    /**
     * The most recent InsuranceState delivered by the subscription, overwritten on each event.
     */
    var lastEvent: InsuranceState? = null

    /**
     * Screen states passed to setState; IdleState is what defaultState returns.
     */
    sealed class ViewState : TabStateContract.PolicyTabState {
        object IdleState : ViewState()
        object LoadingState : ViewState()
        object LoadedState : ViewState()
        object CalculatingState : ViewState()
        object PolicyExistsState : ViewState()
        object CompanyCarState : ViewState()
        object ErrorState : ViewState()
        object MaintenanceState : ViewState()
        object VehicleNotFoundState : ViewState()
        object OffersUnavailableState : ViewState()
    }

    /**
     * Inputs accepted by the overriding handleEvent(TabStateBase).
     */
    sealed class UiEvent: TabStateContract.TabStateBase {
        object StartEvent : UiEvent()
        class VehicleSelectedEvent(val vehicleId: Long? = null,
                                   val automatic: Boolean = false) : UiEvent()
        object RefreshEvent : UiEvent()
        object DismissEvent : UiEvent()
        class CallNumberEvent(val number: String) : UiEvent()
        class BuySummaryEvent(val offer: InsuranceOfferRanking) : UiEvent()
        class BuyOffersEvent(val type: OfferItemType,
                             val offers: List<InsuranceOfferRanking>) : UiEvent()
        object StatementsChangedEvent : UiEvent()
        class ViewOfferEvent(val offer: InsuranceOfferRanking) : UiEvent()
        class FeaturedBuyEvent(val offer: InsuranceOfferRanking) : UiEvent()
    }

    /**
     * One-shot outputs emitted through setEffect.
     */
    sealed class UiEffect: TabStateContract.InsuranceTabState {
        object NoEffect : UiEffect()
        class SetEnabledEffect(val enable: Boolean) : UiEffect()
        class ShowOfferEffect(val offer: InsuranceOfferRanking,
                              val vehicle: VehicleData) : UiEffect()
        class ShowOfferDetailsEffect(val offer: InsuranceOfferRanking,
                                     val vehicle: VehicleData) : UiEffect()
        class ShowOffersEffect(val type: OfferItemType,
                               val offers: List<InsuranceOfferRanking>,
                               val vehicle: VehicleData) : UiEffect()
        class ShowSummaryEffect(val offer: InsuranceOfferRanking,
                                val vehicle: VehicleData) : UiEffect()
        class ShowCheckoutEffect(val offer: InsuranceOfferRanking,
                                 val vehicle: VehicleData) : UiEffect()
        object OffersMissingEffect : UiEffect()
        class ShowMessageEffect(@StringRes val resId: Int) : UiEffect()
        class ShowSingleOfferEffect(val offer: InsuranceOfferRanking) : UiEffect()
        class ScrollToEffect(val top: Boolean) : UiEffect()
        class SetLoadingEffect(val show: Boolean) : UiEffect()
        object ShowEmptyEffect : UiEffect()
    }

    /**
     * Filled only when the NEW_PELNODEX_KIOSK statement is accepted, with groups in OC, OC+AC
     * mini, OC+AC order and empty groups left out.
     */
    val groupedOffers = StateLiveData<List<Pair<OfferItemType, List<InsuranceOfferRanking>>>>(emptyList())
    /**
     * Rankings sorted by rankingPosition; the hasOnly* checks read this list.
     */
    val offers = StateLiveData<List<InsuranceOfferRanking>>(emptyList())
    val loading = StateLiveData(false)
    /**
     * Coverage type paired with the rankings whose position equals 1; this can hold several
     * rankings or none.
     */
    val selectedType = StateLiveData(Pair(OfferKind.BASIC, listOf<InsuranceOfferRanking>()))
    val vehicle = StateLiveData(VehicleData())
    val documents = StateLiveData<List<DocumentData>>(emptyList())

    /**
     * When true, the next handleEvent(InsuranceState?) skips reporting and then resets the flag to
     * false, so it suppresses at most one report.
     */
    var hasActivePolicy = false

    init {
        // True only if a retained PolicyState is Loaded and any of its policies is at renew time;
        // no retained state gives false.
        hasActivePolicy = EventBus.getRetainedOfType(PolicyState::class.java)?.policyStatus?.let {
            it is PolicyStatus.Loaded && it.response.policies.any { it.isRenewTime }
        } ?: false

        // skipRetained keeps an old retained state from being replayed here; StartEvent reads the
        // retained state explicitly instead.
        eventReceiver.subscribeSuspendTo(InsuranceState::class.java, skipRetained = true) { event ->
            lastEvent = event
            // Each final status hides the loading indicator and updates the view state; Empty
            // means a request is in flight and shows it.
            when(val status = event.insuranceStatus) {
                is InsuranceStatus.Posted -> {
                    showLoading(false)
                    handleNetworkResponse(status.request, status.response) }
                is InsuranceStatus.Requested -> {
                    showLoading(false)
                    handleRequestError(status.request) }
                is InsuranceStatus.Fetched -> {
                    showLoading(false)
                    handleOffersResult(status.response) }
                InsuranceStatus.Empty -> showLoading(true)
            }
            // Only states that answer this model's own request are reported.
            if(requested) {
                handleEvent(event)
            }
            // Empty is intermediate, so the flag survives it: Empty then Fetched reports only on
            // Fetched, and clears the flag afterwards.
            if (event.insuranceStatus!= InsuranceStatus.Empty) {
                requested = false
            }
        }
    }

    /**
     * A failure keeps LoadingState once the state has left its default, and shows ErrorState
     * otherwise.
     */
    private fun resolveState() = when(isNotDefaultState()) {
        true  -> ViewState.LoadingState
        false -> ViewState.ErrorState
    }

    /**
     * The flag is set before posting, so the state that answers this request is treated as
     * requested.
     */
    private fun requestVehicle(vehicleId: Long? = null) {
        requested = true
        EventBus.postEvent(InsuranceRequest(vehicleId))
    }

    private fun handleNetworkResponse(request: InsuranceOffersRequest, response: StatusResponse?) {
        // A null response falls back to resolveState, MAINTENANCE gives MaintenanceState, and any
        // other code gives LoadingState.
        val state = if (response == null) resolveState() else when (response.code) {
            ErrorCode.MAINTENANCE -> ViewState.MaintenanceState
            else                  -> ViewState.LoadingState
        }
        setState(state)
    }

    /**
     * A Requested status carries no response, so the result depends only on resolveState.
     */
    private fun handleRequestError(request: InsuranceOffersRequest) {
        setState(resolveState())
    }

    private fun handleOffersResult(response: InsuranceOffersResponse) {
        val state = when (response.source) {
            OfferStatus.UNKNOWN                  -> ViewState.LoadingState
            OfferStatus.OK -> {
                // The loading LiveData stays true while the statement is not accepted; the ranking
                // lists are then not built.
                val isNewKiosk = TermsStatementsHelper.isAccepted(StatementType.NEW_PELNODEX_KIOSK)
                loading.value = !isNewKiosk
                if(isNewKiosk) {
                    // The local offers below shadows the LiveData and holds the sorted list just
                    // stored.
                    offers.value = response.rankings.sortedBy { it.rankingPosition }
                    val offers = offers.value
                    val acList = offers.filter { it.offer.insuranceCategory == CategoryType.AC_CATEGORY }
                    val mniList = offers.filter { it.offer.insuranceCategory == CategoryType.AC_MINI_CATEGORY }
                    val ocList = offers.filter { it.offer.insuranceCategory == CategoryType.OC_CATEGORY }
                    // Example: if every offer comes from YU or YU_KILOMETERS, the OC and mini
                    // groups are dropped and at most the OC+AC group remains.
                    groupedOffers.value = listOfNotNull(
                            if(ocList.isNotEmpty() && !hasOnlyYuOrKilometerOffers()) OfferItemType.OcType to ocList else null,
                            if(mniList.isNotEmpty() && !hasOnlyYuOrKilometerOffers()) OfferItemType.OcAcMiniType to mniList else null,
                            if(acList.isNotEmpty()) OfferItemType.OcAcType to acList else null
                    )
                } else {
                    groupedOffers.value = emptyList()
                }
                // Filters the unsorted response rankings, and is set whether or not the statement
                // was accepted.
                selectedType.value = Pair(response.coverageType, response.rankings.filter { it.rankingPosition == 1 })
                vehicle.value = response.vehicle
                documents.value = response.documents
                ViewState.LoadedState
            }
            // Every source other than OK only changes the view state and leaves the LiveData as it
            // was.
            OfferStatus.VEHICLE_NOT_FOUND,
            OfferStatus.PROVIDERS_NOT_AVAILABLE  -> ViewState.VehicleNotFoundState
            OfferStatus.OFFERS_ARE_BEING_CALCULATED -> ViewState.CalculatingState
            OfferStatus.OFFERS_NOT_EXIST,
            OfferStatus.OFFERS_NOT_AVAILABLE     -> ViewState.OffersUnavailableState
            OfferStatus.COMPANY_CAR              -> ViewState.CompanyCarState
            OfferStatus.POLICY_EXISTS            -> ViewState.PolicyExistsState
        }
        setState(state)
    }

    /**
     * Wraps the flag in a SetLoadingEffect for the view.
     */
    private fun showLoading(show: Boolean) {
        setEffect { UiEffect.SetLoadingEffect(show) }
    }

    /**
     * A Requested status has no response, so it is reported as null, which updateFromResponse
     * treats as a timeout.
     */
    private fun dispatchResponse(event: InsuranceState) = when (val status = event.insuranceStatus) {
        is InsuranceStatus.Posted -> updateFromResponse(status.response)
        is InsuranceStatus.Requested -> updateFromResponse(null)
        is InsuranceStatus.Fetched -> updateFromResponse(status.response)
        else -> Unit
    }

    /**
     * Reports the state unless hasActivePolicy is set, then clears the flag in either case, so the
     * suppression holds for one call only.
     */
    private fun handleEvent(event: InsuranceState?) {
        if (event != null && !hasActivePolicy) {
            dispatchResponse(event)
        }
        hasActivePolicy = false
    }

    /**
     * Picks one reporter call by response type: offers by source, StatusResponse by code, null as
     * a "NetworkFail" timeout, and any other message as "Bad response".
     */
    fun updateFromResponse(response: ProtobufMessage?) {
        if (response is InsuranceOffersResponse) {
            when (response.source) {
                OfferStatus.UNKNOWN                  -> offersStore.sendUnknownStatusError()
                OfferStatus.OK                       -> offersStore.sendOffersResponse(response)
                OfferStatus.VEHICLE_NOT_FOUND,
                OfferStatus.PROVIDERS_NOT_AVAILABLE  -> offersStore.sendVehicleStatus()
                OfferStatus.OFFERS_ARE_BEING_CALCULATED -> offersStore.sendVehicleSelected(response.vehicle)
                OfferStatus.OFFERS_NOT_EXIST,
                OfferStatus.OFFERS_NOT_AVAILABLE     -> offersStore.sendVehicleUpdated(response.vehicle)
                OfferStatus.COMPANY_CAR              -> offersStore.sendVehicleConfirmed(response.vehicle)
                OfferStatus.POLICY_EXISTS            -> offersStore.sendVehicleDocuments(response.vehicle)
                else -> Unit
            }
        } else if (response is StatusResponse) {
            when (response.code) {
                ErrorCode.MAINTENANCE -> offersStore.sendVehicleInfo()
                else -> offersStore.sendCommunicationError(response.message)
            }
        } else when (response) {
            null -> offersStore.sendCommunicationTimeout("NetworkFail")
            else -> offersStore.sendCommunicationError("Bad response")
        }
    }

    /**
     * none on an empty list returns true, so with no offers loaded this and the two checks below
     * all return true.
     */
    fun hasOnlyYuOffers(): Boolean {
        return offers.value.none { it.offer.insurer.company != InsurerId.YU }
    }

    /**
     * True when every loaded offer comes from YU or YU_KILOMETERS, in any mix.
     */
    fun hasOnlyYuOrKilometerOffers(): Boolean {
        return offers.value.none {
            it.offer.insurer.company != InsurerId.YU
                    && it.offer.insurer.company != InsurerId.YU_KILOMETERS
        }
    }

    fun hasOnlyKilometerOffers(): Boolean {
        return offers.value.none { it.offer.insurer.company != InsurerId.YU_KILOMETERS }
    }

    /**
     * Drops the subscriptions so events no longer reach a cleared model.
     */
    override fun onCleared() {
        super.onCleared()
        eventReceiver.unsubscribeAll()
    }

    override fun handleEvent(event: TabStateContract.TabStateBase) {
        when(event) {
            // Reports the retained state once. If none is retained, handleEvent(null) only clears
            // hasActivePolicy.
            UiEvent.StartEvent ->
                handleEvent(EventBus.getRetainedOfType(InsuranceState::class.java))
            is UiEvent.VehicleSelectedEvent -> {
                // An automatic selection suppresses reporting of its own result through
                // hasActivePolicy.
                hasActivePolicy = event.automatic
                requestVehicle(event.vehicleId)
            }
            UiEvent.RefreshEvent -> {
                // Refresh emits only NoEffect and posts no request.
                setEffect { UiEffect.NoEffect }
            }
            UiEvent.DismissEvent -> {
                // Reports vehicle info, then emits OffersMissingEffect.
                setEffect {
                    offersStore.sendVehicleInfo()
                    UiEffect.OffersMissingEffect
                }
            }
            is UiEvent.CallNumberEvent -> viewModelScope.launch(Dispatchers.Main) {
                val receiver = KotlinNetwork.createReceiver(SendContactNumberRequest(event.number, "8006"))

                val response = receiver.responseOrNull(NoOpResponse::class.java)
                if (response == null) {
                    setEffect { UiEffect.ShowMessageEffect(R.string.error_try_again_later) }
                } else {
                    setEffect { UiEffect.ShowMessageEffect(R.string.contact_number_sent) }
                }
            }
            is UiEvent.BuyOffersEvent -> {
                // The YU and kilometer checks look at all loaded offers, not at event.offers. Both
                // of the first two branches read offers[0], so event.offers must not be empty
                // there.
                if (hasOnlyYuOffers()) {
                    when (event.type) {
                        is OfferItemType.OcAcMiniType -> ClickEvent.YU_OC_STEAL_BUY_CLICK.track()
                        is OfferItemType.OcAcType -> ClickEvent.YU_OC_AC_BUY_CLICK.track()
                        else -> Unit
                    }
                    setEffect { UiEffect.ShowCheckoutEffect(event.offers[0], vehicle.value) }
                } else if (hasOnlyKilometerOffers()) {
                    setEffect { UiEffect.ShowSummaryEffect(event.offers[0], vehicle.value) }
                } else {
                    // Mixed insurers: the offer group is reported and the full list is shown.
                    offersStore.sendOfferEvent(event.type, event.offers, vehicle.value)
                    setEffect { UiEffect.ShowOffersEffect(event.type, event.offers, vehicle.value) }
                }
            }
            is UiEvent.BuySummaryEvent -> {
                ClickEvent.FEATURED_SUMMARY_BUY_CLICK.track()
                setEffect { UiEffect.ShowOfferEffect(event.offer, vehicle.value) }
            }
            is UiEvent.FeaturedBuyEvent -> {
                ClickEvent.FEATURED_BUY_CLICK.track()
                // Routing follows the featured offer's own insurer: YU goes to checkout,
                // YU_KILOMETERS to the summary, and others are reported and shown alone.
                when (event.offer.offer.insurer.company) {
                    InsurerId.YU -> setEffect { UiEffect.ShowCheckoutEffect(event.offer, vehicle.value) }
                    InsurerId.YU_KILOMETERS -> setEffect { UiEffect.ShowSummaryEffect(event.offer, vehicle.value) }
                    else -> {
                        offersStore.sendOfferSelected(vehicle.value, event.offer)
                        setEffect { UiEffect.ShowSingleOfferEffect(event.offer) }
                    }
                }
            }
            is UiEvent.ViewOfferEvent -> setEffect { UiEffect.ShowOfferDetailsEffect(event.offer, vehicle.value) }
            UiEvent.StatementsChangedEvent -> {
                val required = TermsStatementsHelper.pendingRequired
                // Pending statements minus required ones, e.g. pending [a,b,c] with required [b]
                // gives [a,c]; both lists are reported.
                val pending  = ArrayList(TermsStatementsHelper.pendingStatements).apply {
                    removeAll(required)
                }
                offersStore.sendAgreementsStatus(vehicle.value, pending, required)
                setEffect { UiEffect.ShowEmptyEffect }
            }
        }
    }

    /**
     * IdleState is the starting state and the reference point for isNotDefaultState in
     * resolveState.
     */
    override fun defaultState(): TabStateContract.PolicyTabState {
        return ViewState.IdleState
    }
}
