/*
 * Maps each connection state to a string resource id, which getLocalizedString resolves through
 * the given Context.
 */
package app.alert.solnoria

import android.content.Context
import pl.lorletix.pelnodex.alert.R

enum class PairingState(val stringIdentifier: Int) {
    DISCONNECTED(R.string.disconnected),
    CONNECTING(R.string.connecting),
    VERIFYING(R.string.verifying),
    NOTHING_NEARBY(R.string.turn_on_device),
    CONNECTED(R.string.connected);

    fun getLocalizedString(context: Context): String {
        return context.getString(stringIdentifier)
    }

    /**
     * Returns the same resource id whichever constant it is called on.
     */
    fun getWaitForConnectionStringRes() = R.string.pelnodex_alert_pairing_wait_for_connection
}
