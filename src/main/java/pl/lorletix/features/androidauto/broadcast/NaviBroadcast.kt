/*
 * Receives broadcasts and dispatches on the intent's action through a when block that holds no
 * cases.
 */
package pl.lorletix.features.androidauto.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NaviBroadcast : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        when (intent.action) {
        }
    }
}
