/*
 * Declares the contracts of the route poi feature. A view receives poi lists and petrol price
 * updates together with the extended model, and a presenter sends protobuf requests, with a nested
 * listener getting both the response and the outgoing request message. A model listener is told
 * when an extended model is ready or has been cleared.
 */
package app.route.poi2

import app.net.message.ProtobufRequest
import app.network.messages.poi.ObtainListPoiInfoRequestMessage
import app.network.messages.poi.ObtainListPoiInfoResponseMessage
import app.network.messages.poi.PetrolStationAddPricesRequestMessage
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

interface RoutePoiCallbacks {

    interface RoutePoiView {
        fun initialize()
        fun uninitialize()
        fun onPoisChanged(pois: List<PoiOnRoute>)
        fun onPetrolPricesUpdated(petrolPriceProto: PetrolStationAddPricesRequestMessage, routeExtendedPoiModel: RouteExtendedPoiModel)
    }

    interface RoutePoiRequestPresenter {

        fun initialize()
        fun uninitialize()

        fun requestRoutePois(request: ProtobufRequest)

        /**
         * Sits inside the presenter and receives both the outgoing request message and its
         * response.
         */
        interface RoutePoiResponseListener {
            fun onRoutePoisResponse(response: ObtainListPoiInfoResponseMessage)
            fun onPoiRequest(request: ObtainListPoiInfoRequestMessage)
        }
    }

    interface PoiModelListener {
        fun onModelReady(routeExtendedPoiModel: RouteExtendedPoiModel)
        fun onCleared()
    }
}
