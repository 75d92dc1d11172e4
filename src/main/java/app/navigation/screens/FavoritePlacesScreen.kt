package app.navigation.screens

import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.CarIcon
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.core.graphics.drawable.IconCompat
import app.trafficinfo.PlaceCategory
import app.trafficinfo.state.TrafficInfoCard
import app.dashboard.messages.FavoritePlaceType
import app.events2.EventBus
import app.routing.GeocodeResults
import app.device.DistanceFormatter
import androidx.lifecycle.MutableLiveData
import androidx.car.app.model.Template
import androidx.car.app.Screen
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Ekran z ulubionymi miejscami innymi niż dom i praca.
 *
 * @property [places] Lista kart ulubionych miejsc.
 * */
class FavoritePlacesScreen(
    carContext: CarContext,
    val places: MutableLiveData<List<TrafficInfoCard>>
) : Screen(carContext) {

    /**
     * Builds a fresh GeocodeAdapter from nullable coordinates. If the receiver is null or the
     * adapter's location is null, the coordinates are not copied and the result keeps its default
     * location.
     */
    fun Coordinates?.toGeocode(): IGeocode {
        return GeocodeAdapter().apply {
            this@apply.location?.apply {
                this@toGeocode?.let {
                    latitude = it.latitude
                    longitude = it.longitude
                }
            }
        }
    }

    override fun onGetTemplate(): Template {

        val itemBuilder = ItemList.Builder()

        // Home and work cards are left out of this list. Only the first card of each type is
        // found. If there is none, remove(null) leaves the list unchanged.
        val home = places.value?.firstOrNull() { it.favoritePlace?.iconType == FavoritePlaceType.FP_HOME }

        // The removal changes the list held by places itself, not a copy. Every later read of
        // places.value in this method, and elsewhere, no longer sees the removed card.
        places.value?.let { (it as MutableCollection<TrafficInfoCard?>).remove(home) }

        val work = places.value?.firstOrNull() { it.favoritePlace?.iconType == FavoritePlaceType.FP_WORK }

        places.value?.let { (it as MutableCollection<TrafficInfoCard?>).remove(work) }

        // Rows follow the order of the remaining cards. The subtitle joins the location title and
        // the formatted distance with " • ". The distance is cut to an Int first, so 1234.9
        // becomes 1234.
        places.value?.forEach { trafficInfoCard ->
            itemBuilder.addItem(
                Row.Builder()
                    .setTitle(trafficInfoCard.favoritePlace?.name.toString())
                    .addText(
                        "${trafficInfoCard.locationData?.title} • ${trafficInfoCard.locationData
                            ?.let { DistanceFormatter.formatDistance(carContext, it.distance.toInt()) }}"
                    )
                    .setImage(
                        CarIcon.Builder(
                            IconCompat.createWithResource(carContext, PlaceCategory
                                .findByType(trafficInfoCard.favoritePlace?.iconType).icon)
                        ).build()
                    )
                    .setOnClickListener { showPlaceOnMap(trafficInfoCard) }
                    .build()
            )
        }

        return ListTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setSingleList(itemBuilder.build())
            .build()
    }

    /**
     * Otwiera mapę ze wskazanym miejscem.
     * */
    private fun FavoritePlacesScreen.showPlaceOnMap(place: TrafficInfoCard) {
        // Posts a list with exactly one geocode for the tapped place, then pops the screens back to "MAP".
        EventBus.postEvent(GeocodeResults().apply { geocodes = arrayListOf(place.favoritePlace?.coordinates.toGeocode()) })
        screenManager.popTo("MAP")
    }
}
