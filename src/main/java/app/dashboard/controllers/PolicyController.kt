/*
 * Loads insurance policies whenever a PolicyMarker event is posted and publishes the progress as
 * PolicyState events. Each fetch runs on the main dispatcher and posts Loading first, then exactly
 * one of Loaded or Absent.
 */
package app.dashboard.controllers

import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.insurance.query.request.InsurancePoliciesRequest
import app.insurance.query.request.InsurancePoliciesResponse
import app.network.KotlinNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PolicyController : Initializable {

    /**
     * Carries no data; posting it only triggers fetchPolicies.
     */
    class PolicyMarker
    class PolicyState(val policyStatus: PolicyStatus)
    sealed class PolicyStatus {
        object Loading : PolicyStatus()
        class Loaded(val response: InsurancePoliciesResponse) : PolicyStatus()
        object Absent : PolicyStatus()
    }

    private val subscriptions = EventReceiver()

    suspend fun fetchPolicies(): InsurancePoliciesResponse? =
        withContext(Dispatchers.Main) {
            EventBus.postEvent(PolicyState(PolicyStatus.Loading))
            val receiver =
                KotlinNetwork.createReceiver(InsurancePoliciesRequest())
            val response =
                receiver.send(InsurancePoliciesResponse::class.java)
            response.response?.let {
                EventBus.postEvent(PolicyState(PolicyStatus.Loaded(it as InsurancePoliciesResponse)))
            }
            // Absent covers both an error reply and an empty one, because errorResponse is never
            // inspected here.
            if (response.response == null) EventBus.postEvent(PolicyState(PolicyStatus.Absent))
            // Callers get the same value that subscribers received in Loaded, or null.
            response.response as InsurancePoliciesResponse?
        }

    override fun initialize() {
        subscriptions.subscribeSuspendTo(PolicyMarker::class.java) {
            fetchPolicies()
        }
    }

    override fun uninitialize() {
        subscriptions.unsubscribeAll()
    }
}
