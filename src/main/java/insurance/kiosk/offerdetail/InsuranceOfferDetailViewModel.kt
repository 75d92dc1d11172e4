/*
 * Loads and shows the details of one insurance offer for a chosen vehicle, and turns user events
 * into one-off navigation effects. On creation it sets its title and button text from the offer
 * item type, starts the details request and reports the offer as confirmed. The request result is
 * split into documents, a personal-data preamble and detail entries held in observable state.
 * Loading goes through setState and errors through setEffect. handleEvent routes refresh, buy,
 * details and extend events, and the extend path reads the details filled in by the request.
 */
package insurance.kiosk.offerdetail

import androidx.lifecycle.viewModelScope
import app.dashboard.insurance.ocac.InsuranceViewModel
import app.dashboard.insurance.ocac.TabStateContract
import app.dashboard.insurance.ocac.offers.OfferItemType
import app.device.AppEnvironment
import app.insurance.query.request.CompleteInsuranceOfferRequest
import app.insurance.query.request.InsuranceOfferDetailsResponse
import app.insurance.query.request.StatusResponse
import app.kiosk.mapper.DocumentType
import app.kiosk.mapper.InsurerId
import app.network.KotlinNetwork
import app.util2.StateLiveData
import insurance.events.KioskEventReporter
import kotlinx.coroutines.launch
import pl.lorletix.libraries.network.model.kiosk.v2.DocumentData
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceDetail
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking
import pl.lorletix.libraries.network.model.kiosk.v2.PreambleData
import pl.lorletix.libraries.network.model.kiosk.v2.VehicleData
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * A null insuranceTypeItem is allowed and gets the same texts as any type other than
 * InsurerOfferType.
 */
class InsuranceOfferDetailViewModel(val offer : InsuranceOfferRanking, val vehicle : VehicleData, val insuranceTypeItem : OfferItemType?) : InsuranceViewModel() {


    /**
     * The screen starts with NoEffect, which is the same state each request sets when it begins.
     */
    override fun defaultState()
            : TabStateContract.PolicyTabState {
        return ViewEffect.NoEffect
    }

    val documents = StateLiveData<List<DocumentData>>(listOf())
    val preamble = StateLiveData<PreambleData?>(null)
    val insuranceDetails = StateLiveData<List<InsuranceDetail>>(listOf())
    val titleRes = StateLiveData(R.string.offer_insurance)
    val buttonTextRes = StateLiveData(R.string.buy_online)
    val isSameInsurer = StateLiveData(false)

    /**
     * Texts are set before the request starts, and the confirmed event is reported once for each
     * new view model.
     */
    init {
        updateTexts()
        sendRequest()
        KioskEventReporter.sendOfferConfirmed(vehicle, offer)
    }

    private fun updateTexts() {
        // Only InsurerOfferType switches to the renewal title and the extend button text; every
        // other case keeps the initial buy-online values.
        titleRes.value = if (insuranceTypeItem is OfferItemType.InsurerOfferType) {
            R.string.renewal_offers_text
        } else {
            R.string.offer_insurance
        }
        buttonTextRes.value = if (insuranceTypeItem is OfferItemType.InsurerOfferType) {
            R.string.extend_now
        } else {
            R.string.buy_online
        }
        // True when the current insurer of the item is the one making this offer
        isSameInsurer.value = (insuranceTypeItem as? OfferItemType.InsurerOfferType)?.insurerCompany == offer.offer.insurer.company
    }

    /**
     * Each call launches a new coroutine in viewModelScope, so a refresh does not cancel an
     * earlier request that is still running.
     */
    private fun sendRequest() {
        viewModelScope.launch {

                setState(ViewEffect.NoEffect)
                val response = KotlinNetwork.createReceiver(CompleteInsuranceOfferRequest(offer.offer.id, vehicle.id))
                        .send(app.insurance.query.request.InsuranceOfferDetailsResponse::class.java)

                // On success, loading is hidden and the three state fields are replaced. The
                // preamble is the first entry of the information-duty type, or null if there is
                // none.
                response.response?.apply {
                    setState(ViewEffect.HideLoadingEffect)
                    this@InsuranceOfferDetailViewModel.documents.value = documents
                    this@InsuranceOfferDetailViewModel.preamble.value =
                            preambles.firstOrNull { it.documentType == DocumentType.INFORMATION_DUTY_OF_THE_PERSONAL_DATA_ADMINISTRATOR }
                    this@InsuranceOfferDetailViewModel.insuranceDetails.value = insuranceDetails
                }

                // A StatusResponse supplies its own message. Any other error type falls back to
                // the localized no-connection text.
                response.errorResponse?.apply {
                    setState(ViewEffect.HideLoadingEffect)
                    if (this is StatusResponse) {
                        setEffect { ViewState.ErrorState(message) }
                    } else {
                        setEffect { ViewState.ErrorState(AppEnvironment.context.getString(R.string.no_internet_connection_try_again)) }
                    }
                }
                // When neither a response nor an error came back, loading is still hidden and the
                // fallback error is shown.
                if (response.response == null && response.errorResponse == null) {
                    setState(ViewEffect.HideLoadingEffect)
                    setEffect { ViewState.ErrorState(AppEnvironment.context.getString(R.string.no_internet_connection_try_again)) }
                }

        }
    }

    override fun handleEvent(event: TabStateContract.TabStateBase) {
        when (event) {
            ViewEvent.RefreshEvent -> {
                sendRequest()
            }
            ViewEvent.BuyEvent -> {
                // Buying depends on the offering insurer. YU leads to ExtendState and
                // YU_KILOMETERS to BuyOnlineState. Any other insurer is reported as selected and
                // gets EmptyState.
                when (offer.offer.insurer.company) {
                    InsurerId.YU -> setEffect { ViewState.ExtendState(offer, vehicle) }
                    InsurerId.YU_KILOMETERS -> setEffect { ViewState.BuyOnlineState(offer, vehicle) }
                    else -> {
                        KioskEventReporter.sendOfferSelected(vehicle, offer)
                        setEffect { ViewState.EmptyState }
                    }
                }
            }
            ViewEvent.DetailsEvent -> {
                setEffect { ViewState.OfferDetailState(offer, vehicle) }
            }
            ViewEvent.ExtendEvent -> {
                // This passes whatever details are held now, which is the empty initial list until
                // a response has arrived.
                setEffect { ViewState.DetailsListState(insuranceDetails.value!!) }
            }

        }

    }
    /**
     * These are the one-off effects passed to setEffect for the view to act on.
     */
    sealed class ViewState : TabStateContract.InsuranceTabState {
        class ErrorState(val message: String) : ViewState()
        object EmptyState : ViewState()
        class ExtendState(val offer: InsuranceOfferRanking, val vehicle: VehicleData) : ViewState()
        class BuyOnlineState(val offer: InsuranceOfferRanking, val vehicle: VehicleData) : ViewState()
        class OfferDetailState(val offer: InsuranceOfferRanking, val vehicle: VehicleData) : ViewState()
        class DetailsListState(val details: List<InsuranceDetail>) : ViewState()
    }

    /**
     * These are the events the view sends into handleEvent.
     */
    sealed class ViewEvent : TabStateContract.TabStateBase {
        object RefreshEvent : ViewEvent()
        object BuyEvent : ViewEvent()
        object DetailsEvent : ViewEvent()
        object ExtendEvent : ViewEvent()
    }

    /**
     * These are the loading states set through setState.
     */
    sealed class ViewEffect : TabStateContract.PolicyTabState {
        object NoEffect : ViewEffect()
        object ShowLoadingEffect : ViewEffect()
        object HideLoadingEffect : ViewEffect()
    }

}
