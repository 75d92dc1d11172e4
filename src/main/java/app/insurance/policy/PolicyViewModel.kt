/*
 * Keeps the state of an insurance policies tab by listening for policy-load states on the event
 * bus and turning them into tab states, loading effects and screen data. Init posts a request
 * marker on the bus, and the outcome arrives only through the subscription set up in init, which
 * drives showLoading, handlePolicies and resolveState. Other user events in handleEvent become
 * one-shot Action effects, often after a report through KioskEventReporter. The policies list,
 * title, showEmpty and the two single events are the observable outputs.
 */
package app.insurance.policy

import android.content.Context
import app.device.AppEnvironment
import app.events2.EventBus
import app.events2.EventReceiver
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.RiskType
import app.insurance.query.request.InsurancePoliciesResponse
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.dashboard.insurance.ocac.InsuranceViewModel
import app.dashboard.insurance.ocac.TabStateContract
import app.dashboard.insurance.ocac.offers.OfferItemType
import insurance.events.KioskEventReporter
import app.dashboard.ocac.OcAcDotController
import app.dashboard.controllers.PolicyController
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicy
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class PolicyViewModel: InsuranceViewModel() {

    /**
     * view state of the tab
     */
    sealed class ViewState: TabStateContract.PolicyTabState {
        object ShowLogin: ViewState()
        object HideLogin: ViewState()
        object NoPolicies: ViewState()
        object Ready: ViewState()
        object Idle: ViewState()
    }

    /**
     * One-shot effects emitted through setEffect, kept apart from the persistent ViewState.
     */
    sealed class Action: TabStateContract.InsuranceTabState {
        class OpenRiskVariants(val offer: InsuranceOfferRanking, val vehicle: VehicleData, val selectedRiskVariants: List<RiskType>): Action()
        class OpenOffers(val type: OfferItemType, val offers: List<InsuranceOfferRanking>, val vehicle: VehicleData): Action()
        class OpenOfferDetails(val offer: InsuranceOfferRanking, val vehicle: VehicleData): Action()
        class OpenPolicyDetails(val id: Long, val vehicle: VehicleData): Action()
        class OpenPolicy(val policy: InsurancePolicyWithOffers): Action()
        class OpenOffer(val offer: InsuranceOfferRanking, val vehicle: VehicleData): Action()
        class OpenOfferSummary(val offer: InsuranceOfferRanking, val vehicle: VehicleData): Action()
        class ShowLoading(val show: Boolean): Action()
        class SetEnabled(val enable: Boolean): Action()
        class SetTopLevel(val top: Boolean): Action()
        object OpenLogin: Action()
    }

    /**
     * internal events
     */
    sealed class Event: TabStateContract.TabStateBase{
        object Init: Event()
        object Resume: Event()
        object Refresh: Event()
        class PolicyClicked(val policy: InsurancePolicyWithOffers): Event()
        class RiskVariantSelected(val offer: InsuranceOfferRanking, val vehicle: VehicleData, val selectedRiskVariants: List<RiskType>): Event()
        class OfferSelected(val type: OfferItemType, val offers: List<InsuranceOfferRanking>, val vehicle: VehicleData): Event()
        class OfferClicked(val offer: InsuranceOfferRanking, val vehicle: VehicleData): Event() // to summary
        class PolicyOpened(val vehicle: VehicleData, val policy: InsurancePolicy): Event()
    }

    /**
     * Owns the subscription made in init.
     */
    private val scope = EventReceiver()
    val policies = StateLiveData<List<InsurancePolicyWithOffers>>(emptyList())
    /**
     * Starts without a count; handlePolicies appends one when policies load.
     */
    val title = StateLiveData(appContext.getString(R.string.your_policies))
    val acceptedEvent = createSingleEvent()
    val closeEvent = createSingleEvent()
    val showEmpty = StateLiveData(false)

    init {
        // Loaded and Absent both hide the loading effect before the state changes, Loading only
        // shows it, and any other status is ignored, leaving the tab as it was.
        scope.subscribeSuspendTo<PolicyController.PolicyState>(skipRetained = false) { state ->
            when (val status = state.policyStatus) {
                is PolicyController.PolicyStatus.Loaded -> {
                    showLoading(false)
                    handlePolicies(status.response)
                }
                PolicyController.PolicyStatus.Absent -> {
                    showLoading(false)
                    resolveState()
                }
                PolicyController.PolicyStatus.Loading -> {
                    showLoading(true)
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    private fun requestPolicies() {
        EventBus.postEvent(PolicyController.PolicyMarker())
    }

    private fun resolveState() {
        // Only Absent reaches this; ShowLogin is chosen when isNotDefaultState() is true,
        // HideLogin otherwise.
        setState(if (isNotDefaultState()) ViewState.ShowLogin else ViewState.HideLogin)
    }

    private fun handlePolicies(response: InsurancePoliciesResponse) {
        // The argument block runs before setState, so policies, title, showEmpty and acceptedEvent
        // are already updated when Ready is set. An empty response only sets NoPolicies and leaves
        // the earlier list, title and showEmpty untouched.
        setState(if (response.policies.isEmpty()) {
            ViewState.NoPolicies
        } else {
            policies.value = response.policies
            title.value = if (response.policies.isNotEmpty()) {
                // For example, three policies give the your_policies string followed by " (3)".
                appContext.getString(R.string.your_policies) + " (${response.policies.size})"
            } else {
                appContext.getString(R.string.your_policies)
            }
            // If any policy is in its renewal window, acceptedEvent fires once and showEmpty
            // becomes false; with two policies of which one has isRenewTime set, both happen.
            val isAlreadyRenew = response.policies.any { it.isRenewTime }
            if (isAlreadyRenew) {
                acceptedEvent.postUnit()
            }
            showEmpty.value = isAlreadyRenew.not()
            ViewState.Ready
        })
    }

    private fun showLoading(show: Boolean) {
        setEffect { Action.ShowLoading(show) }
    }

    override fun defaultState(): TabStateContract.PolicyTabState = ViewState.Idle

    override fun handleEvent(event: TabStateContract.TabStateBase) {
        when (event) {
            is Event.Init -> {
                requestPolicies()
            }
            is Event.Refresh -> {
                // Refresh does not request policies again; it only fires closeEvent.
                closeEvent.postUnit()
            }
            is Event.Resume -> {
                // Both calls use the current list, which is still the empty initial list if no
                // Loaded status has come in yet.
                KioskEventReporter.sendPoliciesBatch(policies.value)
                OcAcDotController.publishPolicies(policies.value)
            }
            is Event.PolicyClicked -> {
                KioskEventReporter.sendPolicyOffers(event.policy)
                setEffect { Action.OpenPolicy(event.policy) }
            }
            is Event.OfferSelected -> {
                KioskEventReporter.sendOfferEvent(event.type, event.offers, event.vehicle)
                setEffect { Action.OpenOffers(event.type, event.offers, event.vehicle) }
            }
            is Event.RiskVariantSelected -> {
                // The route depends on the insurer: YU opens risk variants, YU_KILOMETERS opens
                // the offer directly, and any other insurer opens offer details and is the only
                // case reported as a selected offer.
                when (event.offer.offer.insurer.company) {
                    InsurerId.YU -> setEffect { Action.OpenRiskVariants(event.offer, event.vehicle, event.selectedRiskVariants) }
                    InsurerId.YU_KILOMETERS -> setEffect { Action.OpenOffer(event.offer, event.vehicle) }
                    else -> {
                        setEffect { Action.OpenOfferDetails(event.offer, event.vehicle) }
                        KioskEventReporter.sendOfferSelected(event.vehicle, event.offer)
                    }
                }
            }
            is Event.PolicyOpened -> {
                // Policies from other insurers produce no effect, and the details are always
                // opened with id 0.
                if (event.policy.insurer.company == InsurerId.YU) {
                    setEffect { Action.OpenPolicyDetails(0, event.vehicle) }
                }
            }
            is Event.OfferClicked -> {
                setEffect { Action.OpenOfferSummary(event.offer, event.vehicle) }
            }
        }
    }

    /**
     * A getter with no backing field reads AppEnvironment.context on each access, which is why the
     * title initializer above can use it.
     */
    private val appContext: Context get() = AppEnvironment.context
}
