/*
 * Tracks policies in their renewal time: stores their (vehicle id, policy number) pairs in
 * preferences and posts their count on the EventBus. applyPolicyResponse replaces the held list,
 * posts the count and prunes the stored pairs, while a PoliciesEvent sent by publishPolicies
 * overwrites the stored pairs from its own list.
 */
package app.dashboard.ocac

import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.insurance.query.request.InsurancePoliciesResponse
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.backup.model2.OfferList
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

class OcAcDotController : Initializable {
    class PoliciesEvent(
        val policies: List<InsurancePolicyWithOffers>
    )

    private val apiClient by lazy { EventReceiver(this@OcAcDotController) }

    /**
     * Set only by applyPolicyResponse and empty until then, so any count posted before that is
     * zero.
     */
    private var policies: List<InsurancePolicyWithOffers> = listOf()

    override fun initialize() {
        apiClient.subscribeSuspendTo(
            PoliciesEvent::class.java,
            false,
            callback = { it.processPoliciesEvent() }
        )
    }

    // Keeps only the stored entries whose policy is currently in its renewal time
    private fun refreshRenewalsShown() {
        // Example: stored [(v1, A), (v2, B)] with held policy A in renewal time and B not gives
        // [(v1, A)]; pairs with no matching held policy are dropped too.
        val shown = readRenewalsShown().offers.filter { pair ->
            val matching = policies.firstOrNull {
                it.policy.number == pair.second && it.vehicleData.id == pair.first
            }
            matching != null && matching.isRenewTime == true
        }

        saveRenewalsShown(OfferList(shown))
    }

    private fun readRenewalsShown(): OfferList =
        AppPreferencesHolder.appPreferences.getObjectPref(
            PreferenceKey2.RENEWALS_POLICY_LIST,
            OfferList::class.java
        )

    fun applyPolicyResponse(policyResponse: InsurancePoliciesResponse?) {
        // A null response leaves the held list, the count and the stored pairs unchanged.
        if (policyResponse == null) return

        policies = policyResponse.policies
        postRenewalCount()
        refreshRenewalsShown()
    }

    private fun PoliciesEvent.processPoliciesEvent() {
        // Filters the event's own list, not the held one.
        val policiesRenewTime = this.policies.filter { it.isRenewTime }

        val policiesIds = policiesRenewTime.map {
            it.vehicleData.id to it.policy.number
        }

        saveRenewalsShown(OfferList(policiesIds))
        // The count still comes from the held list, not from this event.
        postRenewalCount()
    }

    private fun postRenewalCount() {
        val policiesRenewTime = policies.filter { it.isRenewTime }
        EventBus.postEvent(PolicyCount(policiesRenewTime.size), retain = true)
    }

    private fun saveRenewalsShown(value: OfferList) {
        AppPreferencesHolder.appPreferences.putObjectPref(
            PreferenceKey2.RENEWALS_POLICY_LIST,
            value
        )
    }

    override fun uninitialize() {
        apiClient.unsubscribeAll()
    }

    companion object {
        /**
         * Posts unretained, unlike PolicyCount.
         */
        fun publishPolicies(policies: List<InsurancePolicyWithOffers>) {
            EventBus.postEvent(
                event = PoliciesEvent(policies),
                retain = false
            )
        }
    }
}
