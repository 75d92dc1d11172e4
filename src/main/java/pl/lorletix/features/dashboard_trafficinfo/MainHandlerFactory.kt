/*
 * Supplies a new main-looper Handler; MainFragment passes it to lazy.
 */
package pl.lorletix.features.dashboard_trafficinfo

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
