/*
 * Hosts a map panel of POI cards and answers its card events by opening detail screens, sharing a
 * location, editing favourites, creating shortcuts or returning a picked attraction to the caller.
 * Subclasses provide the PoiCardController, and each handler here reads from or writes to it. The
 * selection in an expanded panel is restored only once two conditions both hold, set by onStart
 * and setContentView in either order. Detail screens are started for a result, and
 * onActivityResult then either passes success up to this activity's caller or rebinds the returned
 * model and reselects its card.
 */
package app.map.panel

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.accessibility.EditTextDialogFragment
import app.action2.FeaturesProvider
import x.c.e.b.deeplink.DeepLinkShortcutCreator
import app.cards.PanelState
import app.cards.PoiCardController
import app.charging.model.ServiceStation
import app.config.share.ShareUtils
import app.coroutine.lifecycle.lifecycleAsync
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.packs.DashboardTrafficInfoPack
import app.events2.EventReceiver
import app.events2.InitFlag
import app.feature.available.get
import app.geocode.db.FavoriteGeocodeManager
import app.geocode2.createWaypointsGeocodeFrom
import app.message.ShareLocationRequestMessage
import app.message.ShareLocationResponseMessage
import app.network.KotlinNetwork
import app.poi.PoiType
import app.poi.card.PoiCardType
import app.poi.paging.PoiMetadata
import app.roadservice.model.PlaceType
import app.ui.widgets.BaseActivity
import app.util4.toCoordinates
import app.workshop2.WorkshopAppointmentAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.geocode.WaypointsGeocode
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.libraries.poicards.details.JalmevioDealerPoiDetailCard
import pl.lorletix.libraries.poicards.details.SolrorenPoiDetailCard
import pl.lorletix.libraries.poicards.details.PetrolStationPoiDetailCard
import pl.lorletix.libraries.poicards.details.RestaurantPoiDetailCard
import pl.lorletix.libraries.poicards.details.WorkshopPoiDetailCard
import pl.lorletix.libraries.poicards.details.WorkshopSkpPoiDetailCard
import pl.lorletix.libraries.poicards.details.WorkshopSosPoiDetailCard
import pl.lorletix.libraries.utils.kotlin.showLongToast
import pl.lorletix.libraries.utils.kotlin.showShortToast
import pl.lorletix.pelnodex.mobi.android.core.R

abstract class PoiCardActivity : BaseActivity(), PoiCardController.PoiCardEvents {

    /**
     * The detail request code is used both when a detail card is started in onCardPoiSelected and
     * when its result is recognised in onActivityResult.
     */
    companion object {
        const val POI_DETAIL_REQUEST_CODE = 3212;
    }

    /**
     * Every handler uses this with safe calls, so a null controller turns the panel updates into
     * no-ops without failing.
     */
    abstract val bottomSheet: PoiCardController?

    private val scope = EventReceiver()

    /**
     * contentReady and mapVisible together decide when restoreSelection may run; whichever of the
     * two becomes true second triggers it.
     */
    private var contentReady = false
    private var mapVisible = false

    override fun onStart() {
        super.onStart()
        scope.subscribeSuspendTo(InitFlag::class.java, false) {
            // The selection is restored only if the map is initialised, the layout is already set
            // and the panel is EXPANDED; a collapsed panel keeps no restored selection.
            if (it.isInitialized) {
                if (contentReady) {
                    if (bottomSheet?.viewState == PanelState.EXPANDED) {
                        bottomSheet?.restoreSelection()
                    }
                }
            }
            // The flag is stored after the check, so a later setContentView can still restore the
            // selection when the map was ready first.
            mapVisible = it.isInitialized
        }
    }

    override fun onStop() {
        super.onStop()
        scope.unsubscribeAll()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Setting the flag here covers the case where the map was initialised before the layout
        // existed.
        contentReady = true
        if (mapVisible) {
            if (bottomSheet?.viewState == PanelState.EXPANDED) {
                bottomSheet?.restoreSelection()
            }
        }
    }

    override fun onCardPoiSelected(
            position: Int,
            poi: PoiMetadata,
            model: ServiceStation,
            userLocation: ILocation?,
            cardPoiHolderType: PoiCardType?,
    ) {
        // A non-null card holder type wins over the POI's own type; for example a CameraType POI
        // with a null card type falls through to WorkshopPoiDetailCard, while any type with no
        // match yields null.
        val activityClass = when (cardPoiHolderType) {
            PoiCardType.SKP_WORKSHOP -> WorkshopSkpPoiDetailCard::class.java
            PoiCardType.SOS_WORKSHOP -> WorkshopSosPoiDetailCard::class.java
            PoiCardType.SOLROREN -> SolrorenPoiDetailCard::class.java
            else -> when (poi.poiType) {
                is PoiType.WorkshopType,
                is PoiType.CameraType, -> {
                    WorkshopPoiDetailCard::class.java
                }
                is PoiType.RestaurantType -> {
                    RestaurantPoiDetailCard::class.java
                }
                is PoiType.FuelType, is PoiType.AdvertPoiType.AdvertPetrolStation -> {
                    PetrolStationPoiDetailCard::class.java
                }
                is PoiType.JalmevioType -> {
                    JalmevioDealerPoiDetailCard::class.java
                }
                else -> null
            }
        }
        // For a null class no screen opens and the tap is silently ignored.
        if (activityClass != null) {
            val intent = Intent(this, activityClass)
            // These extra keys must match those the detail cards read; onActivityResult reads the
            // popup model back under the same key.
            intent.putExtra("PoiDetailCard.POPUP_MODEL", model)
            intent.putExtra("PoiDetailCard.USER_LOCATION", userLocation)
            intent.putExtra("PoiDetailCard.POI_LOCATION", poi.location)
            intent.putExtra("PoiDetailCard.POI_POSITION", position)
            startActivityForResult(intent, POI_DETAIL_REQUEST_CODE)
        }
    }

    override fun onShareClicked(poiId: Long?, poiType: PoiType?, location: ILocation?) {
        // The work waits until the activity is started, and the network send runs on the IO
        // dispatcher so the main thread is not blocked.
        lifecycleScope.launchWhenStarted {
            val self = this@PoiCardActivity
            val locationCoordinates: Coordinates? = location?.toCoordinates()
            if (locationCoordinates != null) {
                val result = withContext(Dispatchers.IO) {
                    val requestLocation = ShareLocationRequestMessage(locationCoordinates)
                    // The POI id travels in sentAt and the type's toString in label; a null
                    // poiType gives the text "null".
                    requestLocation.sentAt = poiId
                    requestLocation.label = poiType.toString()
                    KotlinNetwork.createReceiver(requestLocation).send(ShareLocationResponseMessage::class.java)
                }
                // With a response, the share text uses the URL returned by the server.
                if (result.response != null) {
                    val locationResponse = result.response as ShareLocationResponseMessage
                    ShareUtils.shareText(
                        self,
                        getString(R.string.shared_location),
                        getString(R.string.share_location),
                        resources.getString(R.string.share_location_text, locationResponse.url)
                    )
                }
                // Without a response, a failure toast is shown and the share still happens using a
                // fallback URL built from raw coordinates, e.g. latitude 52.1 and longitude 21.0
                // give a URL ending in "52.1,21.0".
                if (result.response == null) {
                    self.showLongToast(R.string.failed_share)
                    val locationUrl = "http://geo/" + locationCoordinates.latitude + "," + locationCoordinates.longitude
                    ShareUtils.shareText(
                        self,
                        getString(R.string.shared_location),
                        getString(R.string.share_location),
                        resources.getString(R.string.share_location_text, locationUrl)
                    )
                }
            } else {
                // A location that cannot be converted to coordinates ends the share with only a
                // short toast.
                self.showShortToast("Brak lokalizacji")
            }
        }
    }

    override fun onDetailsClicked() {

    }

    override fun showGeocode(geocode: GeocodeDescription) {

    }

    override fun onPoiInfoRequested(
        poiId: Long, name: String, location: ILocation, isFavourite: Boolean, street : String, city : String
    ) {
        // The geocode is built on the IO dispatcher because createWaypointsGeocodeFrom may do
        // blocking work.
        lifecycleScope.launch(Dispatchers.IO) {
            val geocodeAdapter = GeocodeAdapter()
            geocodeAdapter.location = location
            geocodeAdapter.name = name
            geocodeAdapter.address = street
            geocodeAdapter.description = city;

            // street and city become the adapter's address and description, and the resulting
            // geocode supplies the title, subtitle and name of the new favourite.
            val geocode = geocodeAdapter.createWaypointsGeocodeFrom()
            val trafficPack = get(DashboardTrafficInfoPack::class.java)
            val intent = trafficPack?.createFavoriteEditIntent(this@PoiCardActivity)
            // When the traffic pack feature is unavailable, get returns null and nothing opens.
            if (intent != null) {
                intent.putExtra(
                    "favoritePlace",
                    FavoritePlace(
                        id = null,
                        coordinates = Coordinates(location.latitude, location.longitude),
                        title = geocode.fullAddress,
                        subtitle = geocode.shortName,
                        iconType = FavoritePlaceType.FP_FAVORITE,
                        name = geocode.name,
                        sortOrder = null,
                    )
                )
                // The FavoritePlace has a null id and null sortOrder, so the edit screen receives
                // it as a new entry.
                startActivity(intent)
            }
        }
    }


    override fun onViewStateChanged(viewState: PanelState) {

    }

    override fun onAddressClicked(name: String, location: ILocation?) {
        // The dialog is prefilled with the POI name, and the callback receives the text the user
        // confirms.
        EditTextDialogFragment.create(
            getString(R.string.dialog_shortcut_add_title),
            null,
            null,
            name,
            getString(R.string.create),
            getString(R.string.name),
            R.style.FavDialogStyle
        ) { value ->
            if (value.isBlank()) {
                // A blank or whitespace-only name is rejected with a warning and no shortcut is
                // created.
                showShortToast(R.string.shortcut_toast_warning)
            } else {
                // With a null location the dialog closes without any effect.
                location?.let {
                    DeepLinkShortcutCreator.createShortcut(
                        this,
                        it.latitude,
                        it.longitude,
                        value
                    )
                }
            }
        }.show(supportFragmentManager, "EditTextDialogFragment.TAG")
    }

    override fun onFavouritesChanged(ids: List<Pair<Long, ILocation>>) {
        // Each location is geocoded and looked up one after another on the IO dispatcher, then the
        // whole list is delivered in one call on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val resultList = mutableListOf<Pair<Long, Boolean>>()
            ids.forEach {
                val poiId = it.first
                val geocodeAdapter = GeocodeAdapter()
                geocodeAdapter.location = it.second
                val waypointGeocode = geocodeAdapter.createWaypointsGeocodeFrom()
                val isFavourite = FavoriteGeocodeManager.existsAsync(waypointGeocode)
                // Pairs keep the input order, so the result lines up with ids; an empty input
                // still sends an empty list to the panel.
                resultList.add(Pair(poiId, isFavourite))
            }
            withContext(Dispatchers.Main) {
                bottomSheet?.updateFavourites(resultList)
            }
        }
    }

    override fun onPoiClicked(id: Long, poi: PoiMetadata, name: String?, model: ServiceStation?) {
        // Attraction POIs take the solroren path. If the activity was started for a result, the
        // data goes back to the caller; otherwise the beacon feature is opened directly.
        if (poi.poiType == PoiType.AttractionType) {
            if (callingActivity != null) {
                val intent = Intent()
                intent.putExtra("solrorenId", id)
                intent.putExtra("solrorenName", name ?: "")
                intent.putExtra("solrorenPhone", model?.contactNumber ?: "")
                setResult(Activity.RESULT_OK, intent)
            } else {
                val solrorenFeature = FeaturesProvider.findActiveBeaconFeature()
                val intent = solrorenFeature?.createOpenIntent(this)
                if (intent != null) {
                    intent.putExtra("solrorenId", id)
                    intent.putExtra("solrorenName", name ?: "")
                    intent.putExtra("solrorenPhone", model?.contactNumber ?: "")
                    intent.putExtra("action", "solrorenAppointment")
                    intent.putExtra("source", "MAP")
                    startActivity(intent)
                }
            }
            // finish runs in both attraction branches, even when no beacon feature is active and
            // no intent is started.
            finish()
        } else {
            // Other POI types open the banner feature with request code 6543, which
            // onActivityResult does not handle, so that screen's result is ignored.
            startActivityForResult(
                FeaturesProvider.bannerFeature.buildIntent(
                    this,
                    null,
                    id,
                    false
                ), 6543
            )
        }
    }

    private fun addCardToFavourite(geocode: WaypointsGeocode, newGeocodeName: String) {
        geocode.name = newGeocodeName
        geocode.category = PlaceType.USER_PLACE
        lifecycleAsync {
            FavoriteGeocodeManager.insertVarargsAsync(arrayOf(geocode))
        }.execute()
        Toast.makeText(this@PoiCardActivity, R.string.target_added_to_favourites, Toast.LENGTH_SHORT).show()
    }

    private fun removeCardFavourite(geocode: WaypointsGeocode) {
        lifecycleAsync {
            FavoriteGeocodeManager.deleteByCoordsAsync(geocode)
        }.execute()
        Toast.makeText(this@PoiCardActivity, R.string.target_removed_from_favourites, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code 2948 and detail card results are handled; any other request code
        // is passed to the superclass only.
        if (requestCode == 2948 || requestCode == POI_DETAIL_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // Success is forwarded to this activity's own caller before closing, so a
                    // selection made in a detail card ends the whole flow.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                Activity.RESULT_CANCELED -> {
                    // A cancelled detail card may hand back its popup model; when present, the
                    // panel is rebound to it and its card is selected again.
                    val model = data?.getSerializableExtra("PoiDetailCard.POPUP_MODEL") as? ServiceStation
                    if (model != null) {
                        bindPopupModel(model)
                        // The card is looked up by stationId; the callback receives the index,
                        // which is then shown without animation and selected.
                        bottomSheet?.withPoiIndex(model.stationId) {
                            bottomSheet?.show(false)
                            bottomSheet?.selectCard(it)
                        }
                        // paused is set after requesting the selection, and only when a model was
                        // returned.
                        bottomSheet?.paused = true
                    }
                }
            }
        }
    }

    /**
     * Open so subclasses can bind extra state; the base version sets the model, then refreshes
     * that single POI's favourite flag through onFavouritesChanged.
     */
    open fun bindPopupModel(model: ServiceStation) {
        bottomSheet?.setPoiModel(model)
        bottomSheet?.withPoi(model.stationId) {
            onFavouritesChanged(listOf(Pair(it.id, it.location)))
        }
    }

    /**
     * Lets the card controller start activities through this activity without holding its own
     * context.
     */
    override fun startIntent(intent: Intent) {
        startActivity(intent)
    }

}
