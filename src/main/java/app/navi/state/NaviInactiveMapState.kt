/*
 * Shows at most one restaurant suggestion on the map while navigation is inactive. On activation
 * it removes the NaviElementModel provider and subscribes to NewRestaurantPoiListEvent until one
 * has been handled. The handler stops listening, filters the event's Measurement POIs against
 * commented ids and per-id ignore counts kept in preferences, adds two route models for the first
 * match and raises its count.
 */
package app.navi.state

import app.backup.model2.CommentedRestaurantsModel
import app.backup.model2.IgnoredRestaurantsModel
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.Measurement
import app.map.navi.elements.NaviElementsController
import app.navi.map.poi.MapElementController
import app.navi.traffic.extra.model.NaviElementModel
import app.navi.traffic.extra.model.RatedRouteModel
import app.poi.NewRestaurantPoiListEvent
import app.prefs.PreferenceKey2
import app.prefs.getPref
import app.prefs.setPref

class NaviInactiveMapState(
    naviElementsController: NaviElementsController,
    elementController: MapElementController
) :
    NaviState(naviElementsController, elementController) {

    private val eventSubscription = EventReceiver(this)

    /**
     * Cleared on the first handled event, even when no restaurant passes the filter, so later
     * activations never subscribe again.
     */
    private var awaitingEvent = true

    private fun onRestaurantEvent(event: NewRestaurantPoiListEvent) {
        awaitingEvent = false

        // Listening stops before filtering, so a later list event is not handled here.
        EventBus.clearObservable(NewRestaurantPoiListEvent::class.java)
        eventSubscription.unsubscribeAll()

        val ignoredRestaurants =
            getPref<IgnoredRestaurantsModel>(PreferenceKey2.IGNORED_RESTAURANTS_LIST).ignoredRestaurants
        val commentedRestaurants =
            getPref<CommentedRestaurantsModel>(PreferenceKey2.COMMENTED_RESTAURANTS_LIST).commentedRestaurants

        // Skip restaurants already commented on or suggested three times or more.
        val foundRestaurants = event.pois
            .filterIsInstance<Measurement>()
            .filter {
                // A missing id counts as 0; counts 0, 1 and 2 pass, and 3 or more are skipped.
                val ignoredCount = (ignoredRestaurants[it.id] ?: 0).toInt()
                !commentedRestaurants.contains(it.id) && ignoredCount < 3
            }
        // With no match, the method returns before adding items or saving preferences.
        val suggestedRestaurant: Measurement = foundRestaurants.firstOrNull() ?: return

        val suggestedElement = RatedRouteModel.FlaggedRouteModel(
            suggestedRestaurant.id,
            suggestedRestaurant.location,
            suggestedRestaurant.name,
            suggestedRestaurant.rating.toFloat(),
            suggestedRestaurant.isOnline,
            true,
            false
        )

        val mapElement = RatedRouteModel.PlainRouteModel(
            suggestedRestaurant.id,
            suggestedRestaurant.location,
            suggestedRestaurant.name,
            suggestedRestaurant.rating.toFloat(),
            suggestedRestaurant.isOnline,
            true
        )

        elementController.addItems(listOf(suggestedElement, mapElement))

        // The map is changed in place and then saved: a stored 2 becomes 3, so this restaurant is
        // filtered out next time.
        ignoredRestaurants[suggestedRestaurant.id] =
            (ignoredRestaurants[suggestedRestaurant.id] ?: 0).toInt() + 1
        setPref(
            PreferenceKey2.IGNORED_RESTAURANTS_LIST,
            IgnoredRestaurantsModel(ignoredRestaurants)
        )
    }

    override fun onStateActivated() {
        elementController.removeProvider(NaviElementModel::class.java)
        if (awaitingEvent) eventSubscription.subscribeSuspendTo(
            NewRestaurantPoiListEvent::class.java, false
        ) { onRestaurantEvent(it) }
    }

    override fun onStateDeactivated() {
        // Leaves awaitingEvent unchanged, so reactivating before any event subscribes again.
        eventSubscription.unsubscribeAll()
    }
}
