/*
 * Runs the Android Auto entry point: it hands each car session a MapSession and picks a host
 * validator based on whether the build is debuggable. It also ties app startup and shutdown to the
 * car connection through its own LifecycleRegistry, which is exposed as the lifecycle. onCreate
 * may start the feature service, posts InitializedEvent(true) and starts the notifier helper.
 * onStartCommand moves the lifecycle to STARTED. onDestroy posts InitializedEvent(false), stops
 * the common service if no app task is left, and shuts the helper down.
 */
package pl.lorletix.features.androidauto.nav

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.config.build.UserAccountStore
import app.events2.EventBus
import app.events2.InitializedEvent
import app.core.base.events.AppInitEvent as StartupState
import app.action2.FeatureRegistry
import app.androidauto.notification.AutoNotifierService

class AutoService : CarAppService(), LifecycleOwner {

    companion object {
        const val TAG = "AutoServie"
    }

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    /**
     * Lazy because applicationContext is only usable once the service is attached, so the helper
     * is first built inside onCreate.
     */
    private val helper by lazy { AutoNotifierService(applicationContext) }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    // Debuggable builds accept any host, release builds only the allowlisted ones
    override fun createHostValidator(): HostValidator {
        // A nonzero bitwise AND means the FLAG_DEBUGGABLE bit is set in the manifest-derived
        // flags.
        return if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            HostValidator.Builder(applicationContext)
                    .addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample)
                    .build()
        }
    }

    override fun onCreateSession(): Session {
        return MapSession()
    }

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        val startupState = EventBus.getRetainedOfType(StartupState::class.java)
        // The service starts only when startupState is null or reports not started, since "!=
        // true" treats null like false. A logged-in user with no StartupState on the bus therefore
        // triggers a start.
        if (UserAccountStore.isLoggedIn() && startupState?.isStarted() != true) {
            FeatureRegistry.startService(applicationContext, null, "StartFromAndroidAutoApp")
        }
        EventBus.postEvent(InitializedEvent(true), true)
        helper.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // DESTROYED is set only if onStartCommand raised the state to STARTED. A service that was
        // only created stays at CREATED.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        EventBus.postEvent(InitializedEvent(false), true)
        val activityManager = applicationContext.getSystemService ( Context.ACTIVITY_SERVICE ) as ActivityManager
        // Stop the common service only when no app task is left on the phone
        if (activityManager.appTasks.isEmpty()) {
            stopService(Intent(applicationContext, FeatureRegistry.getCommonServiceClass()))
        }
        helper.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Each start command sets STARTED and posts InitializedEvent(true) again, so repeated
        // starts announce readiness again.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        EventBus.postEvent(InitializedEvent(true), true)
        return super.onStartCommand(intent, flags, startId)
    }
}
