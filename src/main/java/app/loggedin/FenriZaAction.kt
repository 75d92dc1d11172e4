/*
 * Describes the screens reached after logging in, with a fixed key and a fixed label. Its one
 * behaviour is to build an intent for the "action.loggedin.views" action that carries the caller's
 * ordered list of step strings.
 */
package app.loggedin

import android.content.Context
import android.content.Intent
import app.action.model.AlwaysAvailable
import app.action2.BaseStringListHolder
import app.action2.IntentFactory

class FenriZaAction : BaseStringListHolder<AlwaysAvailable>() {

    override val label: String get() {
        return title
    }

    override val key: String get() {
        return key_
    }

    /**
     * The FRAGMENT_ names are plain string constants; nothing in this class reads them.
     */
    companion object {
        const val KEY_LOGGED_IN_VIEWS = "logged_in_views"
        const val EXTRA_STEPS_LIST = "STEPS_LIST"
        const val FRAGMENT_SECURE_ACCESS = "LoggedInSecureAccessFragment"
        const val FRAGMENT_CAR_HISTORY = "LoggedInCarHistoryFragment"
        const val FRAGMENT_BACKGROUND_LOCATION = "LoggedInBackgroundLocationFragment"
        const val FRAGMENT_BACKGROUND_BATTERY_OPT = "LoggedInBackgroundBatteryOptFragment"
        const val FRAGMENT_NEARBY_CONNECT = "LoggedInNearbyConnectFragment"
    }

    private val key_ = KEY_LOGGED_IN_VIEWS
    private val title = "ekrany po zalogowaniu np. sprawdź historię auta"

    /**
     * Passes the list as-is under EXTRA_STEPS_LIST, so an empty list still travels as an empty
     * extra.
     */
    fun buildIntent(context: Context, steps: ArrayList<String>): Intent {
        return IntentFactory.actionIntent(context, "action.loggedin.views").apply {
            putStringArrayListExtra(EXTRA_STEPS_LIST, steps)
        }
    }

}
