/*
 * Maps a URI scheme string to the launcher object registered for it. actionForScheme logs the
 * scheme, scans the DeepLinkScheme entries in declaration order and returns the action of the
 * first exact match, or null when no entry matches.
 */
package app.action

import app.action.deeplink.FcmNotificationDeepLink
import app.action.deeplink.MapsDeepLinkAction
import app.action.deeplink.NavigationDeepLink
import app.action.deeplink.NotificationDeepLinkAction
import app.log2.AppLogger

object DeepLinkResolver {

    /**
     * Three schemes, http, geo and https, share the maps action type, and each entry holds its own
     * instance.
     */
    enum class DeepLinkScheme(val scheme: String, val action: ShareIntentLauncher) {
        GEO("http", MapsDeepLinkAction()),
        GEOURI("geo", MapsDeepLinkAction()),
        PELNODEX("https", MapsDeepLinkAction()),
        NAVI("pelnodex.navigation", NavigationDeepLink()),
        GOOGLE_NAVI("google.navigation", NavigationDeepLink()),
        NOTIFICATION("pelnodex.notification", NotificationDeepLinkAction()),
        FCM_NOTIFICATION("pelnodex.fcm.notification", FcmNotificationDeepLink())
    }

    const val TAG = "pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink.DeepLinkActionFactory"

    fun actionForScheme(scheme: String): ShareIntentLauncher? {
        AppLogger.logDebug("provideDeepLinkSchemeAction scheme: $scheme")
        return DeepLinkScheme.values().firstOrNull() {
            it.scheme == scheme
        }?.action
    }
}
