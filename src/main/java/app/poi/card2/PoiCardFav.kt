/*
 * Lets an activity check whether a POI location is a saved favourite and open the favourite-place
 * editor for it. resolveFavouriteCards turns the location into a WaypointsGeocode, asks
 * FavoriteGeocodeManager whether it exists, and passes the answer to the abstract
 * onFavouriteResolved. handleFavouriteClick builds a fuller geocode from the name, title and
 * subtitle and attaches it as a FavoritePlace extra to the editor intent from
 * DashboardTrafficInfoPack. Two private helpers store or delete a geocode and show a toast.
 */
package app.poi.card2

import android.widget.Toast
import app.action2.FeaturesProvider
import app.coroutine.lifecycle.lifecycleAsync
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.packs.DashboardTrafficInfoPack
import app.feature.available.get
import app.geocode.db.FavoriteGeocodeManager
import app.geocode2.createWaypointsGeocodeFrom
import app.roadservice.model.PlaceType
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.poicards.R
import androidx.lifecycle.lifecycleScope

abstract class PoiCardFav : AppCompatActivity() {

    /**
     * The lookup runs inside lifecycleAsync and its Boolean result arrives through then, so
     * subclasses get the answer in onFavouriteResolved, not as a return value.
     */
    fun resolveFavouriteCards(poiLocation: ILocation) {
        lifecycleAsync {
            val geocode = GeocodeAdapter().apply {
                location = poiLocation
            }.createWaypointsGeocodeFrom()
            FavoriteGeocodeManager.existsAsync(geocode)
        }.then { isFav ->
            onFavouriteResolved(isFav)
        }
    }

    abstract fun onFavouriteResolved(isFav:Boolean)

    // Opens the favourite place editor prefilled with this location, if the pack is available
    fun handleFavouriteClick(name: String, location: ILocation, title: String = "",subtitle: String = "") {
        // launchWhenResumed holds the block until the activity is at least resumed, so
        // startActivity is never reached from a stopped screen.
        this.lifecycleScope.launchWhenResumed {
            val geocode = GeocodeAdapter().apply {
                this.location = location
                this.name = name
                // The title becomes the geocode's address and the subtitle its description; both
                // default to empty strings.
                this.address = title
                this.description = subtitle
            }.createWaypointsGeocodeFrom()
            val featuresProvider = FeaturesProvider
            get(DashboardTrafficInfoPack::class.java)
                    ?.createFavoriteEditIntent(this@PoiCardFav)
                    ?.also { intent ->
                        val coordinates = Coordinates(location.latitude, location.longitude)
                        intent.putExtra("favoritePlace", FavoritePlace(null, coordinates, geocode.fullAddress,
                                geocode.shortName, FavoritePlaceType.FP_FAVORITE, geocode.getDisplayName(), null))
                        startActivity(intent)
                    }
        }
    }

    private fun addCardToFavourite(wGeocode: WaypointsGeocode,name: String) {
        wGeocode.name = name
        wGeocode.category = PlaceType.USER_PLACE
        // Nothing here checks the stored result, and the toast follows the execute() call
        // directly.
        lifecycleAsync { FavoriteGeocodeManager.insertVarargsAsync(arrayOf(wGeocode)) }.execute()
        Toast.makeText(this, R.string.target_added_to_favourites, Toast.LENGTH_SHORT).show()

    }

    private fun removeCardFavourite(wGeocode: WaypointsGeocode) {
        lifecycleAsync {
           FavoriteGeocodeManager.deleteByCoordsAsync(wGeocode)
        }.execute()
        Toast.makeText(this, R.string.target_removed_from_favourites, Toast.LENGTH_SHORT).show()
    }
}
