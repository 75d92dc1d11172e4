/*
 * Picks the click handler for a nearest-advert view from the PoI type of the AdvertStatus it is
 * built with. Every handler first calls the base class's onNearestClick, then sends analytics
 * event 8001 tagged with an AdvertPoiType value and the advert id. It then posts one or two
 * EventBus events, all with retain = false. These show and select the PoI on the map, open a
 * popup, open the advert's website or request a route to it. getClickListener returns null when no
 * handler fits, so the view gets no listener.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views.sysinfo.nearest

import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import app.addcar.AnalyticsEvent
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.poi.NearbyPoisEvent
import app.poi.PoiType.AdvertPoiType.AdvertAdvertising as ProtoAdvertType
import app.poi.PoiType.AdvertPoiType.AdvertPetrolStation as ParkingFreeType
import app.poi.PoiType.AdvertPoiType.AdvertPopup as PopupAdvertType
import app.poi.PoiType.AdvertPoiType.AdvertProfiAuto as ParkingPaidType
import app.poi.SetSelectedPoiEvent
import app.log2.AppLogger
import app.log2.CrashReporter
import app.roadservice.model.PoiCategory
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.AdvertPoiType
import app.status.AdvertStatus
import app.map.views.poi.LocationPoiPopup
import app.prefs.PoiType
import app.util4.toCoordinates
import app.map.events.PoiAdvertEvent
import app.layers.model.CoordinatePoi
import pl.lorletix.libraries.geocode.GeocodeAdapter

class AdvertListenerProvider @Keep constructor(
    private val nearestAdvertInformStatus: AdvertStatus,
    activity: Activity?
) : NearestClickListenerProvider(nearestAdvertInformStatus, activity) {

    /**
     * Posts the advert as the only nearby PoI, then selects it at the same id and location. It is
     * used both for ProtoAdvertType with advertType "PETROL_STATION" and for ParkingFreeType.
     */
    private val petrolStationListener = View.OnClickListener { _: View ->
        onNearestClick()
        AnalyticsEvent.newBuilder(8001)
            .addString("poiType", AdvertPoiType.PETROL_STATION.getValue().toString())
            .addLong("poiID", nearestAdvertInformStatus.id)
            .send()
        EventBus.postEvent(
            NearbyPoisEvent(
                listOf(
                    CoordinatePoi(nearestAdvertInformStatus.id, nearestAdvertInformStatus.location.toCoordinates())
                ),
                false
            ),
            retain = false
        )
        EventBus.postEvent(
            SetSelectedPoiEvent(nearestAdvertInformStatus.id, nearestAdvertInformStatus.location),
            retain = false
        )
    }
    /**
     * Returned only for ParkingPaidType; it opens a LocationPoiPopup typed PoiType.PROFI_AUTO at
     * the advert's location instead of selecting the PoI.
     */
    private val autoServiceListener = View.OnClickListener { _: View ->
        onNearestClick()
        AnalyticsEvent.newBuilder(8001)
            .addString("poiType", AdvertPoiType.PROFI_AUTO_POI.getValue().toString())
            .addLong("poiID", nearestAdvertInformStatus.id)
            .send()
        EventBus.postEvent(
            LocationPoiPopup(
                nearestAdvertInformStatus.id,
                PoiType.PROFI_AUTO,
                nearestAdvertInformStatus.location
            ),
            retain = false
        )
    }
    /**
     * Returned only for PopupAdvertType. Analytics tags it as EXTENTED_ADVERTISING_POI, the same
     * as websiteListener.
     */
    private val advertPopupListener = View.OnClickListener { _: View ->
        onNearestClick()
        AnalyticsEvent
            .newBuilder(8001)
            .addString("poiType", AdvertPoiType.EXTENTED_ADVERTISING_POI.getValue().toString())
            .addLong("poiID", nearestAdvertInformStatus.id)
            .send()
        // The popup advert is posted with startExpanded = false and zoom = true, then selected
        // below.
        EventBus.postEvent(
            PoiAdvertEvent(
                nearestAdvertInformStatus.id,
                PoiCategory.POPUP,
                PopupAdvertType,
                nearestAdvertInformStatus.location,
                startExpanded = false,
                zoom = true
            ),
            retain = false
        )
        EventBus.postEvent(
            SetSelectedPoiEvent(nearestAdvertInformStatus.id, nearestAdvertInformStatus.location),
            retain = false
        )
    }
    /**
     * Returned for ProtoAdvertType with any non-null advertType other than "PETROL_STATION".
     * Analytics is sent before the action is known, so it is logged even when the click ends up
     * doing nothing.
     */
    private val websiteListener = View.OnClickListener { _: View ->
        onNearestClick()
        AnalyticsEvent
            .newBuilder(8001)
            .addString("poiType", AdvertPoiType.EXTENTED_ADVERTISING_POI.getValue().toString())
            .addLong("poiID", nearestAdvertInformStatus.id)
            .send()
        // The checks run in priority order: a non-empty websiteUrl wins even when navigation is
        // enabled.
        if (nearestAdvertInformStatus.websiteUrl.isNotEmpty()) {
            openUrl(nearestAdvertInformStatus.websiteUrl)
        } else if (nearestAdvertInformStatus.isNavigationEnabled) {
            // Requests a route with a single waypoint, a GeocodeAdapter whose only field set here
            // is the advert's location.
            EventBus.postEvent(
                CalculateWaypointEvent(
                    listOf(
                        GeocodeAdapter().apply {
                            location = nearestAdvertInformStatus.location
                        }
                    )
                ),
                retain = false
            )
        } else {
            // With no URL and navigation disabled the click has no visible effect. Only a
            // non-fatal exception carrying the status, advertType and location is reported.
            CrashReporter.logException(
                IllegalStateException(
                    "Nothing to do with nearest click: " + """
            $nearestAdvertInformStatus
            AdvertType: ${nearestAdvertInformStatus.advertType}
            Location: ${nearestAdvertInformStatus.location}
            """.trimIndent()
                )
            )
        }
    }

    /**
     * Each call reads the current poiType. For example, a ProtoAdvertType with advertType
     * "PETROL_STATION" gets petrolStationListener, and one with advertType null gets null. Any
     * other advertType string gets websiteListener. Each of the other three advert types maps to
     * one fixed listener, and every remaining type returns null.
     */
    override fun getClickListener(): View.OnClickListener? {
        val advert = nearestAdvertInformStatus.poiType
        if (advert is ProtoAdvertType) {
            val advertType = nearestAdvertInformStatus.advertType
            AppLogger.logDebug("ProfiNearest ProtoAdvertPoi id ${nearestInformStatus.id} poiType: ${advert.debugName} advertType: $advertType")
            return when (advertType) {
                null -> null
                "PETROL_STATION" -> petrolStationListener
                "Profi_Auto_Sklep" -> websiteListener
                else -> websiteListener
            }
        } else if (advert is ParkingPaidType) {
            return autoServiceListener
        } else if (advert is PopupAdvertType) {
            return advertPopupListener
        }  else if (advert is ParkingFreeType) {
            return petrolStationListener
        } else
            return null
    }
}
