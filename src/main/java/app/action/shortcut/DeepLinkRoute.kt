/*
 * Chooses a deep link handler for a URI by testing routes in declaration order and building the
 * handler of the first route that matches. startAction then launches that handler from the
 * activity.
 */
package app.action.shortcut

import android.app.Activity
import android.net.Uri
import app.action.AppViewHandler
import app.action.DeepLinkHandler
import pl.lorletix.libraries.utils.kotlin.containsAny

internal enum class DeepLinkRoute(private val canHandle: (Uri) -> Boolean?, private val actionHandler: (Uri) -> DeepLinkHandler) {

    JALMEVIO({
        it.host?.let { host ->
            host.containsAny("cars.example", "cars.app.example")
        }
    }, { JalmevioHandler(it) }),
    AUTH({
        it.host?.contains("login.app.example")
    }, { AuthHandler(it) }),
    APPVIEW({ urI ->
        urI.queryParameterNames.contains(AppViewHandler.KEY_APP_VIEW)
    }, { AppViewHandler(it) }),
    ADD_CAR({ uriI ->
        uriI.queryParameterNames.contains("actioncaradd")
    }, { CarAddShortcut() }),
    YU({ uriI ->
        uriI.queryParameterNames.contains("actionyu")
    }, { YuShortcut() }),
    DEFAULT({ true }, {
        DashboardHandler()
    });

    fun canHandleUri(uri: Uri): Boolean {
        // Predicates return null when the URI has no host, and that counts as no match.
        return canHandle.invoke(uri) ?: false
    }

    fun startAction(activity: Activity, uri: Uri) {
        actionHandler.invoke(uri).start(activity)
    }


    companion object {
        fun fromUri(uri: Uri): DeepLinkRoute {
            // DEFAULT matches every URI, so first never throws. Earlier entries win, so a
            // login.app.example link carrying y_mobile_view goes to AUTH.
            return values().first { it.canHandleUri(uri) }
        }
    }

}
