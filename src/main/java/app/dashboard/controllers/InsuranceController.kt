/*
 * Fetches insurance offers for an optional vehicle whenever an InsuranceRequest event arrives, and
 * reports each outcome as an InsuranceState posted on the EventBus. The request runs on the main
 * dispatcher. A successful reply becomes Fetched, an error reply becomes Posted, and no reply at
 * all becomes Requested. While the server reports offers as still being calculated, the fetch
 * reschedules itself, and offersState remembers the last reply's source so that repeated polls do
 * not re-post the same states.
 */
package app.dashboard.controllers

import app.coroutine.lifecycle.suspendableDelayed
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.insurance.query.request.InsuranceOffersRequest
import app.insurance.query.request.InsuranceOffersResponse
import app.insurance.query.request.StatusResponse
import app.kiosk.mapper.OfferStatus
import app.network.KotlinNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsuranceController : Initializable {

    class InsuranceRequest(val vehicleId: Long? = null)

    sealed class InsuranceStatus {
        object Empty : InsuranceStatus()
        class Fetched(val response: InsuranceOffersResponse) :
            InsuranceStatus()

        class Posted(
            val request: InsuranceOffersRequest,
            val response: StatusResponse?
        ) : InsuranceStatus()

        class Requested(val request: InsuranceOffersRequest) : InsuranceStatus()
    }

    class InsuranceState(val insuranceStatus: InsuranceStatus)
    private val subscriptions = EventReceiver()

    suspend fun fetchAndPostInsurances(vehicleId: Long? = null): InsuranceOffersResponse? {
        val request = InsuranceOffersRequest(vehicleId)
        return withContext(Dispatchers.Main) {
            // Skipped while polling a calculation, so subscribers keep the earlier Fetched state
            // instead of being reset to Empty before each poll.
            if (offersState != OfferStatus.OFFERS_ARE_BEING_CALCULATED) EventBus.postEvent(
                InsuranceState(InsuranceStatus.Empty)
            )
            val sender = KotlinNetwork.createReceiver(request)
            val response = sender.send(InsuranceOffersResponse::class.java)
            response.response?.let {
                val insuranceOffer = it as InsuranceOffersResponse
                if (insuranceOffer.source == OfferStatus.OFFERS_ARE_BEING_CALCULATED) {
                    // Only the first calculating reply is posted; later polls that return the same
                    // source post nothing.
                    if (offersState != insuranceOffer.source) EventBus.postEvent(
                        InsuranceState(InsuranceStatus.Fetched(insuranceOffer))
                    )
                    // Offers are still being calculated: poll again after 5 seconds
                    suspendableDelayed(5000L) { fetchAndPostInsurances(vehicleId) }
                } else EventBus.postEvent(
                    InsuranceState(InsuranceStatus.Fetched(insuranceOffer))
                )
                // Stored after posting, so the checks above compare against the previous reply's
                // source rather than this one.
                offersState = insuranceOffer.source
            }
            // This is not exclusive with the success branch: if both fields are set, a Fetched
            // state and then a Posted state are posted.
            response.errorResponse?.let {
                EventBus.postEvent(
                    InsuranceState(
                        if (it is StatusResponse) InsuranceStatus.Posted(request, it)
                        else InsuranceStatus.Posted(request, null)
                    )
                )
            }

            if (response.response == null && response.errorResponse == null)
                EventBus.postEvent(
                    InsuranceState(
                        InsuranceStatus.Requested(request)
                    )
                )
            // Null when the call failed or returned nothing.
            response.response as InsuranceOffersResponse?
        }
    }

    private var offersState: OfferStatus = OfferStatus.UNKNOWN

    override fun initialize() {
        // Each event starts a separate fetch with its own vehicleId, which may be null.
        subscriptions.subscribeSuspendTo(InsuranceRequest::class.java) {
            fetchAndPostInsurances(it.vehicleId)
        }
    }

    override fun uninitialize() {
        subscriptions.unsubscribeAll()
    }
}
