/*
 * Registers the connect feature under a fixed key and label, and hands out intents for its two
 * screens. Each intent comes from the context's actionIntent with one of the two action strings in
 * the companion. The companion also holds the fragment tags, extra keys and request codes that
 * other code shares with these screens.
 */
package x.c.e.b.connect

import android.content.Context

import app.action2.BaseStringListHolder
import app.core.libraries.actions.actionIntent
import app.action.model.AlwaysAvailable

class ConnectAction : BaseStringListHolder<AlwaysAvailable>() {
    /**
     * Returns TAG, so the key equals a companion constant that other code can read without an
     * instance.
     */
    override val key: String
        get() = TAG
    override val label: String
        get() = "pelnodex connect obd"

    fun createMainIntent(context: Context) = context.actionIntent(ACTION_MAIN)
    fun createStepsIntent(context: Context) = context.actionIntent(ACTION_STEPS)

    companion object {
        const val TAG = "Connect"
        const val ACTION_STEPS = "action.connect.steps"
        const val ACTION_MAIN = "action.connect.main"

        const val START_FRAGMENT_TAG = "ConnectStartFragment"
        const val STARTED_FRAGMENT_TAG = "ConnectStartedFragment"
        const val OBD_SERVICE_NAME = "ObdService"
        const val STEP_ONE_FRAGMENT_TAG = "STEP_ONE_FRAGMENT"
        const val NO_CAR_TAG = "NoCar"

        const val CONNECT_MODEL_KEY = "CONNECT_MODEL"
        const val VEHICLE_ADDED_KEY = "VEHICLE_ADDED"

        const val REQUEST_CODE_STEPS = 2389
        const val REQUEST_CODE_MAIN = 5668
        const val ERROR_CODE_LIST_KEY = "error_code_list"
    }
}
