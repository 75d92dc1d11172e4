/*
 * Route entry holding an id, a location, a description, a rating and flags for recommendation and
 * rate-button visibility, all read-only. The two nested subclasses pass these straight to the
 * base; the flagged one adds a mutable showFromTop flag, false by default, which is its only field
 * that can change after construction.
 */
package app.navi.traffic.extra.model

import pl.lorletix.libraries.events.model.ISimpleLocation

abstract class RatedRouteModel(
        val id: Long,
        val coordinates: ISimpleLocation,
        val description: String, val rating:
        Float, val isRecommended: Boolean,
        val rateButtonVisible: Boolean) {

    class PlainRouteModel(id: Long,
                          coordinates: ISimpleLocation,
                          description: String,
                          rating: Float,
                          isRecommended: Boolean,
                          rateButtonVisible: Boolean) :
            RatedRouteModel(id, coordinates, description, rating, isRecommended, rateButtonVisible)

    class FlaggedRouteModel(id: Long,
                            coordinates: ISimpleLocation,
                            description: String,
                            rating: Float, isRecommended: Boolean,
                            rateButtonVisible: Boolean,
                            var showFromTop: Boolean = false) :
            RatedRouteModel(id, coordinates, description, rating, isRecommended, rateButtonVisible)
}
