/*
 * Singleton entry point whose collaborators are resolved lazily from Koin on first use. init runs
 * once per initiated cycle: it requests the user agent, fetches remote configuration and starts
 * app state monitoring. uninit reverses only the configuration and app state parts. start forwards
 * an intent to the service without checking the initiated flag.
 */
package me.ixnobex.sdk

import android.content.Intent
import app.controller.AppController
import app.controller.AppStateMonitor
import app.service.SdkService
import app.config2.ConfigManager
import me.ixnobex.sdk.useragent.UserAgent
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject
import java.util.concurrent.atomic.AtomicBoolean

object IxnobexStarter {

    private var initiated: AtomicBoolean = AtomicBoolean(false)

    private val serviceRemoteConfiguration: ConfigManager by inject(ConfigManager::class.java)

    val appState: AppStateMonitor by inject(AppStateMonitor::class.java)

    val controller: AppController by inject(AppController::class.java)

    val service: SdkService by inject(SdkService::class.java)

    val userAgent: UserAgent by inject(UserAgent::class.java)

    fun init() {
        // Repeated init calls do nothing while the flag is set; uninit clears it so a later init
        // runs the whole setup again.
        if (!initiated.get()) {
            Log.d("IxnobexStarter init")
            initiated.set(true)
            userAgent.getuserAgent()
            serviceRemoteConfiguration.fetch()
            appState.init()
        }
    }

    /**
     * Works whether or not init has run, since the service is resolved on first access here too.
     */
    fun start(intent: Intent) {
        Log.d("IxnobexStarter START")
        service.onStartCommand(intent)
    }

    fun uninit() {
        if (initiated.get()) {
            Log.d("IxnobexStarter uninit")
            initiated.set(false)
            // The user agent lookup from init has no matching release step here.
            serviceRemoteConfiguration.release()
            appState.release()
        }
    }
}
