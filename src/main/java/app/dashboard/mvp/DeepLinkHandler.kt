/*
 * Turns an incoming Intent into notification handling and navigation. handleIntent first passes
 * any parsed notification to the NotificationRouter, then builds a NotificationModel from an
 * app_view_action extra, then handles at most one of an address search, a shared coordinate (a POI
 * or a geocode place) or a GO_TO_MAP / GO_TO_SETTINGS action, and finally a fragment refresh
 * request. The extras and action these steps act on are removed from the intent once handled, so
 * passing the same Intent again does not repeat those steps.
 */
package app.dashboard.mvp

import android.content.Intent
import app.analytics.model.EventSource
import app.events2.EventBus
import app.log2.AppLogger
import app.push.parse.IntentNotificationParser
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel

class DeepLinkHandler (private val navigator: Navigator,
                              private val notificationController: NotificationRouter) {

    private val notificationParser by lazy {
        IntentNotificationParser()
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            AppLogger.logDebug("checkDeepLink - intent is null")
            return
        }

        notificationParser.parse(intent)?.let {
            notificationController.handleNotification(it)
        }

        if (intent.hasExtra("app_view_action")) {
            val link = intent.getStringExtra("push_extra_web")
            if (link != null) {
                intent.removeExtra("push_extra_web")
            }
            // Defaults to 0 when absent; 0 without inside_app_source set also posts PUSH_SOURCE on
            // the event bus.
            val appViewAction = intent.getIntExtra("app_view_action", 0)

            if (appViewAction == 0 && !intent.getBooleanExtra("inside_app_source", false)) {
                EventBus.postEvent(EventSource.PUSH_SOURCE)
            }
            intent.removeExtra("app_view_action")
            // Builds a notification with id -1 that carries only the view action and the web link,
            // or an empty link when none was given.
            notificationController.handleNotification(NotificationModel(-1, null, "", "", 0, appViewAction, 0, link ?: "", false, ""))
        }

        // Address, coordinates and action are exclusive: only the first of them present, in this
        // order, is handled.
        if (intent.hasExtra("ADDRESS")) {
            intent.getStringExtra("ADDRESS")?.let {
                intent.removeExtra("ADDRESS")
                navigator.searchAddress(it)
            }
        } else if (intent.hasExtra("LATITUDE")) {
            val latitude = intent.getDoubleExtra("LATITUDE", 0.0)
            val longitude = intent.getDoubleExtra("LONGITUDE", 0.0)
            val share = intent.getBooleanExtra("SHARE", false)

            // A zero latitude or longitude counts as missing, so such coordinates are ignored and
            // their extras stay on the intent.
            if (latitude != 0.0 && longitude != 0.0) {
                // SHARE_POI selects the POI path with the id defaulting to 0; otherwise the point
                // becomes a selected geocode place shown with the SHARE flag.
                if (intent.getBooleanExtra("SHARE_POI", false)) {
                    val id = intent.getLongExtra("SHARE_POI_ID", 0)
                    val type = intent.getStringExtra("SHARE_POI_TYPE")
                    intent.removeExtra("LATITUDE")
                    intent.removeExtra("LONGITUDE")
                    intent.removeExtra("SHARE_POI_ID")
                    intent.removeExtra("SHARE_POI_TYPE")
                    intent.removeExtra("SHARE_POI")

                    navigator.sharePoi(id, type, PelnodexLocation("point", latitude, longitude))
                } else {
                    val sharedPlace = GeocodeAdapter()
                    sharedPlace.location = PelnodexLocation("point", latitude, longitude)
                    sharedPlace.isSelected = true
                    intent.removeExtra("LATITUDE")
                    intent.removeExtra("LONGITUDE")
                    intent.removeExtra("SHARE")

                    navigator.showGeocode(sharedPlace, share)
                }
            }
        } else if ( intent.action != null) {
            if (intent.action == "GO_TO_MAP") {
                navigator.goToMap()
            } else if (intent.action == "GO_TO_SETTINGS") {
                navigator.goToSettings()
            }
            // Cleared for every non-null action, including ones that match neither name above.
            intent.action = null
        }

        if (intent.hasExtra("should_refresh_fragment")) {
            // This extra is removed before the refresh.
            val shouldRefresh = intent.getBooleanExtra("should_refresh_fragment", false)
            intent.removeExtra("should_refresh_fragment")
            if (shouldRefresh) {
                navigator.refreshFragment()
            }
        }
    }

    interface Navigator {
        fun showGeocode(geocode: GeocodeAdapter, isShareLink: Boolean?)
        fun openHome()
        fun refreshFragment()
        fun sharePoi(poiId: Long, poiType: String?, poiLocation: ILocation?)
        fun goToSettings()
        fun searchAddress(query: String)
        fun goToMap()
    }
}
