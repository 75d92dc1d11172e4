/*
 * Shows an advert shop screen built from three intent extras (a serializable popup model, a
 * parcelable shop location and a navigation flag), each read lazily on first use in onCreate.
 * onCreate sets the title, labels the navigate button with the straight-line distance from the
 * last known location, and embeds a POI card fragment. The close and navigate buttons both send an
 * analytics event carrying the model's station id and then finish the activity. Navigate first
 * posts a one-waypoint route request on the event bus.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.advertpopup.shop

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import pl.lorletix.pelnodex.mobi.android.base.R
import app.device.DistanceFormatter
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.poi.PoiType
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.GeocodeDescription
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.AdvertPoiType
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import app.charging.model.ServiceStation as PopupModel
import popup.poicard.PopupPoiCardFragment

class AdvertShopActivity : AbstractActivity() {

    /**
     * The starting intent must carry a PopupModel under POPUP_MODEL; a missing extra or one of
     * another type makes this cast throw on first access.
     */
    private val popupModel: PopupModel by lazy {
        intent.getSerializableExtra(POPUP_MODEL) as PopupModel
    }

    /**
     * The same holds here: a missing SHOP_LOCATION extra throws on first access instead of
     * yielding null.
     */
    private val shopLocation: ISimpleLocation by lazy {
        intent.getParcelableExtra<ISimpleLocation>(SHOP_LOCATION) as ISimpleLocation
    }

    /**
     * Defaults to false when the extra is absent, which selects the "navigate in" label.
     */
    private val isNavigating: Boolean by lazy {
        intent.getBooleanExtra(IS_NAVIGATING, false)
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_advert)

        findViewById<TextView>(R.id.titleBarText).text = popupModel.title
        findViewById<ImageView>(R.id.closeButton).setOnClickListener {
            AnalyticsEvent
                    .create(8009)
                    .param("poiType", AdvertPoiType.EXTENTED_ADVERTISING_POI.value)
                    .param("poiID", popupModel.stationId)
                    .send()
            finish()
        }

        // Without a last known location no distance can be computed, so the bottom bar is hidden
        // and setDistanceText is never called.
        val location = LocationProvider.getLastLocation()
        if (location != null) {
            val distance: Int = PelnodexLocation(location).distanceInMeters(shopLocation)
            setDistanceText(distance)
        } else {
            findViewById<RelativeLayout>(R.id.bottomBar).visibility = View.GONE
        }

        findViewById<Button>(R.id.navigateButton).setOnClickListener {
            AnalyticsEvent
                    .create(8008)
                    .param("poiType", AdvertPoiType.EXTENTED_ADVERTISING_POI.value)
                    .param("poiID", popupModel.stationId)
                    .send()
            val codeDescription = GeocodeDescription()
            // The waypoint uses the shop's coordinates, and the popup title serves as both its
            // name and its place name.
            codeDescription.coordinates = Coordinates(shopLocation.latitude, shopLocation.longitude)
            codeDescription.isWayPoint = true
            codeDescription.name = popupModel.title.toString()
            codeDescription.placeName = popupModel.title.toString()
            EventBus.postEvent(CalculateWaypointEvent(listOf(GeocodeAdapter(codeDescription))), false)
            finish()
        }

        // Replaces whatever is in the container, so the card shows the same model and location as
        // this screen, typed as an advert POI.
        supportFragmentManager.beginTransaction()
                .replace(R.id.daysHoursContainer, PopupPoiCardFragment.newInstance(popupModel, shopLocation, true, PoiType.AdvertPoiType.AdvertAdvertising))
                .commit()
    }

    private fun setDistanceText(distance: Int) {
        // Picks the "navigate in" text normally and the "navigate via" text while navigating; both
        // embed the formatted distance.
        if (!isNavigating) {
            findViewById<Button>(R.id.navigateButton)
                    .text = String.format(getString(R.string.navigate_in, DistanceFormatter.formatDistanceWithSpace(this, distance)))
        } else {
            findViewById<Button>(R.id.navigateButton)
                    .text = String.format(getString(R.string.navigate_via, DistanceFormatter.formatDistanceWithSpace(this, distance)))
        }
    }

    companion object {
        val POPUP_MODEL = "popupModel"
        val SHOP_LOCATION = "shopLocation"
        val IS_NAVIGATING: String = "isNavigatingOrOverview"
    }
}
